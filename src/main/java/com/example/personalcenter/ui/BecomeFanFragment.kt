/*
 * Shows a quiz for becoming a fan, with a header of user details read from the local cache. The
 * questions arrive from a signed POST and fill a nested list, where tapping an option marks it
 * correct or wrong. Submitting scores the answers, and at 65% or more correct it posts an
 * application before showing a success dialog, otherwise a failure dialog with the miss count. The
 * adapter's data list is shared state: selection, scoring and the retry reset all change its items
 * in place. onViewCreated binds the click proxy and view model first, so the layout's handlers and
 * fields are set before the list loads and the header fills.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.BigDecimalUtil
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.BecomeFanProblemAdapter
import com.example.personalcenter.adapter.BecomeFanQuestionAdapter
import com.example.personalcenter.data.BecomeFanProblemBean
import com.example.personalcenter.databinding.FragmentBecomeFanBinding
import com.example.personalcenter.viewmodel.BecomeFanViewModel
import com.example.personalcenter.widget.AnswerResultDialogView
import com.lxj.xpopup.XPopup
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BecomeFanFragment : BaseVmDbFragment<BecomeFanViewModel, FragmentBecomeFanBinding>() {

    /**
     * Read from the cache once, on first use, and may be null, so every header field reads it with
     * safe calls.
     */
    private val mUserInfoBean: UserInfoBean? by lazy { CacheUtils.getUserInfo() }
    private val mBecomeFanProblemAdapter: BecomeFanProblemAdapter by lazy { BecomeFanProblemAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.click = ProxyClick()
        mDatabind!!.viewModel = mViewModel
        initRecycler()
        initUserInfo()
    }

    private fun initRecycler() {
        mDatabind!!.rvProblem.init(LinearLayoutManager(mActivity), mBecomeFanProblemAdapter)
        mDatabind!!.rvProblem.isNestedScrollingEnabled = false
        mBecomeFanProblemAdapter.setOnSecondItemClickListener(object : BecomeFanProblemAdapter.OnSecondItemClickListener {
            // firstPosition indexes the question in the outer adapter, and secondPosition indexes
            // the option inside that question's answerOptionJson.
            override fun onClick(secondAdapter: BecomeFanQuestionAdapter, secondView: View, firstPosition: Int, secondPosition: Int) {
                val item = mBecomeFanProblemAdapter.getItem(firstPosition)
                val answerOptionJson = item.answerOptionJson
                val json = answerOptionJson[secondPosition]
                // Only one option per question can be selected: clear the others first
                for (json1 in answerOptionJson) {
                    if (json1.answerStatus == 0) {
                        continue
                    }
                    json1.answerStatus = 0
                }
                // 1 = correct answer chosen, 2 = wrong answer chosen
                if (json.isAnswer) {
                    json.answerStatus = 1
                } else {
                    json.answerStatus = 2
                }
                // Copying the chosen option's status onto the question lets goSecond score from
                // curStatus alone, where 0 is unanswered, 1 is right and 2 is wrong.
                item.curStatus = json.answerStatus

                // The item was changed in place, so it is written back at its position to refresh
                // that row.
                mBecomeFanProblemAdapter.setData(firstPosition, item)
            }

        })
        // The question request starts only after the option listener is registered.
        getQuestionList()
    }

    private fun initUserInfo() {
        // A fresh random UUID in the query string makes the avatar URL different on every call.
        mViewModel.headImg.set(mUserInfoBean?.userFaceUrl + "?" + UUID.randomUUID())
        // A null name stays null, while an empty name becomes the placeholder text.
        mViewModel.userName.set(mUserInfoBean?.userName.let { name ->
            if (name != null) {
                if (name.isEmpty()) "用户名未设置" else name
            } else null
        })
        mViewModel.userLevel.set("LV" + mUserInfoBean?.level)
        mViewModel.isExpert.set(mUserInfoBean?.isExpert)
        // Each membership or agent flag is an Int that means true only when it equals 1, and a
        // null user sets them all to false.
        if (mUserInfoBean?.isVip == 1) {
            mViewModel.isMMembership.set(true)
        } else {
            mViewModel.isMMembership.set(false)
        }
        if (mUserInfoBean?.isVipM2 == 1) {
            mViewModel.isMPlusMembership.set(true)
        } else {
            mViewModel.isMPlusMembership.set(false)
        }
        if (mUserInfoBean?.isAgent == 1) {
            mViewModel.isAgent.set(true)
        } else {
            mViewModel.isAgent.set(false)
        }
    }

    inner class ProxyClick {
        fun back() {
            pop()
        }

        fun goMembershipLevel() {
            val postcard = ARouter.getInstance().build("/PERSONAL_ROOT/MEMBERSHIP_LEVEL_FRAGMENT")
            postcard.startNavigation(this@BecomeFanFragment)
        }

        /**
         * Questions with status 0 or 2 count as misses. With 15 questions and 5 misses, 10/15 ≈
         * 0.667 passes. With 6 misses, 9/15 = 0.6 fails and shows the dialog with failNum 6.
         */
        fun goSecond() {
            val data = mBecomeFanProblemAdapter.data
            // Count unanswered and wrongly answered questions
            var i = 0
            for (item in data) {
                if (item.curStatus == 0 || item.curStatus == 2) {
                    i++
                }
            }

            val total = data.size
            val result = BigDecimalUtil.div(total - i, total)
            // At least 65% correct answers are required to pass
            if (result >= 0.65) {
                finishQuestion()
            } else {
                showResultDialog(false, i)
            }
        }

        private fun finishQuestion() {
            // The signature is computed over an empty JSON object, since the request sends no
            // other fields.
            val sign = SignUtils.getSign(JSONObject().toString(), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/ballfans/applyQimi")
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        // The success dialog opens only when the application request returns a
                        // parsed result, and any failure shows the error message as a toast
                        // instead.
                        showResultDialog(true)
                    }
                    .onFailure {
                        toast(it.getErrorMsg())
                    }
            }
        }

        /**
         * failNum defaults to 0 because the passing path has no misses to report.
         */
        private fun showResultDialog(status: Boolean, failNum: Int = 0) {
            // Back presses and outside taps cannot close the dialog, so it ends only through one
            // of its result codes.
            val currencyPopup = XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBar(true)
                .hasNavigationBar(true)
                .hasShadowBg(true)
                .asCustom(
                    AnswerResultDialogView(mActivity, status, failNum)
                        .setClickListener(object : AnswerResultDialogView.ClickListener {
                            override fun onClick(dialogView: AnswerResultDialogView, result: Int) {
                                dialogView.dismiss()
                                // Code 0 marks the cached user as a fan and leaves, 1 just leaves,
                                // and 2 clears every answer and stays on the quiz.
                                when (result) {
                                    0 -> {
                                        toast("你已成为球迷")
                                        // The user is read from the cache again, rather than taken
                                        // from mUserInfoBean, so the flag is written onto the
                                        // current stored copy.
                                        val userInfoBean = CacheUtils.getUserInfo()
                                        userInfoBean?.isQiumi = 1
                                        CacheUtils.setUserInfo(userInfoBean)
                                        pop()
                                    }
                                    1 -> {
                                        pop()
                                    }
                                    2 -> {
                                        // Reset all answers so the quiz can be retaken
                                        mBecomeFanProblemAdapter.data.onEach { item ->
                                            item.curStatus = 0
                                            item.answerOptionJson.onEach { json ->
                                                json.answerStatus = 0
                                            }
                                        }
                                        // The reset mutates items without telling the adapter, so
                                        // a full refresh is needed to clear the shown selections.
                                        mBecomeFanProblemAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        })
                )

            currencyPopup.show()
        }
    }

    private fun getQuestionList() {
        val sign = SignUtils.getSign(JSONObject().toString(), "sign")
        lifecycleScope.launch {
            // This request is signed the same way as the application request, and a parsed
            // response replaces the adapter's list.
            RxHttp.postJson("/app/ballfans/list15QuestionsWithAnswers")
                .add("sign", sign)
                .toParser(object : ResponseParser<BecomeFanProblemBean>() {})
                .awaitResult {
                    mBecomeFanProblemAdapter.setList(it)
                }
                .onFailure {
                    toast(it.getErrorMsg())
                }
        }
    }

    /**
     * Returns false, so this fragment opts out of the base class's immersion bar setup.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
