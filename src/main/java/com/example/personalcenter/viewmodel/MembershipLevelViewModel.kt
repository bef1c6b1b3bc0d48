package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * 描述：会员等级viewModel
 */
class MembershipLevelViewModel : BaseViewModel() {
    //头像
    var headImg = StringObservableField()

    //用户名
    var userName = StringObservableField()

    //会员等级
    var userLevel = StringObservableField()

    //是否M会员
    var isMMembership = BooleanObservableField(false)

    //M会员是否显示
    var mMembershipVisible = object : ObservableInt(isMMembership) {
        // Computed on every read, so the stored int is never used. Passing isMMembership to the
        // constructor makes bindings re-read it when the flag changes.
        override fun get(): Int = if (isMMembership.get()) View.VISIBLE else View.GONE
    }

    //是否M＋会员
    var isMPlusMembership = BooleanObservableField(false)

    //M＋会员是否显示
    var mPlusMembershipVisible = object : ObservableInt(isMPlusMembership) {
        override fun get(): Int = if (isMPlusMembership.get()) View.VISIBLE else View.GONE
    }

    //是否专家
    var isExpert = BooleanObservableField(false)

    //专家是否显示
    var expertVisible = object : ObservableInt(isExpert) {
        override fun get(): Int = if (isExpert.get()) View.VISIBLE else View.GONE
    }

    //是否机构代理
    var isAgent = BooleanObservableField(false)

    //机构代理是否显示
    var agentVisible = object : ObservableInt(isAgent) {
        // Same pattern: shown only while isAgent is true, otherwise gone.
        override fun get(): Int = if (isAgent.get()) View.VISIBLE else View.GONE
    }

    //当前等级
    var currentLevelStr = StringObservableField()
}
