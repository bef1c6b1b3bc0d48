/*
 * Shows one system message as a header above a paged list of comments and their replies, and lets
 * the user like comments or open the news or video the message points to. The SysMessageModel
 * arrives in the fragment arguments set by newInstance and is handed to SubDetailViewModel in
 * onCreate. The same model drives the header built in addHeaderAndFooterInList. netRequest asks
 * the view model for comments; the LiveData observed in initView feeds rows to convertItem, which
 * binds each comment plus a nested grid of its child comments. Like results from
 * HandleConcernCallHelper update the model and refresh the row at the position saved during
 * binding, and a bus event tagged with mRefreshTag reloads the whole list.
 */
package com.example.personalcenter.ui.message_notify.child.detail.child

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.SysMessageModel
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.model.commone.ContentObject
import com.example.arouter.model.commone.news.OnNews
import com.example.arouter.model.commone.news.VideoModel
import com.example.arouter.utils.HiDataBus
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.personalcenter.R
import com.example.personalcenter.ui.message_notify.child.detail.child.model.CommentListModel
import com.example.personalcenter.ui.message_notify.child.detail.widgets.HeaderView
import java.util.Calendar
import java.util.Locale

class FragmentSubDetail : SimpleListPage2Fragment<CommentListModel, SubDetailViewModel>(){

