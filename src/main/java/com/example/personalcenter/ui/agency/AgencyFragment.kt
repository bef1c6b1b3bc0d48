/*
 * Hosts a web child screen for agent applications and picks which page it shows from the user's
 * agent status. When the view is created, the child UserAgencyFragment is either reused, if
 * findFragment returns one, or loaded into the container. onLazyInitView then posts to the
 * agent-info endpoint. On success, the response sets the child's mUrl and title, and the child is
 * refreshed. On failure or error, the loading layout shows an error; its retry listener sends the
 * same request again.
 */
package com.example.personalcenter.ui.agency

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.arouter.webMyUserAgency
import com.example.arouter.arouter.webUserAgency
import com.example.arouter.arouter.webUserAgencyIphoneUpload
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.ISuccessJsonRaw
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.widget.loading_layout.LoadingLayout
import com.example.personalcenter.R
import com.example.personalcenter.ui.agency.model.AgentInfoModel

class AgencyFragment :  BaseFragmentEx() {

    private var mLoading: LoadingLayout? = null
    /**
     * Starts as a new instance but is replaced in onViewCreated by any existing child, so that
     * later mUrl and title changes reach the attached fragment.
     */
    private var userAgencyFragment: UserAgencyFragment = UserAgencyFragment.newInstance()
    override fun getLayoutId() = R.layout.user_agency_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoading = view.findViewById(R.id.mLoading)
        mLoading?.setRetryListener {
            mLoading?.showLoading()
            onAgentInfo()
        }

        // Reusing the existing child avoids loading a second UserAgencyFragment into the same
        // container.
        val fragment = findFragment(UserAgencyFragment::class.java)
        if (fragment == null) {
            toLoadSubFragment()
        } else {
            userAgencyFragment = fragment
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        onAgentInfo()
    }

    private fun onAgentInfo() {
        RestClient.builder(DataConvert<String>(ignoreRes = true))
            .url("/app/agent/getAgentInfo")
            .paramsJsonRaw()
            .successJsonRaw(object : ISuccessJsonRaw {
                override fun onSuccess(response: String?) {
                    mLoading?.showContent()
                    LogUtils.d("user_agency", "user_agency $response")
                    // An empty body, "{}", "[]" or null means there is no agent record, and the
                    // apply page is shown. The `?.isEmpty() == true` test is false for null, so
                    // the null check at the end still catches it.
                    if (response?.isEmpty() == true || response == "{}" || response == "[]" || response == null
                    ) {
                        userAgencyFragment.mUrl = webUserAgency()
                        userAgencyFragment.setTitle("申请代理")
                    } else {
                        val model = GsonUtils.fromJson(response, AgentInfoModel::class.java)
                        // Status 0 leads to the identity upload page, 1 or 2 to the apply page,
                        // and 3 or 4 to the user's own agency page. Any other value keeps the
                        // previous URL and title but still refreshes.
                        when (model.status) {
                            0 -> {
                                userAgencyFragment.mUrl = webUserAgencyIphoneUpload()
                                userAgencyFragment.setTitle("身份认证")
                            }
                            1 -> {
                                userAgencyFragment.mUrl = webUserAgency()
                                userAgencyFragment.setTitle("申请代理")
                            }
                            2 -> {
                                userAgencyFragment.mUrl = webUserAgency()
                                userAgencyFragment.setTitle("申请代理")
                            }
                            3 -> {
                                userAgencyFragment.mUrl = webMyUserAgency()
                                userAgencyFragment.setTitle("我的代理")
                            }
                            4 -> {
                                userAgencyFragment.mUrl = webMyUserAgency()
                                userAgencyFragment.setTitle("我的代理")
                            }
                        }
                    }
                    // Runs on every success path, so the child rebuilds its header and reloads
                    // with whatever mUrl is now set.
                    userAgencyFragment.refresh()
                }
            })
            .failure {
                // A transport failure shows fixed text, while the error branch below shows the
                // message passed to it.
                mLoading?.setErrorText("请求失败")
                mLoading?.showError()
            }
            .error { _, msg ->
                mLoading?.setErrorText(msg)
                mLoading?.showError()
            }
            .build()
            .post()
    }


    //加载fragment
    private fun toLoadSubFragment() {
        // Places the child into the R.id.userAgency container as its root fragment.
        loadRootFragment(R.id.userAgency, userAgencyFragment)
    }
}
