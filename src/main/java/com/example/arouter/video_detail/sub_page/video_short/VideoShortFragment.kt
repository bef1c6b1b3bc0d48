/*
 * Shows a paged list of recommended short videos under an author header, as a sub-page of a video
 * detail page. It shares the parent fragment's VideoDetailFragmentViewModel: onCreate takes the
 * parent's params into its own view model, and onLazyInitView observes both the parent's video
 * info, which fills the header and restarts the list, and its own videoData, which feeds rows and
 * ends paging. netRequest hands fetching to the view model, convertItem binds each row, and avatar
 * and row taps navigate by ARouter paths. The VideoDetailSubPage setters return the fragment
 * itself so calls can be chained.
 */
package com.example.arouter.video_detail.sub_page.video_short

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.R
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.video_detail.VideoDetailFragmentViewModel
import com.example.arouter.video_detail.interfacer.VideoDetailSubPage
import com.example.arouter.video_detail.interfacer.VideoDetailSuperPage
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.arouter.video_detail.sub_page.video_short.model.VideoDetailModel
import com.example.arouter.video_detail.sub_page.video_short.model.VideoShortModel
import com.example.arouter.video_detail.sub_page.video_short.widget.AuthorInfoHeader
import com.example.framework.extentions.onSetViewClick
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder

class VideoShortFragment : SimpleListPage2Fragment<VideoShortModel, VideoShortFragmentViewModel>(),
VideoDetailSubPage<VideoShortFragment> {
    /**
     * Created lazily in addHeaderAndFooterInList and null until then, so every use goes through a
     * safe call.
     */
    private var mInfoHeader: AuthorInfoHeader? = null
    private var mSuperPage: VideoDetailSuperPage? = null
    private var pageTag: String =""
    private var pageName: String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSuperBackPressedSupport = false
        //这里不需要添加分割线
        mViewModel.addDividerItemDecoration  =false

        // The recommendation request builds its excludes and keywords from mParams, so this must
        // be set before netRequest runs.
        mViewModel.mParams = requiredParentViewModel().mParams

    }

    /**
     * Scoping the provider to the parent fragment returns the parent's shared instance on every
     * call; requireParentFragment throws if this fragment has no parent.
     */
    private fun requiredParentViewModel(): VideoDetailFragmentViewModel{
        return ViewModelProvider(requireParentFragment()).get(VideoDetailFragmentViewModel::class.java)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        mViewModel.videoData().observe(viewLifecycleOwner){

            // Succeed rows are cast unchecked to VideoShortModel; the list ends either on the last
            // page or on any Error, so a failed page is treated like the end of data.
            if (it is ListViewModel.Succeed<*>){
                parseDate(it.mList as List<VideoShortModel>)
                if (it.isLastPage){
                    onTheEnd()
                }
            }else if(it is ListViewModel.Error){
                onTheEnd()
            }

        }

        // Each new video info from the parent is cast to VideoDetailModel for the header and then
        // triggers a list refresh.
        requiredParentViewModel().videoInfo().observe(viewLifecycleOwner){
            mInfoHeader?.upData(it as VideoDetailModel)
            startToRefresh()
        }
    }

    override fun addHeaderAndFooterInList() {
        // The null check keeps the header from being added twice if this runs again, while the
        // avatar click handler is set on every call.
        if (mInfoHeader == null) {
            mInfoHeader = AuthorInfoHeader(mActivity)
            mAdapter?.setHeaderView(mInfoHeader!!)
        }
        mInfoHeader?.let { header ->
            header.onSetViewClick(R.id.avatars){
                enterAuthor()
            }
        }
    }

    private fun enterAuthor() {
        // Returns quietly when the parent has not loaded video info yet, so an early avatar tap
        // does nothing.
        val value = requiredParentViewModel().videoInfo().value?:return
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", (value as VideoDetailModel).userId)
            .startNavigation(this)
    }

    override fun netRequest() {
        mViewModel.requiredAdviseVideoList()
    }

    /**
     * Publish time in millis is formatted as hours and minutes, the view count gets a fixed
     * suffix, and the cover shows the default news placeholder while loading.
     */
    override fun convertItem(helper: JssBaseViewHolder, item: VideoShortModel) {

        helper.setText(R.id.time, TimeUtils.millis2String(item.onVideoPubTime(),"HH:mm"))
            .setText(R.id.title, item.vTitle)
            .setText(R.id.top_line,item.videoTypeObj?.typeNameStr().toString())
            .setText(R.id.textWatcher,item.clickTotal.toString()+"次观看")
            ?.setImageNetUrl(R.id.videoCover,item.vFrontCover, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))


    }

    /**
     * Resolving against this fragment gives each instance its own list view model, unlike the
     * parent-scoped one above.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }


    override fun getItemLayout(): Int {
        return R.layout.video_short_fragment
    }

    companion object {
        fun newInstance() =VideoShortFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun setPageNameEx(pageNameNameEx: String): VideoShortFragment {
        return this
    }

    override fun setPageTag(pageTag: String): VideoShortFragment {
        this.pageTag = pageTag
        return this
    }

    override fun setPageName(pageName: String): VideoShortFragment {
        this.pageName  =pageName
        return this
    }

    override fun setSuperPageHandle(mSuperPage: VideoDetailSuperPage?): VideoShortFragment {
        this.mSuperPage = mSuperPage
        return this
    }

    override fun pageTag(): String {
        return pageTag
    }

    override fun pageName(): String {
        return pageName
    }

    override fun requireClass(): Class<VideoShortFragmentViewModel> {
        return VideoShortFragmentViewModel::class.java
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // getItem may yield null, in which case id and title fall back to empty strings;
        // navigation starts from the fragment returned by onGetSuperFragment.
        val item  = mAdapter?.getItem(position)

        ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail").withParcelable("VideoDetailParams",
            VideoDetailParams(
                item?.id?:"", item?.vTitle?:"", mCategory = item?.vTitle.toString()
            )
        ).startNavigation(onGetSuperFragment(this))

    }

    //所有的video_short 都不申请沉浸式
    override fun immersionBarEnabled(): Boolean {
        return false
    }


}