    /**
     * Created in addHeaderAndFooterInList and refreshed again by upData.
     */
    private var mHeaderView: HeaderView? = null
    /**
     * Message currently shown; watchMain and authorId read it at click and bind time, so replacing
     * it through upData changes both.
     */
    private var mModel: SysMessageModel ? = null
    private var  mAnimation : Animation ?= null
    private var doLikePos = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sacle_shape)
        mViewModel.addDividerItemDecoration = false
        mSuperBackPressedSupport = false
        // Arguments must hold a SysMessageModel under "mData", as newInstance puts it; otherwise
        // the cast or the !! on the next line throws.
        mModel = arguments?.getSerializable("mData") as SysMessageModel
        mViewModel.mData = mModel!!
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.TRANSPARENT)
        // Turns off the overscroll effect at the list edges, so the list blends into the
        // transparent background set above.
        viewBiding.mRecyclerView.overScrollMode =   View.OVER_SCROLL_NEVER
    }


    override fun initView(view: View?) {
        super.initView(view)
        // A Succeed result appends its page and stops paging only on the last page; any other
        // result stops paging at once.
        mViewModel.mListLive.observe(viewLifecycleOwner) { eModel ->
            if (eModel is ListViewModel.Succeed<*>) {
                val mList = eModel.mList as List<CommentListModel>
                // 插入数据
                parseDate(mList)
                // 判断是否是最后一页
                if (eModel.isLastPage) {
                    onTheEnd()
                }
            } else {
                onTheEnd()
            }
        }

        HiDataBus.with<CommentPanelEntity>("CommentPanelResponding")
            .observe(viewLifecycleOwner) {
                // Several screens may post to "CommentPanelResponding", so only entities whose
                // refreshTag matches this class's tag trigger a reload.
                if(it?.refreshTag() == mRefreshTag){
                    refresh()
                }
            }

    }


    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        mHeaderView = HeaderView(mActivity)
        // The header is added to the adapter, so it takes adapter position 0 and pushes every
        // comment row down by one.
        mAdapter?.setHeaderView(mHeaderView!!)
        mHeaderView?.fromSysMessage(mModel)
        mHeaderView?.commentContentMask()?.isClickable = true
        // Both the content mask and the watch view open the same main content through watchMain.
        mHeaderView?.commentContentMask()
            ?.setOnClickListener(View.OnClickListener {
                watchMain()
            })
        mHeaderView?.watchView()
            ?.setOnClickListener(View.OnClickListener { watchMain() })
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        // Scopes SubDetailViewModel to this fragment, so each instance gets its own view model and
        // its own copy of mData.
        return this
    }

    /**
     * 查看主要内容
     */
    private fun watchMain() {
        // Type 1 reads the content object from mLike and type 2 from mComment; any other type
        // makes the tap do nothing.
        when (mModel?.messageType) {
            1 -> {
                enterMain(mModel?.mLike?.contentObject)
            }
            2 -> {
                enterMain(mModel?.mComment?.contentObject)
            }
        }
    }

    fun upData(mData: SysMessageModel) {
        // Only the header is redrawn here; rows already bound keep the author tag computed from
        // the previous model until they are bound again.
        mModel = mData
        mHeaderView?.fromSysMessage(mData)
    }


    /**
     * 主要内容 news, video
     * @param contentObject
     */
    private fun enterMain(contentObject: ContentObject?) {
        // objectType 0 opens news and 1 opens video; a null object or any other type does nothing.
        when (contentObject?.objectType) {
            0 -> {
                enterNewsDetail(contentObject.news)
            }
            1 -> {
                enterVideoDetail(contentObject.video)
            }
        }
    }

    private fun enterVideoDetail(video: VideoModel?) {
        ARouter.getInstance()
            .build("/COMMENT_ROOT/VideoDetail")
            .withParcelable(
                "VideoDetailParams",
                VideoDetailParams(
                    video?.id ?: "",
                    video?.vTitle ?: "",
                    0,
                    video?.vTitle ?: ""
                )
            )
            .startNavigation(onGetSuperFragment())
    }

    private fun enterNewsDetail(news: OnNews?) {
        ARouter.getInstance()
            .build("/COMMENT_ROOT/NewsDetail")
            .withString("newsId", news?.id.toString())
            .startNavigation(onGetSuperFragment())
    }

    override fun convertItem(helper: JssBaseViewHolder, item: CommentListModel) {
        // The bound position is kept on the item so that the like callbacks, which run later, can
        // call notifyItemChanged on the right row.
        item.uiPos = helper.layoutPosition
        LogUtils.d("convertItem", "onCreateTime ${item.onCreateTime()}")
        helper.setText(R.id.tvName, item.userInfo?.userName)
            .setText(R.id.mTvTime, item.onCreateTime().getFriendlyTimeSpanByNow())
            .setText(R.id.tvComment, item.content)
            .setIconText(R.id.doLike, "${item.likeTotal}")
            .setIconTextColor(R.id.doLike, if (item.isOnLiked() == 1) {
                OnIsLiked.mLikedColor
            }else{
                OnIsLiked.mUnLikedColor
            })
            .setIconColor(R.id.doLike, if (item.isOnLiked() == 1) {
                OnIsLiked.mLikedColor
            }else{
                OnIsLiked.mUnLikedColor
            })
            .setImageNetUrl(
                R.id.statusAvatar,
                item.userInfo?.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )
            .setViewVisible(R.id.mChildLayList, item.child != null && item.child?.isNotEmpty() == true)
            .setSubGirdViewAdapter<CommentModel>(
                R.id.mChildLayList,
                item.child,
                R.layout.sys_message_comment_fragment_sub_x_detail)
            { subHolder, model, subPos ->

                subHolder
                    .displayImage(R.id.statusAvatar, model.userInfo?.userFaceUrl)
                    .setText(R.id.tvName, model.userInfo?.userName)
                    .setText(R.id.tvComment, model.content)
                    .setVisible(R.id.authorTag, model.userId == authorId())
                    .setIconText(R.id.doLike, "${model.likeTotal}")
                    .setIconTextColor(R.id.doLike, if (model.isOnLiked() == 1) {
                        OnIsLiked.mLikedColor
                    }else{
                        OnIsLiked.mUnLikedColor
                    })
                    .setIconColor(R.id.doLike, if (model.isOnLiked() == 1) {
                        OnIsLiked.mLikedColor
                    }else{
                        OnIsLiked.mUnLikedColor
                    })
                    .setText(R.id.mTvTime, model.onCreateTime().getFriendlyTimeSpanByNow())
                    .setOnClickListener(R.id.doLike) {
                        // Sub-comments are drawn inside the parent's row, so the parent is stored
                        // to let doLikeSubItem refresh that whole row.
                        model.mParentComment = item
                        doLikeSubItem(model)
                    }
            }
                .setViewClick(R.id.doLike){
                    doLike(item)

                }
    }

    private fun doLikeSubItem(item: CommentModel) {
        // Updates the reply model in place and then redraws its parent row, because the reply has
        // no adapter position of its own.
        HandleConcernCallHelper.holder
            .doLike22(item) {
            when(it) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    item.likeTotal += 1 //加一。
                    item.setLike(1)
                    if(item.mParentComment is CommentListModel) {
                        val pM = item.mParentComment as CommentListModel
                        mAdapter?.notifyItemChanged(pM.uiPos)
                    }
                }
                HandleConcernCallHelper.doCancelLikeSuccess ->{
                    // Cancelling never lowers the count below zero; a count of 0 stays 0.
                    item.likeTotal = if (item.likeTotal > 0) item.likeTotal - 1 else item.likeTotal
                    item.setLike(OnIsLiked.mUnLikedColor)
                    if(item.mParentComment is CommentListModel) {
                        val pM = item.mParentComment as CommentListModel
                        mAdapter?.notifyItemChanged(pM.uiPos)
                    }
                }
            }
        }
    }

    /**
     * 评论作者
     */
    private fun authorId(): String{
        // The elvis right side `"".also { return ... }` runs only when userId is null and returns
        // early with an empty string. Otherwise result takes the userId and is returned at the
        // end, so the method yields the content owner's id or empty.
        var result = ""
        when(mModel?.messageType) {
            1 -> {
                result = mModel?.mLike?.contentObject?.userId?:"".also {
                    return it
                }
            }
            2 -> {
                result = mModel?.mComment?.contentObject?.userId?:"".also {
                    return result
                }
            }
        }
        return result
    }


    /**
     * 返回多长时间之前的string
     */
    private fun Long.getFriendlyTimeSpanByNow(): String {
        val now = System.currentTimeMillis()
        val span = now - this
        // A time in the future falls back to the full %tc date-time text.
        if (span < 0) return String.format("%tc", this)
        if (span < 1000) {
            return "刚刚"
        } else if (span < 60000L) {
            // Seconds are truncated; for example, a span of 45,500 ms gives 45 seconds.
            return String.format(Locale.getDefault(), "%d秒前", span / 1000)
        } else if (span < 3600000L) {
            // Example: a span of 90,000 ms gives 90000 / 60000 = 1 minute.
            return String.format(Locale.getDefault(), "%d分钟前", span / 60000)
        }
        // 获取当天00:00
        val wee: Long = getWeeOfToday()
        // Past one hour the text switches to calendar days: after today's midnight shows today
        // with HH:mm, the 24 hours before it show yesterday, and anything older shows yyyy-MM-dd.
        return if (this >= wee) {
            String.format(Locale.getDefault(), "今天%tR", this)
        } else if (this >= wee - 86400000) {
            String.format(Locale.getDefault(), "昨天%tR", this)
        } else {
            String.format(Locale.getDefault(), "%tF", this)
        }
    }

    private fun getWeeOfToday(): Long {
        // Returns the current day's 00:00:00.000 in the default time zone, used as the boundary
        // between "today" and "yesterday".
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }


    private fun doLike(item: CommentListModel) {
        LogUtils.d("doLike", "content = ${item.content}")
        // Same flow as doLikeSubItem, except the top-level item has its own saved uiPos, so that
        // row is refreshed directly.
        HandleConcernCallHelper.holder.doLike22(item) {
            when(it) {
                HandleConcernCallHelper.doLikeSuccess -> {
                    item.likeTotal += 1 //加一。
                    item.setLike(1)
                    mAdapter?.notifyItemChanged(item.uiPos)
                }
                HandleConcernCallHelper.doCancelLikeSuccess ->{
                    // Cancelling never lowers the count below zero; a count of 0 stays 0.
                    item.likeTotal = if (item.likeTotal > 0) item.likeTotal - 1 else item.likeTotal
                    item.setLike(OnIsLiked.mUnLikedColor)
                    mAdapter?.notifyItemChanged(item.uiPos)
                }
            }
        }

    }


    override fun netRequest() {
        // Results are not returned here; they arrive through mListLive, which initView observes.
        mViewModel.getCommentList()
    }

    fun refresh(){
        // Called by the bus observer in initView when a matching comment panel event arrives.
        startToRefresh()
    }



    override fun requireClass(): Class<SubDetailViewModel>  {
        return SubDetailViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every observer tied to this view lifecycle owner on that bus channel, so a
        // recreated view does not refresh twice for one event.
        HiDataBus.with<CommentPanelEntity>("CommentPanelResponding")
            .removeObservers(viewLifecycleOwner)
    }


    companion object{
        /**
         * The only path shown here that sets the "mData" argument that onCreate requires.
         */
        fun newInstance(mData: SysMessageModel) : FragmentSubDetail {
            val bundle = Bundle()
            bundle.putSerializable("mData", mData)
            val fragment = FragmentSubDetail()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Sent back by the comment panel through refreshTag() so that only this screen reloads.
         */
        const val mRefreshTag = "FragmentSubDetail"

    }

    override fun getItemLayout(): Int {
        return R.layout.sys_message_comment_fragment_sub_detail
    }


}
