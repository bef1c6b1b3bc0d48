/*
 * Shows a World Cup match schedule under a calendar and reloads the match list whenever a calendar
 * day is selected. onViewCreated marks the match days on the calendar, registers the selection
 * listener, sets up the list, then loads either the opening day or today. getData and followMatch
 * each build a JSON body, sign that same JSON text, post it inside lifecycleScope, and write the
 * result into the one shared adapter. The follow toggle also needs a cached login token before any
 * request is sent.
 */
package com.example.home.ui.sub_page.ball_news.child.worldcup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.bean.BallGameBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showNormalImage
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentWorldCupScheduleBinding
import com.example.home.ui.adapter.WorldCupScheduleAdapter
import com.example.home.viewmodel.WorldCupScheduleViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 卡塔尔世界杯赛程，点击日历上的日期会刷新当天的比赛数据
 */
class WorldCupScheduleFragment : BaseVmDbFragment<WorldCupScheduleViewModel, FragmentWorldCupScheduleBinding>() {


    /**
     * The single adapter used by the list setup, both click handlers, getData and followMatch;
     * lazy, so it is built on first access.
     */
    val mWorldCupScheduleAdapter: WorldCupScheduleAdapter by lazy { WorldCupScheduleAdapter() }


    /**
     * 开赛前进入时日历跳到开赛日，否则显示今天的赛程
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeadTitle("2022世界杯赛程")

        // Scheme marks are set before the listener and the first fetch, so the calendar is already
        // marked when data starts loading.
        setWorldCupDay()
        // Every selection callback fetches that day's matches, whatever the isClick flag says, so
        // each selected day replaces the list.
        mDatabind?.calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            /**
             *  监听点击日期  每次选中日历都会刷新下面的数据
             */
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                getData(calendar.year, calendar.month, calendar.day)
            }
        })
        initScheduleRecycler()


        // These are today's year, month and day as the calendar view reports them, not the
        // selected day.
        val currentYear: Int = mDatabind!!.calendarView.curYear
        val curMonth: Int = mDatabind!!.calendarView.curMonth
        val curDay: Int = mDatabind!!.calendarView.curDay
        // True on or before the hard-coded opening day. For example, year 2022, month 11, day 30
        // fails both month tests and takes the else branch; month 10 passes curMonth < 11.
        if (currentYear < 2022 || (currentYear == 2022 && (curMonth < 11 || (curMonth == 11 && curDay <= 21)))) {
            //开赛前进入 日历跳到开赛日2022年11月21日 并显示当天的赛程
            mDatabind?.calendarView?.scrollToCalendar(2022, 11, 21, false)
            getData(2022, 11, 21)
        } else {
            // After the opening day the list starts on today, which may lie outside the marked
            // match days and then shows the empty view.
            getData(mDatabind!!.calendarView.curYear, mDatabind!!.calendarView.curMonth, mDatabind!!.calendarView.curDay)
        }


    }

    private fun initScheduleRecycler() {
        mDatabind?.rvMatch?.run {
            init(LinearLayoutManager(mActivity), mWorldCupScheduleAdapter)
        }

        // Tapping a row opens the match detail route, passing the row's id and matchSportType as
        // extras.
        mWorldCupScheduleAdapter.setNbOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val data = mWorldCupScheduleAdapter.getItem(i)
            val navigation = ARouter
                .getInstance()
                .build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId", data.id)
                .withInt("matchSportType", data.matchSportType)
            navigation.startNavigation(this@WorldCupScheduleFragment)
        }
        // item子控件 添加提醒
        mWorldCupScheduleAdapter.setNbOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val data = mWorldCupScheduleAdapter.getItem(i)
            when (view.id) {
                R.id.flRemind -> {
                    // A null or empty token counts as logged out, so the user gets a toast and no
                    // request is made.
                    val token = CacheUtils.getToken()
                    if (token.isNullOrEmpty()) {
                        toast("请先登录")
                    } else {
                        followMatch(data, i)
                    }

                }
            }
        }
    }

    /**
     * 关注赛事
     */
    private fun followMatch(item: BallGameBean.Data, position: Int) {
        // The current follow state goes to the server as-is; the local flag flips only after the
        // request succeeds.
        val status = item.haveFollow
        val id = item.id
        val matchSportType = item.matchSportType

        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("matchSportType", matchSportType)
        jsonObject.put("status", status)
        // The signature is computed from the exact JSON text passed to addAll, so the body and the
        // sign come from one string.
        val sign = SignUtils.getSign(jsonObject.toString(), "sign")
        lifecycleScope.launch {
            val awaitResult = RxHttp.postJson("/app/matchWrite/userFollowMatch")
                .addAll(jsonObject.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // Flips 0 to 1; any other value, not only 1, becomes 0.
                    if (status == 0) {
                        item.haveFollow = 1
                    } else {
                        item.haveFollow = 0
                    }
                    // Replacing the row at position makes the adapter rebind it, so the reminder
                    // control redraws with the new state.
                    mWorldCupScheduleAdapter.setData(position, item)
                }
            // On failure haveFollow is left unchanged and only the error message is shown.
            awaitResult.onFailure {
                toast(it.getErrorMsg())
            }
        }
    }


    /**
     * 根据日期获取比赛数据
     */
    private fun getData(year: Int, month: Int, day: Int) {
        val jsonObject = JSONObject()
        // Month and day are not zero-padded, so month 12, day 5 gives "2022-12-5".
        jsonObject.put("value", "$year-$month-$day")
        val sign = SignUtils.getSign(jsonObject.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("app/match/getWorldCupMatchList")
                .addAll(jsonObject.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<BallGameBean>() {})
                .awaitResult {

                    //设置新数据
                    mWorldCupScheduleAdapter.setList(it.list)
                    // The list is already replaced before this check, so old rows disappear even
                    // when the new day has no matches.
                    if (it.list.isNullOrEmpty()) {
                        // A fresh empty view is inflated on every empty response, with no parent,
                        // and handed to the adapter to show while the list is empty.
                        val emptyView: View = LayoutInflater.from(mActivity).inflate(com.example.arouter.R.layout.layout_empty, null)
                        val ivEmpty = emptyView.findViewById<ImageView>(com.example.arouter.R.id.ivEmpty)
                        ivEmpty.showNormalImage(R.drawable.ic_world_cup_nodata)
                        val tvEmpyt = emptyView.findViewById<TextView>(com.example.arouter.R.id.tvEmpty)
                        tvEmpyt.text = "当天暂无比赛信息"
                        mWorldCupScheduleAdapter.setEmptyView(emptyView)
                    }
                }.onFailure {
                    // The previous day's matches no longer match the selected date.
                    mWorldCupScheduleAdapter.setList(null)
                    toast(it.getErrorMsg())
                }

        }

    }


    private fun setWorldCupDay() {
        // LinkedHashMap keeps the 28 match days in insertion order, and each key is that
        // Calendar's own toString(), the key form setSchemeDate receives.
        val map: MutableMap<String, Calendar> = LinkedHashMap()
        map[getSchemeCalendar(2022, 11, 21).toString()] = getSchemeCalendar(2022, 11, 21)
        map[getSchemeCalendar(2022, 11, 22).toString()] = getSchemeCalendar(2022, 11, 22)
        map[getSchemeCalendar(2022, 11, 23).toString()] = getSchemeCalendar(2022, 11, 23)
        map[getSchemeCalendar(2022, 11, 24).toString()] = getSchemeCalendar(2022, 11, 24)
        map[getSchemeCalendar(2022, 11, 25).toString()] = getSchemeCalendar(2022, 11, 25)
        map[getSchemeCalendar(2022, 11, 26).toString()] = getSchemeCalendar(2022, 11, 26)
        map[getSchemeCalendar(2022, 11, 27).toString()] = getSchemeCalendar(2022, 11, 27)
        map[getSchemeCalendar(2022, 11, 28).toString()] = getSchemeCalendar(2022, 11, 28)
        map[getSchemeCalendar(2022, 11, 29).toString()] = getSchemeCalendar(2022, 11, 29)
        map[getSchemeCalendar(2022, 11, 30).toString()] = getSchemeCalendar(2022, 11, 30)
        map[getSchemeCalendar(2022, 12, 1).toString()] = getSchemeCalendar(2022, 12, 1)
        map[getSchemeCalendar(2022, 12, 2).toString()] = getSchemeCalendar(2022, 12, 2)
        map[getSchemeCalendar(2022, 12, 3).toString()] = getSchemeCalendar(2022, 12, 3)
        map[getSchemeCalendar(2022, 12, 4).toString()] = getSchemeCalendar(2022, 12, 4)
        map[getSchemeCalendar(2022, 12, 5).toString()] = getSchemeCalendar(2022, 12, 5)
        map[getSchemeCalendar(2022, 12, 6).toString()] = getSchemeCalendar(2022, 12, 6)
        map[getSchemeCalendar(2022, 12, 7).toString()] = getSchemeCalendar(2022, 12, 7)
        map[getSchemeCalendar(2022, 12, 8).toString()] = getSchemeCalendar(2022, 12, 8)
        map[getSchemeCalendar(2022, 12, 9).toString()] = getSchemeCalendar(2022, 12, 9)
        map[getSchemeCalendar(2022, 12, 10).toString()] = getSchemeCalendar(2022, 12, 10)
        map[getSchemeCalendar(2022, 12, 11).toString()] = getSchemeCalendar(2022, 12, 11)
        map[getSchemeCalendar(2022, 12, 12).toString()] = getSchemeCalendar(2022, 12, 12)
        map[getSchemeCalendar(2022, 12, 13).toString()] = getSchemeCalendar(2022, 12, 13)
        map[getSchemeCalendar(2022, 12, 14).toString()] = getSchemeCalendar(2022, 12, 14)
        map[getSchemeCalendar(2022, 12, 15).toString()] = getSchemeCalendar(2022, 12, 15)
        map[getSchemeCalendar(2022, 12, 16).toString()] = getSchemeCalendar(2022, 12, 16)

        map[getSchemeCalendar(2022, 12, 17).toString()] = getSchemeCalendar(2022, 12, 17)
        map[getSchemeCalendar(2022, 12, 18).toString()] = getSchemeCalendar(2022, 12, 18)
        //给有比赛的日期加上标记
        mDatabind?.calendarView?.setSchemeDate(map)
    }


    /**
     * Sets only year, month and day; no scheme colour or text is added here, so how a marked day
     * looks is left to the calendar view.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

}
