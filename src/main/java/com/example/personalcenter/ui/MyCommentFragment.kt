/*
 * Shows a paged list of the user's comments from getUserCommentsV2 and, on tap, opens the news or
 * video the comment belongs to. The page number is shared state in mPage. Lazy init and
 * pull-to-refresh reset it to 1, and load-more increments it. getData then posts page and pageSize
 * 10 with a signature and hands the returned list to loadDataResult. A failed load-more rolls
 * mPage back so the same page is requested again. Taps navigate through ARouter from the parent
 * fragment.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.MyCommentAdapter
import com.example.personalcenter.data.MyCommentBean
import com.example.personalcenter.databinding.FragmentMyCommentBinding
import com.example.personalcenter.viewmodel.MyCommentViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyCommentFragment :
    BaseVmDbFragment<MyCommentViewModel, FragmentMyCommentBinding>() {
    /**
     * 1-based page index read by getData; refresh, load-more and failure handling all change it
     * before or after a request.
     */
    private var mPage = 1
    private val mMyCommentAdapter by lazy {
        MyCommentAdapter()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        mMyCommentAdapter.setNbOnItemClickListener { _, _, pos ->
            val item = mMyCommentAdapter.getItem(pos)
            // Rows without a contentObject ignore the tap.
            val contentObject = item.contentObject?: return@setNbOnItemClickListener
            // Object types other than 0 and 1 fall through and do nothing.
            when (contentObject.objectType) {//0 :新闻     1：视频
                0 ->{
                    val news = contentObject.news
                    if(news != null){
                        val postcard = ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                            .withString(
                                "newsId", news.id
                            )
                        // requireParentFragment throws if there is no parent, and the cast throws
                        // unless the parent is a BaseFragmentEx.
                        postcard.startNavigation(requireParentFragment() as BaseFragmentEx)
                    }
                    else{
                        toast("该内容已被删除")
                    }
                }
                1->{
                    val video = contentObject.video
                    if(video != null){
                        val postcard = ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
                            .withParcelable(
                                "VideoDetailParams",
                                VideoDetailParams(video.id,
                                video.vTitle,
                                mCategory = video.vTitle)
                            )
                        postcard.startNavigation(requireParentFragment() as BaseFragmentEx)
                    }
                    else{
                        toast("该内容已被删除")
                    }

                }
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Starts the first visible load from page 1 even if a previous load left mPage higher.
        mPage = 1
        getData()
    }

    private fun initRecycler(){
        mDatabind?.rvMyComment?.init(LinearLayoutManager(mActivity),mMyCommentAdapter)

        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }

        mMyCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            ++mPage
            getData()
        }
        // Auto load-more fires the listener above when the list is scrolled near its end.
        mMyCommentAdapter.loadMoreModule.isAutoLoadMore = true
    }

    private fun getData(){
        //getUserCommentsV2
        val params = JSONObject().apply {
            put("page", mPage)
            put("pageSize", 10)
        }
        // The sign is computed over the exact JSON string sent by addAll, so params must not
        // change after this point.
        val sign = SignUtils.getSign(params.toString(),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/cms/getUserCommentsV2")
                .addAll(params.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<MyCommentBean>() {})
                .awaitResult{
                    // The refresh spinner is cleared on both success and failure.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // The 10 here must match pageSize in the request.
                    loadDataResult(it.list, mMyCommentAdapter,mPage,10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // A page-1 failure leaves mPage at 1. If page 3 fails, mPage drops back to 2,
                    // so the next load-more asks for page 3 again.
                    if (mPage > 1) {
                        --mPage
                        mMyCommentAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

}
