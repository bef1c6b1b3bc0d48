/*
 * Holds bindable profile data for the fan page: avatar, nickname and level text, plus four yes/no
 * badges. Each badge flag is paired with an ObservableInt that depends on it and turns true into
 * VISIBLE and false into GONE. Setting a flag is enough to update the view bound to that badge.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

// 成为车粉
class BecomeFanViewModel : BaseViewModel() {
    // 用户头像
    var headImg = StringObservableField()
    // 用户昵称
    var userName = StringObservableField()
    // 成为车粉等级
    var userLevel = StringObservableField()

    // M会员
    var isMMembership = BooleanObservableField(false)
    /**
     * Every badge flag starts false, so all badges are hidden until one is set.
     */
    var mMembershipVisible = object : ObservableInt(isMMembership) {
        override fun get() = if (isMMembership.get()) View.VISIBLE else View.GONE
    }
    // M+会员
    var isMPlusMembership = BooleanObservableField(false)
    var mPlusMembershipVisible = object : ObservableInt(isMPlusMembership) {
        override fun get() = if (isMPlusMembership.get()) View.VISIBLE else View.GONE
    }

    // 专家
    var isExpert = BooleanObservableField(false)
    var expertVisible = object : ObservableInt(isExpert) {
        override fun get() = if (isExpert.get()) View.VISIBLE else View.GONE
    }

    // 跑手
    var isAgent = BooleanObservableField(false)
    var agentVisible = object : ObservableInt(isAgent) {
        override fun get() = if (isAgent.get()) View.VISIBLE else View.GONE
    }

}
