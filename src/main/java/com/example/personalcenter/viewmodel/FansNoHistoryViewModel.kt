/*
 * Holds the observable fields that a data-bound profile layout reads: avatar, name and level text,
 * four badge flags, and four ranking stat strings. Each Boolean flag drives a paired ObservableInt
 * that reports View.VISIBLE or View.GONE, so code only sets the flag and the bound view shows or
 * hides itself. The stats start as "0", and the hit rate as "0%", so the layout has text before
 * any data arrives.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

class FansNoHistoryViewModel : BaseViewModel() {
    var headImg = StringObservableField()
    var userName = StringObservableField()
    var userLevel = StringObservableField()
    lateinit var isMMembership: BooleanObservableField
    lateinit var mMembershipVisible: ObservableInt
    lateinit var isMPlusMembership: BooleanObservableField
    lateinit var mPlusMembershipVisible: ObservableInt
    lateinit var isExpert: BooleanObservableField
    lateinit var expertVisible: ObservableInt
    lateinit var isAgent: BooleanObservableField
    lateinit var agentVisible: ObservableInt

    //榜单-投稿
    lateinit var releasePreNum: StringObservableField

    //榜单-命中
    lateinit var hitNum: StringObservableField

    //榜单-命中率
    lateinit var hitRate: StringObservableField

    //榜单-拉红
    lateinit var evenRed: StringObservableField

    init {
        // Each flag must be assigned before its ObservableInt, because the ObservableInt
        // constructor registers a callback on the flag, and reading an unassigned lateinit throws.
        isMMembership = BooleanObservableField(false)
        // Passing isMMembership as a dependency means any set() on the flag also fires a change on
        // this field. The overridden get() recomputes the value on every read and ignores the
        // stored int. For example, isMMembership.set(true) makes the binding re-read this field
        // and get View.VISIBLE.
        mMembershipVisible = object : ObservableInt(isMMembership) {
            override fun get(): Int {
                return if (isMMembership.get()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        isMPlusMembership = BooleanObservableField(false)
        mPlusMembershipVisible = object : ObservableInt(isMPlusMembership) {
            override fun get(): Int {
                return if (isMPlusMembership.get()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        isExpert = BooleanObservableField(false)
        expertVisible = object : ObservableInt(isExpert) {
            override fun get(): Int {
                return if (isExpert.get()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        isAgent = BooleanObservableField(false)
        agentVisible = object : ObservableInt(isAgent) {
            override fun get(): Int {
                return if (isAgent.get()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        releasePreNum = StringObservableField("0")
        hitNum = StringObservableField("0")
        hitRate = StringObservableField("0%")
        evenRed = StringObservableField("0")
    }
}
