package com.example.arouter.friends_circle

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Route "/COMMENT_ROOT/FriendsCircle" sends the post's id as "FriendsCircleId"; the screen reads it
 * as newsId.
 */
class `FriendsCircleDetail$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        target as FriendsCircleDetail
        target.newsId = target.arguments?.getString("FriendsCircleId", target.newsId) ?: target.newsId
    }
}
