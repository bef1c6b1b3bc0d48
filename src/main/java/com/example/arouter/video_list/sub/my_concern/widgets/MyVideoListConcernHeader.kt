/*
 * Header view with two horizontal lists, one of authors and one of recommended videos. init
 * inflates the layout, hides both sections and wires an adapter to each list. upDataMyVideoList
 * fills both lists once, picks the author section title and shows each section only if its list
 * has items. Tapping an author posts its userId on the "onEnterAuthorProfile" LiveDataBus channel,
 * and tapping a video posts the model on "MyVideoListEvent". The follow button goes through
 * HandleConcernCallHelper, then redraws the row at the position saved when it was bound.
 */
package com.example.arouter.video_list.sub.my_concern.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_list.sub.my_concern.model.MyVideoAuthor
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModelEntity
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.PixUtils
import com.example.framework.widget.IconText
import com.example.framework.widget.JsViewFrame

class MyVideoListConcernHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    JsViewFrame(context, attrs, defStyle) {

    private var mBestAuthor: RecyclerView? = null
    private var mBestContent: RecyclerView? = null
    private var mToRefresh: ToRefresh? = null
    private var enterAuthorProfile: ((MyVideoAuthor) -> Unit)? = null
    private val mBestAuthorText: IconText
    private val mBestAuthorLayout: View
    private val mBestContentLayout: View
    private val mMoreBtn: View
    private var mBestContentAdapter: JssBaseQuickAdapter<MyVideoListModel>? = null
    /**
     * Once true, later calls to upDataMyVideoList return at once; nothing here sets it back to
     * false, so a caller must reset it to load again.
     */
    var isDataLoadOver = false

    private var mBestAuthorAdapter: JssBaseQuickAdapter<MyVideoAuthor>? = null

    init {
        inflate(context, R.layout.my_video_list_concern_header, this)
        mBestAuthorText = findViewById<IconText>(R.id.mBestAuthorText)
        mBestAuthorLayout = findViewById(R.id.mBestAuthorLayout)
        mBestContentLayout = findViewById(R.id.mBestContentLayout)
        mMoreBtn = findViewById(R.id.mMoreBtn)
        // Both sections start hidden so empty lists never show before upDataMyVideoList decides.
        mBestContentLayout.gone()
        mBestAuthorLayout.gone()

        onBestAuthor()
        onBestContent()
    }

    fun setEnterAuthorProfile(enterAuthorProfile: ((MyVideoAuthor) -> Unit)?) {
        this.enterAuthorProfile = enterAuthorProfile
    }

    fun setToRefresh(mToRefresh: ToRefresh?) {
        this.mToRefresh = mToRefresh
    }

    /**
     * Exposes the "more" button so the host can attach its own click handling.
     */
    fun moreBtn() = mMoreBtn

    private fun onBestAuthor() {
        this.mBestAuthor = findViewById(R.id.mBestAuthor)
        this.mBestAuthor?.setHasFixedSize(true)
        this.mBestAuthor?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBestAuthorAdapter =
            object : JssBaseQuickAdapter<MyVideoAuthor>(R.layout.my_video_list_concern_header_best_author) {
                override fun convert(holder: JssBaseViewHolder?, item: MyVideoAuthor?) {
                    super.convert(holder, item)
                    if (item == null) return
                    // Rows are bound by mType; an item with any other type gets only the base
                    // convert.
                    when (item.mType) {
                        MyVideoAuthor.BestAuthorModel -> {
                            convertBestAuthor(holder, item)
                        }
                        MyVideoAuthor.MyConcernAuthor -> {
                            convertMyConcernAuthor(holder, item)
                        }
                    }
                }
            }
        this.mBestAuthor?.adapter = mBestAuthorAdapter
        this.mBestAuthorAdapter?.setNbOnItemClickListener { _, _, position ->
            val item = this.mBestAuthorAdapter?.getItem(position)
            // The user id is sent as a string built by the template.
            LiveDataBus.get().with("onEnterAuthorProfile").postValue("${item?.userId}")
        }
    }

    private fun onBestContent() {
        this.mBestContent = findViewById(R.id.mBestContent)
        this.mBestContent?.setHasFixedSize(true)
        this.mBestContent?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBestContentAdapter = object : JssBaseQuickAdapter<MyVideoListModel>(R.layout.my_video_list_concern_header_best_content) {
            override fun convert(holder: JssBaseViewHolder?, item: MyVideoListModel?) {
                super.convert(holder, item)
                // A newline is appended to the title, and a null vTitle becomes an empty string.
                holder?.setText(R.id.mVideoWatched, "${item?.clickTotal}观看")?.setText(R.id.mTitle, "${item?.vTitle ?: ""}\n")
                    ?.setImageNetUrl(
                        R.id.mVideoCover,
                        item?.vFrontCover,
                        GlideOptions().placeholder(UserInfoManger.videoIconDefault())
                    )
            }
        }
        this.mBestContent?.adapter = mBestContentAdapter
        mBestContentAdapter?.setNbOnItemClickListener { _, _, position ->
            val model = mBestContentAdapter?.getItem(position)
            // Publishes the tapped video model with the bus's sticky post on the
            // "MyVideoListEvent" channel.
            LiveDataBus.get().with("MyVideoListEvent").postStickyData(model)
        }
    }

