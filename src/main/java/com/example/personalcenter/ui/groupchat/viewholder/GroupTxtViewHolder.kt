/*
 * Adds text selection to a group-chat text message: a SelectTextHelper built on the given
 * RTextView shows a pop with select-all and copy items and records the selected text. selectText
 * must run first, because the posted runnables and the event handler dereference the stored view,
 * bean and helper. The holder subscribes to SelectTextEventBus, so a "dismissAllPop" or
 * "dismissAllPopDelayed" broadcast from any holder resets its selection. Long-press and select-all
 * callbacks post a runnable on the TextView that, after 100 ms, hands the view, bean and position
 * to the FeatureListener. Pending runs are debounced by removing the runnable before posting it
 * again.
 */
package com.example.personalcenter.ui.groupchat.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.R
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.toast
import com.example.arouter.widget.selecttext.SelectTextEvent
import com.example.arouter.widget.selecttext.SelectTextEventBus
import com.example.arouter.widget.selecttext.SelectTextHelper
import com.example.framework.bean.UserInfoBean
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 普通文本消息
 */
class GroupTxtViewHolder(view: View) : BaseViewHolder(view) {

    /** TextView 宿主 */
    private var mTextView: RTextView? = null
    /**
     * Kept from the last selectText call; mBean and mItemPosition are passed on in showPopResult.
     */
    private var mBean: GroupChatDetailsBean? = null
    private var mContext: Context? = null
    private var mUserInfoBean: UserInfoBean? = null

    //文本选择帮助类
    private var mSelectableTextHelper: SelectTextHelper? = null

    private var mItemPosition: Int = 0
    /**
     * Updated from onTextSelected and read by the copy item, so it holds the latest selection.
     */
    private var selectedText: String? = null//用户选中的文字

    private var mFeatureListener: FeatureListener? = null

    /**
     * Should be set before a long press, otherwise the delayed pop runnable does nothing.
     */
    fun setFeatureListener(featureListener: FeatureListener){
        this.mFeatureListener = featureListener
    }

    /** 为文本绑定选择、复制功能 */
    fun selectText(
        context: Context,
        textView: RTextView,
        bean: GroupChatDetailsBean,
        userInfoBean: UserInfoBean?,
        position: Int
    ){

        mTextView = textView
        mContext = context
        mBean = bean
        mUserInfoBean = userInfoBean
        mItemPosition = position

        // A new helper is built on every call and replaces the previous one held by this holder.
        mSelectableTextHelper = SelectTextHelper.Builder(textView)
            .setCursorHandleColor(ContextCompat.getColor(context, R.color.color_green8))
            .setCursorHandleSizeInDp(22f)//游标手柄的大小
            .setSelectedColor(ContextCompat.getColor(context, R.color.color_green9))//选中文本背景色
            .setSelectAll(true)//初次选中是否全选
            .setScrollShow(true)//滚动是否继续显示
            .setSelectedAllNoPop(true)//全选后是否弹出粘贴框
            .setMagnifierShow(true)//放大镜
            .setSelectTextLength(2)
            .setPopDelay(100)
            .addItem(R.drawable.ic_group_select_all, "全选", object : SelectTextHelper.Builder.onSeparateItemClickListener{
                // Broadcasts dismissAllPop to the registered holders before selecting all text in
                // this one.
                override fun onClick() {
                    selectAll()
                }
            })
            .addItem(R.drawable.ic_group_copy, "复制", object : SelectTextHelper.Builder.onSeparateItemClickListener{
                override fun onClick() {
                    // Copies the last text reported by onTextSelected, not the whole message.
                    ClipboardUtils.copyText(selectedText)
                    "已复制".toast()
                }
            })
            .setPopSpanCount(5)
            .setPopStyle(R.drawable.shape_color_4c4c4c_radius_8, R.drawable.ic_group_arrow)//Pop背景及箭头
            .build()


        // The helper was assigned just above, so the non-null assertion relies on that order.
        mSelectableTextHelper!!.setSelectListener(object : SelectTextHelper.OnSelectListener{

            override fun onTextSelected(content: String?) {
                selectedText = content.toString()
            }

            override fun onDismiss() {

            }

            override fun onClick(v: View?, originalContent: String?) {

            }

            override fun onClickUrl(url: String?) {
                "点击了：  $url".toast()
            }

            //需要弹出 自定义 pop时使用
            override fun onSelectAllShowCustomPop() {
                // Both this and onLongClick post the custom pop after 100 ms; a second call inside
                // that window replaces the first.
                postShowCustomPop(100)
            }

            override fun onLongClick(v: View?) {
                postShowCustomPop(100)
            }

            //底层的重置 可以在这里处理隐藏所有pop
            override fun onReset() {
                // handleSelector reacts only to the two dismissAllPop types, so this broadcast is
                // not acted on there.
                SelectTextEventBus.default.dispatch(SelectTextEvent("dismissOperatePop"))
            }

            //关闭自定义 pop 时使用
            override fun onDismissCustomPop() {
                //关闭自定义pop 通知所有其它listener 关闭pop
                SelectTextEventBus.default.dispatch(SelectTextEvent("dismissOperatePop"))
            }

            //滚动时取消待执行的重置
            override fun onScrolling() {
                // A reset posted by dismissAllPopDelayed is dropped if scrolling starts within its
                // 100 ms.
                removeShowSelectView()
            }

        })

        // Registering only once keeps a rebound holder from receiving every event twice.
        if (!SelectTextEventBus.default.isRegistered(this)){
            SelectTextEventBus.default.register(this, SelectTextEvent::class.java)
        }
    }

