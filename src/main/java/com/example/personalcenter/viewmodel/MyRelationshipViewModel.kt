/*
 * Holds bindable profile fields and four role flags, each paired with an ObservableInt whose get()
 * maps the flag to View.VISIBLE or View.GONE. Each of these objects is built with its flag as a
 * dependency, so a change to the flag tells bindings to read the derived value again. Its own
 * stored int is never used.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * 描述：我的关系viewModel
 */
class MyRelationshipViewModel : BaseViewModel() {
    //头像
    var headImg = StringObservableField()

    //用户名
    var userName = StringObservableField()

    //用户级别
    var userLevel = StringObservableField()

    /**
     * Starts false, so mMembershipVisible starts as View.GONE.
     */
    var isMMembership = BooleanObservableField(false)

    /**
     * The get() override makes this follow isMMembership: View.VISIBLE when true, View.GONE
     * otherwise. The constructor argument tells bindings to refresh when the flag changes.
     */
    var mMembershipVisible = object : ObservableInt(isMMembership) {
        override fun get(): Int = if (isMMembership.get()) View.VISIBLE else View.GONE
    }

    var isMPlusMembership = BooleanObservableField(false)

    /**
     * For example, isMPlusMembership.set(true) makes this return View.VISIBLE, and set(false)
     * gives View.GONE.
     */
    var mPlusMembershipVisible = object : ObservableInt(isMPlusMembership) {
        override fun get(): Int = if (isMPlusMembership.get()) View.VISIBLE else View.GONE
    }

    var isExpert = BooleanObservableField(false)

    var expertVisible = object : ObservableInt(isExpert) {
        override fun get(): Int = if (isExpert.get()) View.VISIBLE else View.GONE
    }

    /**
     * Starts false, and agentVisible follows it in the same way.
     */
    var isAgent = BooleanObservableField(false)

    var agentVisible = object : ObservableInt(isAgent) {
        override fun get(): Int = if (isAgent.get()) View.VISIBLE else View.GONE
    }
}
