/*
 * Shows the signed-in user's membership level screen: avatar, name, level badges, membership flags
 * and a progress bar toward the next level, followed by two fixed explanation lists. onViewCreated
 * binds a ProxyClick handler and the view model into the data-binding layout, then fills the view
 * model's observable fields from cached user info and hands hard-coded rows to the two adapters.
 * CacheUtils.getUserInfo is called at most once per fragment instance, through the lazy field, and
 * every later read reuses that result.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.init
import com.example.arouter.utils.BigDecimalUtil
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.adapter.ExpExplainAdapter
import com.example.personalcenter.adapter.LevelExplainAdapter
import com.example.personalcenter.data.ExpExplainBean
import com.example.personalcenter.data.LevelExplainBean
import com.example.personalcenter.databinding.FragmentMembershipLevelBinding
import com.example.personalcenter.viewmodel.MembershipLevelViewModel
import java.util.UUID

class MembershipLevelFragment : BaseVmDbFragment<MembershipLevelViewModel, FragmentMembershipLevelBinding>() {

    private val mLevelExplainAdapter by lazy { LevelExplainAdapter() }
    private val mExpExplainAdapter by lazy { ExpExplainAdapter() }
    /**
     * May be null when no user info is cached, so each read below goes through safe calls or the
     * early return in initUserInfo.
     */
    private val mUserInfoBean by lazy { CacheUtils.getUserInfo() }

    /**
     * Its methods are reached from the layout through the click binding variable set in
     * onViewCreated, not called directly in this class.
     */
    inner class ProxyClick {
        fun back() {
            pop()
        }

        /**
         * The route string must match a path registered with ARouter, or navigation has no target.
         */
        fun goMyVip() {
            ARouter.getInstance()
                .build("/PERSONAL_ROOT/MemberCenterFragment")
                .startNavigation(this@MembershipLevelFragment)
        }
    }

    /**
     * Returns false to the base fragment's immersion-bar hook for this screen.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's click and text expressions resolve through these two variables, so both are
        // set before the init steps fill in values.
        mDatabind!!.click = ProxyClick()
        mDatabind!!.viewModel = mViewModel
        initUserInfo()
        initLevelExplainRecycler()
        initExpExplainRecycler()
    }

    private fun initUserInfo() {
        // random query parameter so the avatar is not served from cache
        mViewModel.headImg.set(mUserInfoBean?.userFaceUrl+"?"+ UUID.randomUUID())
        // A null name stays null, and an empty name becomes the placeholder text; any other name
        // is shown as is.
        mViewModel.userName.set(mUserInfoBean?.userName?.let {
            if (it.isEmpty()) "用户名未设置" else it
        })
        // A string template prints null as "null", so with no cached user both labels read with
        // "null" in place of the level.
        mViewModel.userLevel.set("LV${mUserInfoBean?.level}")
        mViewModel.currentLevelStr.set("当前等级Lv.${mUserInfoBean?.level}")
        mViewModel.isExpert.set(mUserInfoBean?.isExpert ?: false)
        // Each flag is true only when the field equals 1; 0, any other number or a null user all
        // give false.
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
        // isQiumi_2 is reached through a safe call, so a null user yields null, which the == true
        // check treats as hidden.
        if (mUserInfoBean?.isQiumi_2() == true){
            mDatabind?.ivQiumi.visible()
        }else{
            mDatabind?.ivQiumi.gone()
        }
        // Missing user info or a missing exp field leaves the level bar unset, as the upper lines
        // treat it as optional. E.g. exp 150 of nextLevelNeedExp 200 gives 0.75.
        val exp = mUserInfoBean?.exp
        val nextLevelNeedExp = mUserInfoBean?.nextLevelNeedExp
        if (mUserInfoBean == null || exp == null || nextLevelNeedExp == null) return
        var percent =
            BigDecimalUtil.div(exp, nextLevelNeedExp)
        // The user was checked non-null at the early return, and the right-hand label adds one to
        // the level, so level 3 shows "Lv.4" as the next level.
        mDatabind!!.mpLevel.setPercent(
            percent.toFloat(), "Lv.${mUserInfoBean?.level}会员 ${mUserInfoBean?.exp}经验值",
            "Lv.${mUserInfoBean!!.level + 1}会员 ${mUserInfoBean?.nextLevelNeedExp}经验值"
        )
    }

    /**
     * Builds 25 fixed rows in ascending level order; the adapter shows them in the order added, so
     * a new level must be inserted at its place in the sequence.
     */
    private fun initLevelExplainRecycler() {
        mDatabind!!.rvLevelExplain.init(LinearLayoutManager(mActivity), mLevelExplainAdapter)
        var list = ArrayList<LevelExplainBean>()
        list.add(LevelExplainBean("Lv.1", "100", "免费查看球迷广场1单"))
        list.add(LevelExplainBean("Lv.2", "200", "免费查看球迷广场2单"))
        list.add(LevelExplainBean("Lv.3", "400", "免费查看球迷广场3单"))
        list.add(LevelExplainBean("Lv.4", "600", "免费查看球迷广场4单"))
        list.add(LevelExplainBean("Lv.5", "800", "免费查看球迷广场5单"))
        list.add(LevelExplainBean("Lv.6", "1000", "免费查看球迷广场6单"))
        list.add(LevelExplainBean("Lv.7", "1300", "免费查看球迷广场7单"))
        list.add(LevelExplainBean("Lv.8", "1600", "免费查看球迷广场8单"))
        list.add(LevelExplainBean("Lv.9", "2000", "免费查看球迷广场9单"))
        list.add(LevelExplainBean("Lv.10", "2400", "免费查看球迷广场10单"))
        list.add(LevelExplainBean("Lv.11", "2800", "免费查看球迷广场11单"))
        list.add(LevelExplainBean("Lv.12", "3500", "免费查看球迷广场12单"))
        list.add(LevelExplainBean("Lv.13", "4000", "免费查看球迷广场13单"))
        list.add(LevelExplainBean("Lv.14", "5000", "免费查看球迷广场14单"))
        list.add(LevelExplainBean("Lv.15", "6000", "免费查看球迷广场15单"))
        list.add(LevelExplainBean("Lv.16", "7000", "免费查看球迷广场16单"))
        list.add(LevelExplainBean("Lv.17", "8000", "免费查看球迷广场17单"))
        list.add(LevelExplainBean("Lv.18", "9000", "免费查看球迷广场18单"))
        list.add(LevelExplainBean("Lv.19", "10000", "免费查看球迷广场19单"))
        list.add(LevelExplainBean("Lv.20", "15000", "免费查看球迷广场20单"))
        list.add(LevelExplainBean("Lv.21", "20000", "免费查看球迷广场21单"))
        list.add(LevelExplainBean("Lv.22", "25000", "免费查看球迷广场22单"))
        list.add(LevelExplainBean("Lv.23", "30000", "免费查看球迷广场23单"))
        list.add(LevelExplainBean("Lv.24", "35000", "免费查看球迷广场24单"))
        list.add(LevelExplainBean("Lv.25", "50000", "免费查看球迷广场25单"))

        // setList hands the adapter the full list built above.
        mLevelExplainAdapter.setList(list)
    }

    private fun initExpExplainRecycler() {
        mDatabind!!.rvExp.init(LinearLayoutManager(mActivity), mExpExplainAdapter)
        // Turning off nested scrolling keeps this list from taking part in nested scrolling with
        // an enclosing scrolling parent.
        mDatabind!!.rvExp.isNestedScrollingEnabled = false
        var list = ArrayList<ExpExplainBean>()
        list.add(
            ExpExplainBean(
                "什么是经验值",
                "经验值是消费者在球迷帮内根据消费类行为所计算出来的用户价值分。经验值决定球迷帮会员等级，经验值越高球迷帮会员等级越高，所享受的球迷帮会员权益就越多。"
            )
        )
        // The body is one string joined with newline separators, one rule per line.
        list.add(
            ExpExplainBean(
                "如何获得经验值",
                "1.充值会员，经验值+100；\n" +
                        "2.充值球迷币，1Q币=1点经验值；\n" +
                        "3.查看数据模型，经验值+20/次；\n" +
                        "4.查看专家方案，经验值+30/次；\n" +
                        "5.评论，经验值+3/条；\n" +
                        "6.发布预购，经验值+20/场；\n" +
                        "7.每日登录，经验值+5/天；\n" +
                        "8.签到，经验值+5/天；\n" +
                        "9.分享，经验值+15/次（每日最多X次）；\n" +
                        "10.完善邮箱、微信、QQ等个人信息，经验值+50。"
            )
        )
        // Three explanation entries in total; the adapter receives them in this order.
        list.add(ExpExplainBean("升级规则", "升级：当经验值满足更高等级条件时即发生升级。"))
        mExpExplainAdapter.setList(list)
    }

}
