package com.example.arouter.ball_new_detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Route "/COMMENT_ROOT/NewsDetail" sends the article as "newsId" and "newsType" (as newInstance
 * puts them); the screen reads them into its fields before onCreate hands them on.
 */
class `BallNewsDetailFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        target as BallNewsDetailFragment
        target.newsId = target.arguments?.getString("newsId", target.newsId) ?: target.newsId
        target.newsType = target.arguments?.getString("newsType", target.newsType) ?: target.newsType
    }
}
