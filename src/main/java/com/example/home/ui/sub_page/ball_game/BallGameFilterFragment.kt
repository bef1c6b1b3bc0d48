/*
 * Lets the user pick ball game titles across two tabs and saves the picks. On view creation it
 * loads the saved picks from the database into mGameDatas and shows their count. Each pick or
 * unpick arrives as a BallGameFilterNumEvent, which updates the list and the count. Complete
 * rewrites the table from the list and closes the page; reset, after confirmation, empties both
 * but keeps the page open. Both post the BallGameFilterEvent message.
 */
package com.example.home.ui.sub_page.ball_game

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import com.example.arouter.database.QiumibangDatabase
import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.arouter.database.ballgame.BallGameTitleDao
import com.example.arouter.ext.showCustomMessage
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.R
import com.example.home.databinding.FragmentBallGameFilterBinding
import com.example.home.ui.bean.BallGameFilterNumEvent
import com.example.home.ui.bean.BallGameResetFilterEvent
import com.example.home.viewmodel.BallGameFilterViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class BallGameFilterFragment : BaseVmDbFragment<BallGameFilterViewModel, FragmentBallGameFilterBinding>() {

    /**
     * The order of these two tab titles fixes tab positions 0 and 1, which map to child fragments
     * created with 1 and 2.
     */
    private val mTitleNames
            : MutableList<String> = mutableListOf<String>("足球", "篮球")
    /**
     * Built on first use, which happens in onViewCreated, so mActivity must be available by then.
     */
    private val mBallGameTitleDao: BallGameTitleDao by lazy {
        QiumibangDatabase.getDatabase(mActivity).ballGameTitleDao()
    }
    /**
     * In-memory working copy of the picks; the database changes only on complete or reset.
     */
    private val mGameDatas: MutableList<BallGameTitleBean> = mutableListOf()


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeadTitle("筛选")
        mDatabind?.setViewModel(mViewModel)
        mDatabind?.setClick(ProxyClick())
        // Reads synchronously. With a null or empty result, mGameDatas stays empty and selectNum
        // keeps whatever value the view model already holds.
        val all = mBallGameTitleDao.getAll()
        if (!all.isNullOrEmpty()) {
            mGameDatas.addAll(all)
            mViewModel.selectNum.set("${mGameDatas.size}")
        }
        initTab()
    }

    private fun initTab() {
        for (i in 0 until mTitleNames.size) {
            val tab = mDatabind?.tlTitle?.newTab()
            tab?.setCustomView(makeTabView(i))
            mDatabind?.tlTitle?.addTab(tab!!)
        }
        mDatabind?.vpMain?.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): androidx.fragment.app.Fragment =
                BallGameFilterChildFragment.newInstance(position + 1)

            override fun getCount(): Int = mTitleNames.size
        }
        mDatabind?.tlTitle?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(tvTitle, true)
                mDatabind?.vpMain?.currentItem = tab.position
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(tvTitle, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Keeps the selected tab in step when the user swipes between pages.
        mDatabind?.vpMain?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener
                (mDatabind?.tlTitle)
        )
        // With only two pages, a limit of 2 keeps both child pages created while either one is
        // shown.
        mDatabind?.vpMain?.offscreenPageLimit = 2
        // TabLayout selects the first added tab before this listener is attached, so onTabSelected
        // never styled it; this step applies the selected style by hand.
        val tabAt = mDatabind?.tlTitle?.getTabAt(0)
        val tvTitle = tabAt?.customView?.findViewById<TextView>(R.id.tvTitle)
        tabSelectedStyle(tvTitle, true)
        mDatabind?.vpMain?.currentItem = 0
    }

    /**
     * Each tab starts in color_666666 with the title for its position; size and weight come from
     * the layout until tabSelectedStyle runs.
     */
    private fun makeTabView(position: Int): View {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_ball_game_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setTextColor(ContextCompat.getColor(this.mActivity, com.example.arouter.R.color.color_666666))
        tvTitle.text = mTitleNames[position]
        return view
    }

    /**
     * Selected means 18sp bold in color_333333, unselected means 14sp normal in color_666666; a
     * null view is skipped.
     */
    private fun tabSelectedStyle(textView: TextView?, select: Boolean) {
        if (select) {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView?.setTextColor(ContextCompat.getColor(this.mActivity, com.example.arouter.R.color.color_333333))
        } else {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(ContextCompat.getColor(this.mActivity, com.example.arouter.R.color.color_666666))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ballGameFilterNumResult(event: BallGameFilterNumEvent) {
        val status = event.status
        val bean = event.bean
        val type = event.type
        if (status) {
            mGameDatas.add(bean)
        } else {
            mGameDatas.removeAll { bean.titleId == it.titleId && type == it.type }
        }
        mViewModel.selectNum.set("${mGameDatas.size}")
    }

    inner class ProxyClick {
        fun complete() {
            val ballGameTitleDao = mBallGameTitleDao
            // Deletes all rows before inserting, so the table ends up holding exactly the current
            // list, in list order; an empty list leaves the table empty.
            ballGameTitleDao.deleteAll()
            if (mGameDatas.isNotEmpty()) {
                for (index in mGameDatas.indices) {
                    val bean = mGameDatas[index]
                    ballGameTitleDao.insert(bean)
                }
            }
            EventBus.getDefault().post(MessageWrap.getInstance("BallGameFilterEvent"))
            pop()
        }

        fun reset() {
            // Nothing changes unless the user confirms. Then the count, table and list are
            // cleared, a BallGameResetFilterEvent is posted, and the same BallGameFilterEvent
            // message as in complete follows, while this page stays open.
            showCustomMessage(
                message = "是否重置筛选条件？",
                positiveAction = {
                    mViewModel.selectNum.set("0")
                    val ballGameTitleDao = mBallGameTitleDao
                    ballGameTitleDao.deleteAll()
                    mGameDatas.clear()
                    EventBus.getDefault().post(BallGameResetFilterEvent())
                    EventBus.getDefault().post(MessageWrap.getInstance("BallGameFilterEvent"))
                }
            )
        }
    }
}
