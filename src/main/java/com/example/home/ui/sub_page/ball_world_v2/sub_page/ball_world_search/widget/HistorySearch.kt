/*
 * Renders search history as a flow of tappable entries and forwards entry taps, per-entry deletes
 * and a confirmed clear-all to a CallbackEventProxy. The init block inflates the layout and binds
 * a CommAdapter to the XFlowLayout. upData replaces the adapter contents and hides the whole view
 * when the list is empty. Clear-all goes through showClearPop, which opens ClearHistoryPop and
 * calls clearHistory after dismissal only if the user confirmed.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XFlowLayout
import com.example.home.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class HistorySearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    internal var mEventProxy: CallbackEventProxy? = null
    private lateinit var mXGridLayout: XFlowLayout
    private var mAdapter: CommAdapter<String>? = null

    interface CallbackEventProxy {
        fun onResearch(mEtString: String)

        fun onDelete(mEtString: String)

        fun clearHistory()
    }

    fun setEventProxy(mEventProxy: CallbackEventProxy?) {
        this.mEventProxy = mEventProxy

    }

    /**
     * Holds the popup only while it is in use; the dismiss callback resets it to null, so each
     * clear request builds a fresh popup whose isClear starts false.
     */
    private var mClearHistoryPop: ClearHistoryPop? = null

    private fun showClearPop() {
        if (mClearHistoryPop == null) {
            mClearHistoryPop = ClearHistoryPop(context)
        }
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    // Only the confirm button sets isClear, so any other dismissal leaves the
                    // history untouched.
                    if (mClearHistoryPop?.isClear == true) {
                        mEventProxy?.clearHistory()
                    }
                    mClearHistoryPop = null
                }
            })
            .asCustom(mClearHistoryPop).show()
    }

    init {
        inflate(context, R.layout.history_ball_world_search, this)
        mXGridLayout = findViewById<XFlowLayout>(R.id.mXGridLayout)
        mAdapter =
            object : CommAdapter<String>(context, R.layout.ball_world_history_search_item) {
                override fun convert(holder: XQuickViewHolder?, item: String?, position: Int) {
                    holder?.setText(R.id.title, item)
                        ?.setOnClickListener(R.id.title) {
                            // A null item is forwarded as an empty string rather than skipped.
                            mEventProxy?.onResearch(item ?: "")
                        }?.setOnClickListener(R.id.delete) {
                            mEventProxy?.onDelete(item ?: "")
                        }
                }
            }
        mXGridLayout.adapter = mAdapter

        findViewById<View>(R.id.clearHistory).setOnClickListener {
            showClearPop()
        }
    }


    fun withLifeCycle(mOwner: LifecycleOwner) {

    }

    /**
     * Clearing before adding makes repeated calls replace the entries instead of appending; for
     * example, an empty list hides the view and a later one-entry list shows it again.
     */
    fun upData(ls: List<String>) {
        mAdapter?.clear()
        mAdapter?.addAll(ls)
        if (ls.isEmpty()) {
            this.gone()
        } else {
            this.visible()
        }
    }
}
