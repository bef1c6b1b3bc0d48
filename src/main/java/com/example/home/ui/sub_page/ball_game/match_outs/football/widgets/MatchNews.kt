/*
 * Shows a match's related news articles as a list inside a frame that starts hidden. The
 * constructor inflates the layout and attaches an adapter that binds each article's title, comment
 * count and cover image to a row. upData then replaces all rows from FootballOutsInfo and shows
 * the frame only when the adapter holds articles.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.news.ArticleModel
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.FootballOutsInfo

class MatchNews
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {


    private val mListView: ListView
    private var mListAdapter: ListAdapter<ArticleModel>

    init {
        inflate(context, R.layout.match_news_outs, this)
        mListView = findViewById(R.id.mListView)
        mListAdapter = object : ListAdapter<ArticleModel>(context, R.layout.match_news_outs_list_item) {
            override fun onUpData(helper: AdapterHelper, item: ArticleModel, position: Int) {
                helper
                    .setText(R.id.title,item.title)
                    .setIconText(R.id.commentTv,"${item.commentTotal}")
                    .displayImage(R.id.coverImg, item.onContentImage() ?: "", GlideOptions()
                        .placeholder(UserInfoManger.newsCoverDefault()))
            }
        }
        mListView.adapter = mListAdapter
        // The frame stays hidden until upData finds articles to show.
        gone()
    }


    fun upData(mOutsInfo: FootballOutsInfo) {
        mListAdapter.replaceAll(mOutsInfo.matchNews)
        // When the adapter's data is null this comparison is false, so the frame is shown in that
        // case too.
        if (mListAdapter.data?.isEmpty() == true) {
            gone()
        }else {
            visible()
        }
    }
}