    /**
     * duration: 延迟显示的时间
     */
    private fun postShowCustomPop(duration: Long){
        // Removing before posting leaves at most one pending pop runnable on the view.
        mTextView?.let {
            it.removeCallbacks(mShowCustomPopRunnable)
            it.postDelayed(mShowCustomPopRunnable, duration)
        }
    }

    private val mShowCustomPopRunnable = Runnable {
        // isTxt is always passed as true from this holder.
        mFeatureListener?.showPopResult(mTextView!!, mBean!!, mItemPosition, true)
    }

    /**
     * duration: 延迟重置的时间
     */
    private fun postReset(duration: Long){
        mTextView?.let {
            // Same debounce as the pop runnable: a new request restarts the 100 ms delay.
            it.removeCallbacks(mShowSelectViewRunnable)
            it.postDelayed(mShowSelectViewRunnable, duration)
        }
    }

    private val mShowSelectViewRunnable = Runnable {
        // Clears the selection and its handles; this runs only through postReset.
        mSelectableTextHelper!!.reset()
    }

    private fun removeShowSelectView(){
        mTextView?.removeCallbacks(mShowSelectViewRunnable)
    }

    private fun selectAll(){
        // Other holders close their selection before this one selects everything.
        SelectTextEventBus.default.dispatch(SelectTextEvent("dismissAllPop"))
        mSelectableTextHelper?.selectAll()
    }

    /**
     * Runs on the main thread and returns at once if selectText has not built a helper yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSelector(event: SelectTextEvent){
        if (mSelectableTextHelper == null) return
        val type = event.type
        if(TextUtils.isEmpty(type)){
            return
        }
        // dismissAllPop resets at once and dismissAllPopDelayed resets after 100 ms; any other
        // type is ignored.
        if(type == "dismissAllPop"){
            mSelectableTextHelper!!.reset()
        } else if(type == "dismissAllPopDelayed"){
            postReset(100)
        }
    }

    /**
     * Implemented by the list's owner to show the message pop for the tapped item.
     */
    interface FeatureListener{

        fun showPopResult(targetView: View, bean: GroupChatDetailsBean, position: Int, isTxt: Boolean)
    }
}
