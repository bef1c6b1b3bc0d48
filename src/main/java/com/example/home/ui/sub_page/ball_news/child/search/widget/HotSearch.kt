/*
 * Shows a ranked grid of hot search topics. Each item is numbered from 1, and its badge is colored
 * from resource color arrays. Each time the view is attached to a window, it posts a request for
 * the first page of six topics and replaces the adapter contents with the result. The isRequired
 * XML attribute can turn this request off. Tapping an item passes its topic name to the callback
 * given through setSearchEventCall.
 */
package com.example.home.ui.sub_page.ball_news.child.search.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.child.search.model.HotSearchModel
import com.ruffian.library.widget.RTextView
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type

class HotSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var mXGridLayout: XGridLayout


    private var mAdapter: CommAdapter<HotSearchModel>? = null

    /**
     * Defaults to true; the isRequired XML attribute read in init can override it.
     */
    private var isRequired = true
    /**
     * 热搜item点击事件回调
     */
    private var mSearchEventCall: HotSearchEventCall? = null

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotSearch)
        isRequired = typedArray.getBoolean(R.styleable.HotSearch_isRequired, isRequired)
        typedArray.recycle()

        val bgColors = context.resources.getIntArray(R.array.hot_search_color_bg)
        val textColors = context.resources.getIntArray(R.array.hot_search_color_tex)

        inflate(context, R.layout.hot_search, this)

        mXGridLayout = findViewById(R.id.mXGridLayout)

        mAdapter = object : CommAdapter<HotSearchModel>(context, R.layout.hot_search_item) {
            override fun convert(holder: XQuickViewHolder?, item: HotSearchModel?, position: Int) {
                /**
                 * 判断并动态设置颜色
                 */
                val bgIndex = if (position >= bgColors.size) bgColors.size - 1 else position
                // Positions past the end of a color array reuse its last entry: with 4 colors,
                // position 5 uses index 3.
                val textIndex = if (position >= textColors.size) textColors.size - 1 else position

                holder?.getView<RTextView>(R.id.mTopTv)?.helper?.setBackgroundColorNormal(
                    bgColors[bgIndex]
                )

                // The rank is one-based, so position 0 shows "1".
                holder?.setText(R.id.mTopTv, (position + 1).toString())
                    ?.setText(R.id.mTopTitle, item?.topicName)
                    ?.setTextColor(R.id.mTopTv, textColors[textIndex])
                    ?.setOnClickListener(R.id.tagRoot) {
                        // A null item or topic name reaches the callback as an empty string.
                        mSearchEventCall?.onItemClick(item?.topicName ?: "")
                    }
            }
        }

        mXGridLayout.setAdapter(mAdapter)

    }

    fun setSearchEventCall(mSearchEventCall: HotSearchEventCall?) {
        this.mSearchEventCall = mSearchEventCall
    }

    /**
     * 控制生命周期
     */
    fun withLifeCycle(mOwner: LifecycleOwner) {
        mXGridLayout.withLifeCycle(mOwner)
    }

    private fun requireHot() {
        // Builds the generic type ListViewModel.Succeed<HotSearchModel> so the converter knows the
        // list element type when parsing.
        val type: Type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(HotSearchModel::class.java)
            .endSubType()
            .build()

        RestClient.builder<ListViewModel.Succeed<HotSearchModel>>(DataConvert(type))
            .url("/app/cms/getTopics")
            .params("page", 1)
            .params("pageSize", 6)
            .paramsJsonRaw()
            .success {
                // This replaces the list rather than appending to it, so each reattach refreshes
                // it. A null result or null list clears the grid.
                mAdapter?.clear()
                mAdapter?.addAll(it?.mList ?: emptyList())
            }.build().post()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When requests are enabled, every attach sends a new request, including a reattach after
        // detaching.
        if (!isRequired) return
        requireHot()
    }

    interface HotSearchEventCall {
        fun onItemClick(topicName: String)
    }
}
