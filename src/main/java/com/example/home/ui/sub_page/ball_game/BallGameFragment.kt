/*
 * Shows the ball-game screen as a tab strip over a ViewPager. Both are driven by one title list:
 * four fixed entries followed by the rows stored in the ball-game title table. Each resume sends
 * subscription requests for the "football" and "basketball" topics and only logs the result.
 * Event-bus messages either post the current user info to the view model or, for the filter event,
 * rebuild the tabs and jump to the last one. In initTab, setBasicTitle must fill the list before
 * the adapter is attached to the pager.
 */
package com.example.home.ui.sub_page.ball_game

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.database.QiumibangDatabase
import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.arouter.database.ballgame.BallGameTitleDao
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.MqttClientUtils
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseApp
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.LogUtils
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.FragmentBallGameBinding
import com.example.home.ui.adapter.TabViewStateAdapter
import com.example.home.ui.bean.HomeChild
import com.example.home.viewmodel.BallGameViewModel
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

@BindEventBus
class BallGameFragment : BaseVmDbFragment<BallGameViewModel, FragmentBallGameBinding>(),
    HomeChild<BallGameFragment> {

    override fun onPageRefresh() {
        super<HomeChild>.onPageRefresh()
    }

    /**
     * The client is created lazily from the application instance, not from this fragment's
     * context.
     */
    private val mMqttClientUtils: MqttClientUtils by lazy { MqttClientUtils.getInstance(BaseApp.instance) }
    private var mBorInfo: BottomBorInfo? = null
    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): BallGameFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return mBorInfo
    }

    /**
     * This list is shared by the tab strip, makeTabView (which reads it by index) and the pager
     * adapter. Only setBasicTitle refills it.
     */
    private val mTitleNames: MutableList<BallGameTitleBean> = mutableListOf()
    private val mAdapter: TabViewStateAdapter by lazy {
        TabViewStateAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
    }
    private val mBallGameTitleDao: BallGameTitleDao by lazy {
            QiumibangDatabase.getDatabase(mActivity).ballGameTitleDao()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        initTab()
        mViewModel.mUserInfo.postValue(UserInfoManger.userInfo)
    }

    /**
     * The subscription requests are repeated on every resume, not once per view. Success and
     * failure are only logged.
     */
    override fun onResume() {
        super.onResume()
        mMqttClientUtils.subscribeMQTT("football",0,object : IMqttActionListener{
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Log.d("mqtt_football","onSuccess1: 足球订阅成功")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Log.d("mqtt_football","onFailure1: 足球订阅失败")
            }
        })
        mMqttClientUtils.subscribeMQTT("basketball",0,object : IMqttActionListener{
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Log.d("mqtt_basketball","onSuccess1: 篮球订阅成功")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Log.d("mqtt_basketball","onFailure1: 篮球订阅失败")
            }
        })
    }

    /**
     * Rebuilds the list in place: four fixed titles, each with id "0", then every stored row in
     * DAO order. For example, three stored rows give seven tabs, with the stored ones at indices 4
     * to 6. The list must be complete before the tab loop, because makeTabView indexes into it,
     * and it is handed to the adapter last.
     */
    private fun setBasicTitle(){
        if (mTitleNames.isNotEmpty())
            mTitleNames.clear()
        mTitleNames.add(BallGameTitleBean("0","关注"))
        mTitleNames.add(BallGameTitleBean("0","热门"))
        mTitleNames.add(BallGameTitleBean("0","足球"))
        mTitleNames.add(BallGameTitleBean("0","篮球"))
        val list = mBallGameTitleDao.getAll()
        // This check covers both a null result and an empty list. In either case only the four
        // fixed tabs remain.
        if (list?.isNullOrEmpty() == false) {
            list.forEach {
                mTitleNames.add(it)
            }
        }
        mDatabind?.tlTitle?.removeAllTabs()
        for (i in mTitleNames.indices) {
            mDatabind?.tlTitle?.newTab()?.also { tab ->
                tab.customView = makeTabView(i)
                mDatabind?.tlTitle?.addTab(tab)
            }
        }
        mAdapter.setList(mTitleNames)
    }

    private val eventMsg = listOf("RequiredUserInfo","RequiredUserInfoUpData","UserLogOut")
    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        LogUtils.d("onHandMessage","handMessage eventMsg == ${msg?.message}")
        // A null message becomes the empty string, which is not in eventMsg, so nothing is posted.
        if(eventMsg.contains(msg?.message ?: ""))
        {
            LogUtils.d("onHandMessage","handMessage eventMsg == ${UserInfoManger.userInfo}")
            mViewModel.mUserInfo.postValue(UserInfoManger.userInfo)
        }
        // The last index is the last stored row. With no stored rows it is the fourth fixed tab.
        // The tab is styled directly because the rebuilt tab views start with no selection
        // styling.
        if(msg?.message == "BallGameFilterEvent"){
            setBasicTitle()
            val tab = mDatabind?.tlTitle?.getTabAt(mTitleNames.size - 1)
            val tabTextView: TextView? = tab?.customView?.findViewById(R.id.tvTitle)
            tabSelectedStyle(tabTextView,true)
            mDatabind?.vpMain?.currentItem = mTitleNames.size - 1
        }
    }
    private fun initTab() {
        setBasicTitle()
        mDatabind?.vpMain?.adapter = mAdapter
        // Selecting a tab recolours its title, moves the pager to the tab's position and reports
        // the selection to the analytics helper. Deselecting it only restores the unselected
        // colour.
        mDatabind?.tlTitle?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(textView, true)
                mDatabind?.vpMain?.currentItem = tab.position
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(textView, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // This makes pager swipes select the matching tab, which in turn runs the tab listener
        // above.
        mDatabind?.vpMain?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                mDatabind?.tlTitle
            )
        )

        // 设置默认选中项
        mDatabind?.vpMain?.currentItem = 2
    }

    private fun makeTabView(position: Int): View {
        // The view is inflated with no parent. The position must be a valid index into
        // mTitleNames.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ball_game_title, null)
        view.findViewById<TextView>(R.id.tvTitle).text = mTitleNames[position].titleName
        return view
    }

    /**
     * Both branches set the same size and typeface. Only the colour differs between the selected
     * and unselected states.
     */
    private fun tabSelectedStyle(textView: TextView?, select: Boolean) {
        if (select) {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_333333
                )
            )
        } else {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_666666
                )
            )
        }
    }
    override fun onBackPressedSupport(): Boolean {
        return false
    }
    inner class ProxyClick {

        fun goPersonal(v: View) {
            // Repeated clicks on the same view within the debounce window are ignored before the
            // login token is requested.
            if (DebouncingUtils.isValid(v)){
                OauthUtils.getInstance(this@BallGameFragment).getLoginToken()
            }
        }
        fun goBallGameFilter(){
            ARouter.getInstance().build("/HOME_Root/BALL_GAME_FILTER").startNavigation(this@BallGameFragment)
        }
    }

    companion object {
        fun newInstance() = BallGameFragment()
    }
}