    /**
     * Binds the same fields as convertBestAuthor but hides the follow status view and sets no
     * follow click.
     */
    private fun convertMyConcernAuthor(holder: JssBaseViewHolder?, item: MyVideoAuthor) {
        holder?.setImageNetUrl(
            R.id.mAuthorAvatar,
            item.userFaceUrl,
            GlideOptions().placeholder(UserInfoManger.userIconDefault())
        )?.setText(R.id.authorName, item.userName)?.setText(R.id.mConcernCount, "超过${item.fansCount ?: 0}人关注了Ta")
            ?.setViewVisible(R.id.mConcernedStatus, false)
    }

    private fun convertBestAuthor(holder: JssBaseViewHolder?, item: MyVideoAuthor) {
        // Saves the bound position so toConcernAuthor can refresh this row later; with a null
        // holder it is 0.
        item.uiPos = holder?.layoutPosition ?: 0
        // With 3 or more authors each card gets a third of the screen width minus four 10dp gaps.
        // At 1080px wide and 30px per 10dp: (1080 - 120) / 3 = 320px. With fewer items the layout
        // width is kept, and a missing adapter or data counts as 1.
        var dataSize = mBestAuthorAdapter?.data?.size ?: 1
        if (dataSize >= 3) {
            var mScreenWidth = ScreenUtils.getScreenWidth()
            mScreenWidth -= PixUtils.dp2px(10) * 4
            val childLay = holder?.getView<View>(R.id.mChildLay)
            val layoutParams = childLay?.layoutParams
            layoutParams?.width = mScreenWidth / 3
            childLay?.layoutParams = layoutParams
        }
        holder?.setImageNetUrl(
            R.id.mAuthorAvatar,
            item.userFaceUrl,
            GlideOptions().placeholder(UserInfoManger.userIconDefault())
        )?.setText(R.id.authorName, item.userName)?.setText(R.id.mConcernCount, "超过${item.fansCount ?: 0}人关注了Ta")
            ?.setText(R.id.mConcernedStatus, if ("${item.followStatus}" == "1") "已关注" else "关注TA")
            ?.setViewSelect(R.id.mConcernedStatus, "${item.followStatus}" == "1")?.setViewClick(R.id.mConcernedStatus) {
                toConcernAuthor(item)
            }
    }

    private fun toConcernAuthor(item: MyVideoAuthor) {
        //关注、取消关注
        HandleConcernCallHelper.holder.onAddConcern(item) {
            // The helper's result becomes the item's new status, and the row is redrawn at the
            // uiPos saved in convertBestAuthor.
            item.onSetStatus("$it")
            mBestAuthorAdapter?.notifyItemChanged(item.uiPos)
        }
    }

    interface ToRefresh {
        fun onRefresh()
    }

    /**
     * 刷新我的视频列表
     */
    fun upDataMyVideoList(mEntity: MyVideoListModelEntity?) {
        // The guard is set before any data is read, so even a null entity uses up the single load.
        if (isDataLoadOver) {
            return
        }
        isDataLoadOver = true
        val mAdviseVideo = mEntity?.mAdviseVideo
        // The whole header hides when the entity reports a followed author; otherwise it shows.
        if (mEntity?.mHaveMyConcernAuthor == true) {
            this.gone()
        } else {
            this.visible()
        }
        LogUtils.d("requestMyFollowAuthor", "mEntity ${mEntity}".toString())
        val list = ArrayList<MyVideoAuthor>()
        // The title and list source depend on mEntity.mMyFollowAuthor. When it has items, the list
        // comes from mAdviseVideo.mMyFollowAuthor; otherwise it comes from
        // mAdviseVideo.mBestAuthor. A missing list adds nothing.
        if (!mEntity?.mMyFollowAuthor.isNullOrEmpty()) {
            mBestAuthorText.setText("我的关注")
            list.addAll(mAdviseVideo?.mMyFollowAuthor ?: emptyList())
        } else {
            mBestAuthorText.setText("优质作者")
            list.addAll(mAdviseVideo?.mBestAuthor ?: emptyList())
        }
        // setList replaces the adapter's whole contents.
        this.mBestAuthorAdapter?.setList(list)

        val list2 = ArrayList<MyVideoListModel>()
        list2.addAll(mAdviseVideo?.mBestVideo ?: emptyList())
        mBestContentAdapter?.setList(list2)

        // Each section's visibility is read from its adapter's data after setList, so an empty
        // list hides that section.
        if (!this.mBestAuthorAdapter?.data.isNullOrEmpty()) {
            mBestAuthorLayout.visible()
        } else {
            mBestAuthorLayout.gone()
        }

        if (!this.mBestContentAdapter?.data.isNullOrEmpty()) {
            mBestContentLayout.visible()
        } else {
            mBestContentLayout.gone()
        }
    }

}
