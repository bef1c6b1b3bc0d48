/*
 * Shows one tab of a video feed as a multi-type list whose layout, request path and header depend
 * on the tab model passed in through setSubPageModel. That model also yields save_TAG, the key
 * shared by the saved header data, the item providers and the player manager release. Results
 * arrive through the view model's dataModelList LiveData and are merged by parseDate; a
 * non-success state or the last page ends paging. For the tab whose model id is "-1000", a
 * ConcernHeaderBroader header takes over first-page loading, and the myFollowListStatus callback
 * then sets the template and asks the view model for the list. Player views are registered with a
 * PageListPlayDetector as rows attach and detach, and playback detection is paused on refresh and
 * when the page is hidden.
 */
package com.example.home.ui.sub_page.ball_show.sub_page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.arouter.model.Concerned
import com.example.arouter.model.ListViewModel
import com.example.arouter.utils.HiDataBus
import com.example.arouter.video_detail.sub_page.video_player.new_version.ListPlayerView
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.PageListPlayDetector
import com.example.arouter.video_detail.sub_page.video_player.new_version.exoplayer.PageListPlayManager
import com.example.arouter.widget.BallHeaderRefresh
import com.example.framework.R
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.utils.JsGridDividerItemDecoration
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.ball_show.interfaces.BallShowSubPageProxy
import com.example.home.ui.sub_page.ball_show.model.BallShowLabModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.provider.AdviseVideoProvider
import com.example.home.ui.sub_page.ball_show.sub_page.provider.GeneralVideoItemProvider
import com.example.home.ui.sub_page.ball_show.sub_page.provider.MiniVideoItemProvider
import com.example.home.ui.sub_page.ball_show.sub_page.provider.MyConcernedProvider
import com.example.home.widget.my_concern.ConcernHeaderBroader
import com.example.home.widget.my_concern.ConcernHeaderBroaderProxy
import com.scwang.smart.refresh.layout.api.RefreshLayout

