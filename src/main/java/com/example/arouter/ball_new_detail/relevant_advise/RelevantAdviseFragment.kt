/*
 * Shows a short list of related articles under a news detail page. The fragment asks its view
 * model to load recommended news, observes the view model's mList, and binds at most the first
 * three BallNewsModel entries into a ListView. Tapping a row opens the news detail page for that
 * item's id, and tapping a row's topic label opens the topic page. Any result other than success
 * hides the fragment's content. setNewsId has to be called before onCreate, because onCreate
 * copies the id into the view model.
 */
package com.example.arouter.ball_new_detail.relevant_advise

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.R
import com.example.arouter.databinding.RelevantAdviseFragmentBinding
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.BallNewsModel
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.TopicParam
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.gone
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.blankj.utilcode.util.DebouncingUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RelevantAdviseFragment : LazyFragment<RelevantAdviseFragmentBinding, RelevantAdviseViewModel>() {
    companion object {

        fun newInstance(): RelevantAdviseFragment {
            val args = Bundle()
            val fragment = RelevantAdviseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mWrapList: ListView? = null
    private var mNewsAdapter: ListAdapter<BallNewsListModelImp>? = null

    private var newsId = ""

    /**
     * Only the value set before onCreate reaches the view model, since the copy in onCreate
     * happens once.
     */
    fun setNewsId(newsId: String) {
        this.newsId = newsId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.newsId = newsId
    }

    override fun getLayoutId_2(): Int = R.layout.relevant_advise_fragment

    override fun lazyInit() {
        // Results come back through the mList observer registered in initView, not through this
        // call.
        mViewModel.request()
    }

    override fun initView(view: View) {
        mWrapList = view?.findViewById(R.id.mWrapList)
        // The position indexes the adapter's data directly. The cast inside is safe only because
        // the observer below adds nothing but BallNewsModel entries.
        mWrapList?.setOnItemClickListener { parent, itemView, position, id ->
            val item = mNewsAdapter?.data?.get(position)
            enterArticle(item as BallNewsModel)
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position)
        }

        mNewsAdapter = object : ListAdapter<BallNewsListModelImp>(mActivity, R.layout.relevant_advise_fragment_item) {
            override fun onUpData(mHelper: AdapterHelper, item: BallNewsListModelImp, position: Int) {
                item as BallNewsModel
                val topics = item.onTopic()
                // Only the first topic is shown. With no topics this is an empty string, which
                // also hides the topic label through setVisible below.
                val mTopic = (if (topics.isEmpty()) "" else topics[0])
                mHelper.setText(R.id.title, item.title)
                        .setText(R.id.mTopicText, mTopic)
                        .setVisible(R.id.mTopic, mTopic.isNotEmpty())
                        .setIconText(R.id.mHotTv, item.hot.toString())
                        .displayImage(R.id.coverImg, item.fristImage, GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
                        .setViewClick(R.id.mTopic, View.OnClickListener { v ->
                            if (DebouncingUtils.isValid(v)) {
                                toTopic(mTopic)
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        })
            }
        }
        mWrapList?.adapter = mNewsAdapter

        mViewModel.mList.observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    // For example, with five results where index 1 is not a BallNewsModel, only
                    // indices 0 and 2 are kept, giving two rows.
                    val mList = ArrayList<BallNewsListModelImp>()
                    // Only the first three entries are considered; non-article items among them are skipped
                    (it.mList as List<BallNewsListModelImp>).forEachIndexed { index, ballNewsListModelImp ->
                        if (index < 3 && ballNewsListModelImp is BallNewsModel) {
                            mList.add(ballNewsListModelImp)
                        }
                    }
                    mNewsAdapter?.replaceAll(mList)
                }
                else -> {
                    // This hides the view that was passed to initView, so the whole section
                    // disappears on an Error or any other non-success result.
                    view?.gone()
                }
            }
        }

    }

    internal fun toTopic(mTopic: String) {
        // The topic text goes into TopicParam with an empty second value. Navigation runs through
        // the parent fragment, so this throws unless a parent fragment exists and is a
        // BaseFragmentEx.
        ARouter.getInstance().build("/HOME_Root/NewsTopic")
                .withParcelable("TopicParam", TopicParam(mTopic, ""))
                .startNavigation( requireParentFragment()as BaseFragmentEx)
    }

    private fun enterArticle(item: BallNewsModel?) {
        // A null item sends a null newsId.
        ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", item?.id)
                .startNavigation(requireParentFragment()as BaseFragmentEx)
    }

    /**
     * Scopes the view model to this fragment, so each instance gets its own list and request.
     */
    override fun requiredViewModelStoreOwner() = this

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter's data and drops the reference when the fragment is destroyed.
        mNewsAdapter?.replaceAll(null)
        mNewsAdapter = null
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun requireClass(): Class<RelevantAdviseViewModel> {
        return RelevantAdviseViewModel::class.java
    }

}
