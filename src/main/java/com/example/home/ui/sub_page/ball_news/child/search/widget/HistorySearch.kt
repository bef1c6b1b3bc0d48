/*
 * Shows search-history strings as a grid of tags and hides itself when the list is empty. Tapping
 * a tag's title, its delete button or the clear-history view only forwards the keyword or event to
 * the callback set through setEventProxy. The view never edits its own data, so the owner must
 * call upData with the new list after handling an event.
 */
package com.example.home.ui.sub_page.ball_news.child.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R

class HistorySearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var mEventProxy: CallbackEventProxy? = null

    private lateinit var mXGridLayout: XGridLayout

    private var mAdapter: CommAdapter<String>? = null

    init {
        inflate(context, R.layout.history_search, this)

        mXGridLayout = findViewById(R.id.mXGridLayout)

        mAdapter = object : CommAdapter<String>(context, R.layout.history_search_item) {
            override fun convert(holder: XQuickViewHolder?, item: String?, position: Int) {
                // Null items are forwarded as an empty string, both for re-searching and deleting.
                holder?.setText(R.id.title, item)
                    ?.setOnClickListener(R.id.title) {
                        mEventProxy?.onResearch(item ?: "")
                    }
                    ?.setOnClickListener(R.id.delete) {
                        mEventProxy?.onDelete(item ?: "")
                    }
            }

        }

        mXGridLayout.setAdapter(mAdapter)

        // Taps made before setEventProxy is called do nothing, since the proxy starts null.
        findViewById<View>(R.id.clearHistory).setOnClickListener {
            mEventProxy?.clearHistory()
        }

    }

    fun setEventProxy(mEventProxy: CallbackEventProxy?) {
        this.mEventProxy = mEventProxy
    }

    /**
     * 控制生命周期
     */
    fun withLifeCycle(mOwner: LifecycleOwner) {
        mXGridLayout.withLifeCycle(mOwner)
    }

    fun upData(ls: List<String>) {
        // Clearing first makes the grid show exactly the given list instead of adding to earlier
        // entries.
        mAdapter?.clear()
        mAdapter?.addAll(ls)
        mXGridLayout.setMaxItem(ls.size)
        if (ls.isEmpty()) {
            gone()
        } else {
            visible()
        }
    }

    interface CallbackEventProxy {
        fun onResearch(keyWord: String)
        fun onDelete(keyWord: String)
        fun clearHistory()
    }
}
