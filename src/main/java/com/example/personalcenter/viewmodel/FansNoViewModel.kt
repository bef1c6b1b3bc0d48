/*
 * Backs a fan-profile layout through data binding with user identity text, four badge flags with
 * derived visibility, fan stats, ranking numbers, a starter-gift title and content, and level
 * notes. Each visibility field is a computed ObservableInt that depends on its flag, so setting
 * the flag is enough to show or hide its badge. Every string starts with a placeholder such as
 * "0", "0/0" or empty text, so bound views have content before data loads.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

class FansNoViewModel : BaseViewModel() {
    var headImg = StringObservableField();
    var userName = StringObservableField();
    var userLevel = StringObservableField();
    lateinit var isMMembership: BooleanObservableField
    lateinit var mMembershipVisible: ObservableInt
    lateinit var isMPlusMembership: BooleanObservableField
    lateinit var mPlusMembershipVisible: ObservableInt
    lateinit var isExpert: BooleanObservableField
    lateinit var expertVisible: ObservableInt
    lateinit var isAgent: BooleanObservableField
    lateinit var agentVisible: ObservableInt

    //陪伴天数
    lateinit var fansDays: StringObservableField

    //粉丝分数
    lateinit var fansScore: StringObservableField
    lateinit var fansNum: StringObservableField

    //榜单-投稿
    lateinit var releasePreNum: StringObservableField

    //榜单-命中
    lateinit var hitNum: StringObservableField

    //榜单-累计查看
    lateinit var viewNum: StringObservableField

    //新手礼包
    lateinit var giftTitle: StringObservableField
    /**
     * Like giftTitle, this starts with fixed default text in init, so the gift section shows text
     * even if it is never set.
     */
    lateinit var giftContent: StringObservableField

    //等级说明
    lateinit var levelExplain: StringObservableField

    // hit rate, "hits/pre-orders" and the days left at the current ladder level, set by FansNoFragment
    val winningRating = StringObservableField("0")
    /**
     * This starts as "0/0", in the same hits-over-pre-orders form it later holds. endureTime
     * starts empty, so its view shows nothing until it is set.
     */
    val numberOfRecommendations = StringObservableField("0/0")
    val endureTime = StringObservableField("")

    init {
        isMMembership = BooleanObservableField(false)
        // This follows the same derived pattern as the other badges. A change to isMMembership
        // notifies this field, and get() maps true to View.VISIBLE and false to View.GONE instead
        // of returning a stored int, so calling set() on this field directly does not change what
        // the view shows.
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
        // The counters get their "0" defaults here rather than at declaration because they are
        // lateinit. Assigning them in init lets the first binding pass read them without an
        // uninitialized-property exception.
        fansDays = StringObservableField("0")
        fansScore = StringObservableField("0")
        fansNum = StringObservableField("0")
        releasePreNum = StringObservableField("0")
        hitNum = StringObservableField("0")
        viewNum = StringObservableField("0")
        giftTitle = StringObservableField("新手礼包")
        giftContent = StringObservableField("7天M会员")
        levelExplain = StringObservableField("")
    }
}
