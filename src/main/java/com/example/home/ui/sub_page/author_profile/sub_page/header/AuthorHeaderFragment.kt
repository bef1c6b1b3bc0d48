/*
 * Shows the author profile header: a randomly chosen background, an expert panel with
 * winning-streak labels and a specialty list, a level avatar, and follow buttons. It shares
 * AuthorProfileViewModel with its parent fragment, so updates to expertInfoResult,
 * mUserInfoRecommend and authorResult made elsewhere in the profile drive what it shows. Follow
 * clicks and likeCountChanged bus events both change the author object from authorResult and post
 * it back. The scheme type given to newInstance decides which streak fields are read.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.header

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelStoreOwner

import com.example.arouter.ext.showNormalImage
import com.example.arouter.ext.toIntValue
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.home.R
import com.example.home.databinding.AuthorHeaderFragmentBinding
import com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel
import com.example.home.ui.sub_page.author_profile.model.ExpertInfoBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AuthorHeaderFragment : DataBindingViewModelFragment<AuthorHeaderFragmentBinding, AuthorProfileViewModel>(), View.OnClickListener {

    override fun getLayoutId_2(): Int {
        return R.layout.author_header_fragment
    }

    companion object {
        private const val SCHEME_TYPE = "scheme_type"
        /**
         * The scheme type travels in the arguments bundle so it survives fragment recreation;
         * onCreate reads it back, defaulting to 1.
         */
        fun newInstance(schemeType: Int): AuthorHeaderFragment {
            val fragment = AuthorHeaderFragment()
            val bundle = Bundle().apply {
                putInt(SCHEME_TYPE, schemeType)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Bus key: a Boolean posted under it means liked (true) or unliked (false).
         */
        const val likeCountChanged = "likeCountChanged"
    }


    private var goodAtAdapter: CommAdapter<String>? = null


    /**
     * Scoping the view model to the parent fragment lets this header share state with the rest of
     * the profile; requireParentFragment throws if the fragment is not hosted inside another
     * fragment.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    override fun requireClass(): Class<AuthorProfileViewModel> {
        return AuthorProfileViewModel::class.java
    }

    /**
     * Values 1, 2 and 4 each select a pair of streak fields in renderExpertInfo; any other value
     * shows neither streak label.
     */
    private var mSchemeType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSuperBackPressedSupport = false
        immersionBarEnabled = false
        mSchemeType = arguments?.getInt(SCHEME_TYPE, 1) ?: 1
    }

    private val mBgImages = arrayOf(R.drawable.ic_author_bg1, R.drawable.ic_author_bg2, R.drawable.ic_author_bg3, R.drawable.ic_author_bg4, R.drawable.ic_author_bg5, R.drawable.ic_author_bg6)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.TRANSPARENT)

        goodAtAdapter = object : CommAdapter<String>(mActivity, R.layout.author_header_fragment_item) {
            override fun convert(holder: XQuickViewHolder?, item: String?, position: Int) {
                holder?.setText(R.id.text, item)
            }
        }
        viewBiding.goodAt.setAdapter(goodAtAdapter)

        // A null result fades the expert panel out; a non-null one fills it first, then fades it
        // in.
        mViewModel.expertInfoResult.observe(viewLifecycleOwner) {
            if (it != null) {
                renderExpertInfo(it)
                viewBiding.expert.visibleAlphaAnimation()
            } else {
                viewBiding.expert.goneAlphaAnimation()
            }
        }
        mViewModel.mUserInfoRecommend.observe(viewLifecycleOwner) {
            GlideApp.with(mActivity).load(it?.tiantiUrl).into(viewBiding.mLeveAvatar)
        }

        // One of the six backgrounds is picked at random each time the view is created.
        viewBiding.ivBg.showNormalImage(mBgImages[mBgImages.indices.random()])
    }


    private fun renderExpertInfo(expertInfo: ExpertInfoBean) {
        // This stays empty for scheme types other than 1, 2 or 4, so the history label is hidden
        // too.
        var redHistory: String? = ""
        val red = when (mSchemeType) {
            1 -> {
                redHistory = expertInfo.tagContinuityHistory
                expertInfo.tagContinuity
            }
            2 -> {
                redHistory = expertInfo.tagContinuityTwoHistory
                expertInfo.tagContinuityTwo
            }
            4 -> {
                redHistory = expertInfo.tagContinuityNineHistory
                expertInfo.tagContinuityNine
            }
            else -> {
                ""
            }
        }

        // The current streak wins: "5" shows "5连红" and hides the history label, while "2" hides
        // the current label and falls through to the history check.
        if (!red.isNullOrEmpty() && red.toIntValue() != 0 && red.toIntValue() >= 3) {
            viewBiding.tvEvenRed.visible()
            viewBiding.tvHistoryEvenRed.gone()
            viewBiding.tvEvenRed.text = "${red}连红"
        } else {
            viewBiding.tvEvenRed.gone()

            if (!redHistory.isNullOrEmpty() && redHistory.toIntValue() != 0 && redHistory.toIntValue() >= 3) {
                viewBiding.tvHistoryEvenRed.visible()
                viewBiding.tvHistoryEvenRed.text = "${redHistory}连红"
            } else {
                viewBiding.tvHistoryEvenRed.gone()
            }
        }
        // The specialty list is replaced wholesale on each render, so stale entries never remain.
        val achievement = expertInfo.tagAchievement()
        viewBiding.tvRecentRecord.text = achievement
        goodAtAdapter?.replaceAll(expertInfo.competitions())
    }

    /**
     * The binding gets the view model and click listener here; the bus observer is tied to
     * viewLifecycleOwner, so it stops with the view.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        isInitView = true
        viewBiding.mViewModel = mViewModel
        viewBiding.setOnViewClick(this)

        LiveDataBus.get().with(likeCountChanged).observe(viewLifecycleOwner) {
            if (it is Boolean) {
                val author = mViewModel.authorResult.value
                val likeCountText = author?.likeCount ?: ""
                // An empty or non-digit count counts as 0; "12" becomes 13 on a like, and "0"
                // stays 0 on an unlike.
                var likeCount = if (likeCountText.isNotEmpty() && TextUtils.isDigitsOnly(likeCountText)) {
                    likeCountText.toInt()
                } else 0
                //根据是否点赞
                likeCount = if (it) likeCount + 1 else if (likeCount > 0) likeCount - 1 else 0
                author?.likeCount = "$likeCount"
                // Posting the same mutated object re-emits it so bound views redraw the new count.
                mViewModel.authorResult.postValue(author)
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    private var isInitView = false


    /**
     * 展示还是隐藏头像
     */
    fun mLeveAvatarShow(mShow: Boolean) {
        if (mShow) {
            viewBiding.mLeveAvatar.visible()
        } else {
            viewBiding.mLeveAvatar.invisible()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.addConcern -> {
                //点关注
                handleConcern()
            }
            R.id.mConcerned -> {
                handleConcern()
            }
        }
        // Click tracking runs for every click, including views that match neither follow button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Experts go through addConcernExpert; any other author, null included, goes through
     * onAddConcern. Either callback's result becomes the author's status string before
     * authorResult is reposted.
     */
    private fun handleConcern() {
        val author = mViewModel.authorResult.value
        if (author != null && author.isExpert()) {
            HandleConcernCallHelper.getHolder().addConcernExpert(author) {
                author.onSetStatus("$it")
                mViewModel.authorResult.postValue(author)
            }
        } else {
            HandleConcernCallHelper.getHolder().onAddConcern(author) {
                author?.onSetStatus("$it")
                mViewModel.authorResult.postValue(author)
            }
        }
    }
}