class BallShowSubPageFragment : MultiListPage2Fragment<GeneralVideoModel, BallShowSubPageViewModel>(),
    BallShowSubPageProxy<BallShowSubPageFragment>, ConcernHeaderBroaderProxy{
    /**
     * Created only for the "-1000" tab in addHeaderAndFooterInList, so on every other tab it stays
     * null and each call on it is skipped.
     */
    private var mHeaderBroader : ConcernHeaderBroader? = null
    /**
     * Built in getAdapter because it needs the recycler view and viewLifecycleOwner.
     */
    private var playDetector : PageListPlayDetector? = null
    /**
     * Set when a concern-change event arrives, passed to the header's onQuery on the next
     * first-page request, and cleared whenever any list result arrives.
     */
    private var refreshConcernedCurrent = false
    /**
     * Shared by the grid layout manager and the grid decoration so the spacing matches the column
     * count.
     */
    private var miniVideoSpanCount = 2
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With save_TAG "7-news" the key becomes "mAuthorView-7-news", so each tab keeps its own
        // header data.
        outState.putString(mAuthorViewDataSaveKey(save_TAG), mHeaderBroader?.getDataStr())
    }

    /**
     * Header data restored from saved state, empty when there is none, and handed to the header in
     * initView.
     */
    private var mAuthorViewDataStr : String = ""
    private fun mAuthorViewDataSaveKey(columnName : String) = "mAuthorView-$columnName"

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        mAuthorViewDataStr = savedInstanceState?.getString(mAuthorViewDataSaveKey(save_TAG)) ?: ""
        LogUtils.d("model", model.toString())
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBarEnabled(false)
        this.setMSuperBackPressedSupport(false)
    }
    override fun initView(view: View?) {
        super.initView(view)
        view?.setBackgroundColor(Color.TRANSPARENT)
        val refresh = BallHeaderRefresh(mActivity)
        (viewBiding.mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        viewBiding.mSwipeRefreshLayout.setRefreshHeader(refresh)
        // Clears any click listener at the adapter level.
        mAdapter?.setOnItemClickListener(null)
        mViewModel.dataModelList.observe(viewLifecycleOwner) {
            // Any result, success or not, ends the pending concern refresh.
            this@BallShowSubPageFragment.refreshConcernedCurrent = false
            when(it){
                is ListViewModel.Succeed<*> -> {
                    // Successful pages are merged, and paging stops after the last one.
                    parseDate(it.mList as List<GeneralVideoModel>?)
                    if (it.isLastPage){
                        onTheEnd()
                    }
                }
                else -> {
                    // Any state other than Succeed also stops paging.
                    onTheEnd()
                }
            }
        }
        // Sticky, so an event posted before this view existed is still delivered; only the "-1000"
        // tab reacts, by re-querying the header with the refresh flag set.
        HiDataBus.with<Concerned>("AuthorConcernedChange").observerSticky(viewLifecycleOwner, true){
            if (isAboutOnConcern()){
                this.refreshConcernedCurrent = true
                mHeaderBroader?.onQuery(true)
            }
        }
        // Refills the header from restored data, if the header already exists.
        if (isAboutOnConcern()){
            mHeaderBroader?.upData(mAuthorViewDataStr)
        }
    }

    override fun getAdapter(): JssBaseMultiAdapter<GeneralVideoModel> {
        playDetector = PageListPlayDetector(viewLifecycleOwner, viewBiding.mRecyclerView)
        return object : JssBaseMultiAdapter<GeneralVideoModel>(mData){
            init {
                // Rows match by idItemStr and contents by onEquals, so a new list rebinds only the
                // rows that changed.
                setDiffCallback(object : DiffUtil.ItemCallback<GeneralVideoModel>() {
                    override fun areItemsTheSame(
                        oldItem: GeneralVideoModel,
                        newItem: GeneralVideoModel
                    ): Boolean = oldItem.idItemStr() == newItem.idItemStr()

                    override fun areContentsTheSame(
                        oldItem: GeneralVideoModel,
                        newItem: GeneralVideoModel
                    ): Boolean = oldItem.onEquals(newItem)
                })
            }
            override fun addListItemProvider(jssBaseMultiAdapter: JssBaseMultiAdapter<GeneralVideoModel>) {
                addOnListItemProvider(jssBaseMultiAdapter)
            }

            override fun onViewAttachedToWindow(holder: JssBaseViewHolder) {
                super.onViewAttachedToWindow(holder)
                // Only rows that are on screen are registered with the detector; a row's player
                // view is removed when its row detaches.
                holder.findView22<ListPlayerView?>(R.id.list_player_view)?.let { playerView ->
                    playDetector?.addTarget(playerView)
                }
            }

            override fun onViewDetachedFromWindow(holder: JssBaseViewHolder) {
                super.onViewDetachedFromWindow(holder)
                holder.findView22<ListPlayerView?>(R.id.list_player_view)?.let { playerView ->
                    playDetector?.removeTarget(playerView)
                }
            }
        }.apply {
            addLifecycleOwner(this@BallShowSubPageFragment)
            attachFragment(this@BallShowSubPageFragment)
        }
    }

    override fun addItemDecoration() : RecyclerView.ItemDecoration {
        // The "mini_video" template gets grid spacing of 10dp; other templates get a vertical
        // divider with a transparent drawable, so rows are spaced but no line is drawn.
        return if (model?.templateCode == "mini_video"){
            JsGridDividerItemDecoration(mActivity, miniVideoSpanCount, SizeUtils.dp2px(10f), 0)
        }else{
            DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL).apply {
                setOrientation(DividerItemDecoration.VERTICAL)
                setDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun addHeaderAndFooterInList() {
        if (isAboutOnConcern()){
            // Guard so that repeated calls add the header only once.
            if (mHeaderBroader == null){
                val broader = ConcernHeaderBroader(mActivity)
                mHeaderBroader = broader
                mAdapter?.setHeaderView(broader)
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // In landscape, Back first returns to portrait and consumes the event; in portrait, false
        // lets normal back handling run.
        return if(ScreenUtils.isLandscape()){
            ScreenUtils.setPortrait(mActivity)
            true
        }else false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The header gets this fragment as its proxy while visible; the proxy is cleared in
        // onDestroy.
        this.mHeaderBroader?.setProxy(this)
        this.playDetector?.onResume()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        this.playDetector?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player state keyed by this tab's save_TAG, the same key given to the item
        // providers.
        PageListPlayManager.release(save_TAG)
        this.mHeaderBroader?.setProxy(null)
    }

    private fun isAboutOnConcern(): Boolean{
        // Only a model with id "-1000" takes the header path.
        return model != null && model?.id == "-1000"
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Uses the same template check as addItemDecoration, so the grid and its decoration always
        // go together.
        return if (model?.templateCode == "mini_video"){
            GridLayoutManager(mActivity, miniVideoSpanCount)
        }else{
            super.getLayoutManager()
        }
    }


    private var model: BallShowLabModel? = null
    override fun setSubPageModel(model: BallShowLabModel?): BallShowSubPageFragment {
        this.model = model
        // For example, id "5" and typeName "news" give "5-news"; with no model the key is
        // "null-null".
        save_TAG = "${model?.id}-${model?.typeName}"
        return this
    }

    override fun getSubPageModel(): BallShowLabModel? = model

    /**
     * The view model is scoped to this fragment, so each tab keeps its own list state.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun onDelayedTime(): Long = 0

    override fun startToRefresh() {
        // Playback detection pauses before reloading so that players in rows about to be replaced
        // stop.
        playDetector?.onPause()
        super.startToRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        playDetector?.onPause()
        super.onRefresh(refreshLayout)
    }

    override fun netRequest() {
        // The first page of the "-1000" tab is loaded through the header; later pages and all
        // other tabs go straight to the view model.
        if (isFirstPage() && isAboutOnConcern()){
            mHeaderBroader?.onQuery(this.refreshConcernedCurrent)
        }else{
            mViewModel.requiredList(model)
        }
    }

    override fun addOnListItemProvider(jssBaseMultiAdapter: JssBaseMultiAdapter<GeneralVideoModel>?) {
        jssBaseMultiAdapter?.addItemProvider(MyConcernedProvider().attachCategory(save_TAG))
        jssBaseMultiAdapter?.addItemProvider(AdviseVideoProvider())
        jssBaseMultiAdapter?.addItemProvider(GeneralVideoItemProvider().attachCategory(save_TAG))
        jssBaseMultiAdapter?.addItemProvider(MiniVideoItemProvider())
    }

    override fun myFollowListStatus() {
        model?.run {
            // The template is set on the shared tab model before the request, so the view model
            // receives "UnConcerned" when the header reports no followed data and "Concerned"
            // otherwise.
            templateCode = if (mHeaderBroader?.isMyFollowEmptyData() == true) "UnConcerned" else "Concerned"
        }
        mViewModel.requiredList(model)
    }

    override fun pageIntent(path: String) {
        startNavigation(ARouter.getInstance().build(path), this)
    }

    override fun pageIntent(postcard: Postcard) {
        startNavigation(postcard, this)
    }

    override fun requireClass(): Class<BallShowSubPageViewModel>  = BallShowSubPageViewModel::class.java

    /**
     * The id is the hash of the model id and createTime joined by " - ", widened to Long.
     */
    override fun pageItemId(): Long? = "${model?.id} - ${model?.createTime}".hashCode().toLong()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops this view's concern-change observers when the view is torn down.
        HiDataBus.with<Concerned>("AuthorConcernedChange").removeObservers(viewLifecycleOwner)
    }

    companion object {
        /**
         * Arguments start empty; the tab model is supplied afterwards through setSubPageModel.
         */
        fun newInstance() : BallShowSubPageFragment {
            val args = Bundle()
            val fragment = BallShowSubPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
