/*
 * Centre popup announcing an app update, with a title, the version prefixed by v, and release
 * notes listed as one row per '|'-separated part of updateInfo. When isForce is true the close
 * button is hidden. Pressing confirm hides the buttons and notes, shows the progress bar and
 * notifies the listener; the owner then drives the bar through setProgress. Pressing close
 * notifies cancelResult and dismisses.
 */
package com.example.arouter.update

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.R
import com.example.arouter.ext.init
import com.example.arouter.update.adapter.UpdateContentAdapter
import com.example.arouter.update.bean.UpdateContentBean
import com.example.arouter.widget.NumberProgressBar
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.lxj.xpopup.core.CenterPopupView
import com.ruffian.library.widget.RTextView
import android.content.Context

class ApkUpdateView(
    context: Context,
    val title: String,
    val versionName: String,
    val updateInfo:String,
    val isForce:Boolean
): CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_apk_update_view
    /**
     * Assigned in onCreate, so setProgress calls made before the popup is first created do
     * nothing.
     */
    private var mNpb: NumberProgressBar? = null
    private var mClickListener: ClickListener? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<RTextView>(R.id.tvVersion).text = "v${versionName}"
        val tvClose = findViewById<RTextView>(R.id.tvClose)
        tvClose.visibleOrGone(!isForce)
        val rvContent = findViewById<RecyclerView>(R.id.rvContent)
        // An empty updateInfo leaves the list without an adapter; otherwise "Fix crash|New theme"
        // becomes two rows.
        if (updateInfo.isNotEmpty()){
            val contentAdapter =  UpdateContentAdapter()
            rvContent.init(LinearLayoutManager(context),contentAdapter)
            val split = updateInfo.split("|")
            val list: ArrayList<UpdateContentBean> = arrayListOf()
            split.forEach {
                list.add(UpdateContentBean(it))
            }
            contentAdapter.setList(list)
        }
        mNpb = findViewById<NumberProgressBar>(R.id.npb)
        val tvConfirm = findViewById<RTextView>(R.id.tvConfirm)
        tvClose.setOnClickListener {
            mClickListener?.cancelResult()
            dismiss()
        }
        // Confirm switches the popup into progress mode for good; nothing in this view restores
        // the buttons.
        tvConfirm.setOnClickListener {
            tvClose.gone()
            tvConfirm.gone()
            rvContent.gone()
            mNpb?.visible()
            mClickListener?.confirmResult()
        }
    }


    fun setProgress(progress: Int){
        mNpb?.setProgress(progress)
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the view.
     */
    fun setClickListener(clickListener: ClickListener): ApkUpdateView{
        mClickListener = clickListener
        return this
    }

    interface ClickListener{
        fun cancelResult()
        fun confirmResult()
    }

}
