/*
 * Header view for the user's arena page. It inflates a layout, then fills a status label, a stats
 * grid, an honor list, a radar chart and a bonus panel from models the owner pushes in. A radio
 * group switches between day, week and month, an options picker chooses an entry from the date
 * model's list, and in week mode a TabLayout lists the periods of that entry. Choices reach the
 * owner through onChangeDurationType and onChangeDuration. The view starts hidden, and onNotify
 * shows it only once notifyData, notifyUserArenaInfo and notifyDateModel have each stored a
 * non-null model.
 */
package com.example.arouter.my_lei_tai

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.R
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.my_lei_tai.model.ArenaHistoryTotalVo
import com.example.arouter.my_lei_tai.model.DateTypeController
import com.example.arouter.my_lei_tai.model.DateTypeModel
import com.example.arouter.my_lei_tai.model.DateWeekType
import com.example.arouter.my_lei_tai.model.HonorList
import com.example.arouter.my_lei_tai.model.MyLeiTaiModel
import com.example.arouter.my_lei_tai.model.ThisDurationCol
import com.example.arouter.my_lei_tai.model.UserArenaInfo
import com.example.arouter.my_lei_tai.widgets.lei_radar_chart.LeiRadarView
import com.example.arouter.my_lei_tai.widgets.lei_radar_chart.RadarEntity
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.global.AppGlobals
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.framework.utils.coment_list_adapter.ListAdapter
import com.example.framework.widget.JsViewFrame
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

/**
 * ================================================
 * 雷台我的头部
 * ================================================
 */
class MyLeiTaiHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle), TabLayout.OnTabSelectedListener {

    private val mDate: TextView
    private val mDataLay: View
    private val mDurationType: RadioGroup
    private val mHonor: ListView
    private val mDuration: TabLayout
    private val thisDurationCol: GridView
    private val allShareBonus: TextView
    private val mRadarChartV2: LeiRadarView
    private val mInToLeiHome: View
    private var myBonusLay: View
    private var mReward: View
    private var mGetReward: TextView
    private var authorBouns: View
    private val mHonorBroad: View
    private val mStatusText: TextView

    private var mHonorAdapter: ListAdapter<HonorList>? = null
    private var mThisDurationColAdapter: ListAdapter<ThisDurationCol>? = null
    private val mChartData = mutableListOf<RadarEntity>()
    private val mDateTypeList = mutableListOf<DateTypeController>()
    /**
     * Stays -1 until initDate finds a non-empty list. The date click listener is only attached
     * after that, so the picker and tab code always read an index of 0 or more.
     */
    private var mDateTypeListSelectIndex = -1
    private var mTimePicker: OptionsPickerView<DateTypeController>? = null
    /**
     * Receives the chosen DateTypeController. In week mode it receives the matchForecast element
     * of the selected tab instead, which is null when matchForecast is null.
     */
    var onChangeDuration: ((DateTypeController?) -> Unit)? = null

    //日周月切换
    var onChangeDurationType: ((Int) -> Unit)? = null
    /**
     * onNotify keeps the header hidden while any of these three models is null.
     */
    private var myLeiTaiModel: MyLeiTaiModel? = null
    private var mUserArenaInfo: UserArenaInfo? = null
    private var mDateTypeModel: DateTypeModel? = null


    /**
     * These accessors expose inner views so the owner can attach its own click handlers and change
     * their state.
     */
    fun authorBouns(): View {
        return authorBouns
    }

    fun rewardRecord(): View {
        return mReward
    }

    fun getReward(): TextView {
        return mGetReward
    }

    fun myBonusLay(): View {
        return myBonusLay
    }

    fun inToLeiHome(): View {
        return mInToLeiHome
    }


    init {
        View.inflate(context, R.layout.my_lei_tai_header, this)
        mHonorBroad = findViewById(R.id.mHonorBroad)
        mStatusText = findViewById(R.id.mStatusText)
        authorBouns = findViewById(R.id.authorBouns)
        mGetReward = findViewById(R.id.mGetReward)
        mReward = findViewById(R.id.mRewardRecord)
        myBonusLay = findViewById(R.id.myBonusLay)
        mInToLeiHome = findViewById(R.id.mInToLeiHome)
        mRadarChartV2 = findViewById(R.id.mRadarChartV2)
        allShareBonus = findViewById(R.id.allShareBonus)
        mDate = findViewById(R.id.mData)
        mDataLay = findViewById(R.id.mDataLay)
        mDurationType = findViewById(R.id.mDurationType)
        mHonor = findViewById(R.id.mHonor)
        mDuration = findViewById(R.id.mDuration)
        thisDurationCol = findViewById(R.id.thisDurationCol)

        // The tab listener is registered before initDurationType runs, because that call already
        // drives mDuration through the radio listener.
        mDuration.addOnTabSelectedListener(this)

        // initDurationType's check() fires its listener during construction, before any
        // onChangeDurationType can be assigned, so the initial day selection is not reported to
        // the owner.
        initHonorAdapter()
        initDurationType()
        initThisDurationColAdapter()
        // Hidden until onNotify finds all three models present.
        gone()
    }


    /***
     * 日周月类型按钮
     */
    private fun initDurationType() {
        // Clearing first keeps a repeated call from adding duplicate buttons.
        mDurationType.removeAllViews()
        mDurationType.addView(createDurationTypeBtn(DateTypeController.mDurationTypeDay))
        mDurationType.addView(createDurationTypeBtn(DateTypeController.mDurationTypeWeek))
        mDurationType.addView(createDurationTypeBtn(DateTypeController.mDurationTypeMouth))
        // checkedId equals the type constant, because createDurationTypeBtn sets each button's id
        // to its type. Only week mode shows the period tabs.
        mDurationType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == DateTypeController.mDurationTypeWeek) {
                mDuration.visibleAlphaAnimation()
            } else {
                mDuration.goneAlphaAnimation()
            }
            onChangeDurationType?.invoke(checkedId)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        mDurationType.check(DateTypeController.mDurationTypeDay)
    }

    private fun createDurationTypeBtn(mType: Int): View {
        // Inflated with a null parent, so the RadioGroup applies its own layout params on addView.
        @SuppressLint("InflateParams") val view = inflate(context, R.layout.my_lei_tai_header_duration_mtype_item, null) as RadioButton
        // An unknown type gets an empty label but still receives the type as its id.
        view.text = when (mType) {
            DateTypeController.mDurationTypeDay -> "日榜"
            DateTypeController.mDurationTypeWeek -> "周榜"
            DateTypeController.mDurationTypeMouth -> "月榜"
            else -> ""
        }
        // The button id equals its type (day, week, month), so checkedId and
        // checkedRadioButtonId are compared against these types throughout the class.
        view.id = mType
        return view
    }

    fun duration(): TabLayout {
        return mDuration
    }

    fun durationType(): RadioGroup {
        return mDurationType
    }

    /***
     * 初始化日期选择器
     */
    private fun initDate() {
        // Each new date model replaces the list and resets the selection to its first entry.
        mDateTypeList.clear()
        mDateTypeModel?.list?.let {
            mDateTypeList.addAll(it)
        }
        if (mDateTypeList.isEmpty()) {
            mDate.gone()
        } else {
            mDate.visible()
            mDateTypeListSelectIndex = 0
            mDateTypeList.forEach {
                // Each entry is told the current mode, so its toString, used both for the label
                // and for the picker rows, formats for day, week or month.
                it.setDateType(mDurationType.checkedRadioButtonId)
            }
            mDate.text = mDateTypeList[mDateTypeListSelectIndex].toString()
            // The click listener is attached only when there are entries to pick from.
            mDataLay.setOnClickListener {
                showDate()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // In week mode this rebuilds the tabs. Adding the first tab selects it and calls
            // onTabSelected, so onChangeDuration fires for period 0, and the whole entry is
            // reported below only when no tab was added.
            initWeekDuration()
            if (mDuration.tabCount == 0) onChangeDuration?.invoke(mDateTypeList[mDateTypeListSelectIndex])
        }
    }

    private fun showDate() {
        // The mode may have changed since initDate ran, so the entries are updated again before
        // the picker shows them.
        mDateTypeList.forEach {
            it.setDateType(mDurationType.checkedRadioButtonId)
        }
        if (mTimePicker == null) {
            // The picker is built once. Its callback reads the list, the index and the checked
            // mode at selection time, not at build time.
            mTimePicker = OptionsPickerBuilder(context) { _, options1, _, _ ->
                mDateTypeListSelectIndex = options1
                mDate.text = mDateTypeList[mDateTypeListSelectIndex].toString()
                // In week mode initWeekDuration rebuilds the tabs, and adding the first tab
                // reports period 0. The other modes report the whole entry and refresh the honors
                // here, because initWeekDuration returns early for them.
                if (mDurationType.checkedRadioButtonId == DateTypeController.mDurationTypeWeek) {
                    initWeekDuration()
                } else {
                    onChangeDuration?.invoke(mDateTypeList[mDateTypeListSelectIndex])
                    notifyHonorAdapter()
                }
                false
            }.setSelectOptions(mDateTypeListSelectIndex).setTitleText("日期选择").setCancelColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_999999)).setContentTextSize(14).setSubmitColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_999999)).setSubCalSize(12).setTitleBgColor(Color.WHITE).build()
        }
        // Rows are set on every show, so a list replaced by notifyDateModel is reflected.
        mTimePicker?.setPicker(mDateTypeList)
        mTimePicker?.setSelectOptions(mDateTypeListSelectIndex)
        mTimePicker?.show()
    }


    /***
     * 初始化荣誉
     */
    private fun initHonorAdapter() {
        mHonorAdapter = object : ListAdapter<HonorList>(context, R.layout.my_lei_tai_header_honor_list_item) {
            override fun onUpData(mHelper: AdapterHelper, item: HonorList, position: Int) {
                // The label and tab characters come first, then tagValue. first() styles the first
                // occurrence of tagValue with the item's color and in bold.
                val content = item.text() + ":\t\t\t\t"
                mHelper.setText(R.id.mColText, JssSpannableString(context, content + item.tagValue).first(item.tagValue).textColor(item.textColor()).bold())
            }
        }
        mHonor.adapter = mHonorAdapter
    }

    fun notifyData(model: MyLeiTaiModel?) {
        myLeiTaiModel = model
        // The status shows when the model is null or doingState is anything but -1. It reads "已结算"
        // when isOver is true and "进行中" otherwise, so a null model shows "进行中".
        if (model == null || model.doingState != -1) {
            mStatusText.visible()
            if (model?.isOver() == true) {
                mStatusText.text = "已结算"
            } else {
                mStatusText.text = "进行中"
            }
        } else {
            mStatusText.gone()
        }
        // The selected state follows isOver and is false for a null model.
        mStatusText.isSelected = model?.isOver() == true
        notifyThisDurationColAdapter()
    }

    private fun initThisDurationColAdapter() {
        mThisDurationColAdapter = object : ListAdapter<ThisDurationCol>(context, R.layout.my_lei_tai_header_this_duration_col_list_item) {
            override fun onUpData(mHelper: AdapterHelper, item: ThisDurationCol, position: Int) {
                // Only the value part after "name: " is colored orange.
                mHelper.setText(R.id.mColText, JssSpannableString(context, item.tagName + ": " + item.tagValue).first(item.tagValue).textColor(R.color.color_orange2))
            }
        }
        thisDurationCol.adapter = mThisDurationColAdapter

    }

    private fun setChartDataV2() {
        val data = mUserArenaInfo?.userMilitaryVo
        // The chart's web count is passed to unitList so each label's scale steps match the rings
        // that are drawn.
        val count: Int = mRadarChartV2.getWebCount()
        allShareBonus.text = data?.allShareBonus.toString()
        mChartData.clear()
        // Each label yields one entry: its name from labMap (empty when missing) and its value and
        // maximum from labMapVal and labMapMax (0 when missing). No user data leaves the chart
        // empty.
        data?.labList()?.forEach {
            mChartData.add(
                    RadarEntity(
                            (data.labMap()[it] ?: "").toString(),
                            it,
                            data.labMapVal()[it]?.toFloat() ?: 0f,
                            data.labMapMax()[it]?.toFloat() ?: 0f,
                            data.unitList(count, it)
                    )
            )
        }
        mRadarChartV2.replaceData(mChartData)

    }

    /**
     * 周模式下切换期数
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tabs carry their 0-based period index as tag. A tab without an Int tag is only tracked.
        val index = tab?.tag
        if (index is Int) {
            (mDateTypeList[mDateTypeListSelectIndex] as DateWeekType).index = index
            onChangeDuration?.invoke((mDateTypeList[mDateTypeListSelectIndex] as DateWeekType).matchForecast?.get(index))
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    private fun initWeekDuration() {
        // Tabs are cleared in every mode, so periods from an earlier entry never remain.
        mDuration.removeAllTabs()
        if (mDurationType.checkedRadioButtonId != DateTypeController.mDurationTypeWeek) {
            // The early return skips notifyHonorAdapter, so callers outside week mode refresh
            // honors themselves.
            mDuration.goneAlphaAnimation()
            return
        }
        mDuration.visibleAlphaAnimation()
        (mDateTypeList[mDateTypeListSelectIndex] as? DateWeekType)?.matchForecast?.forEachIndexed { index, _ ->
            mDuration.addTab(mDuration.newTab().apply {
                text = "第${index + 1}期"
                tag = index
            })
        }
        notifyHonorAdapter()
    }

    private fun notifyThisDurationColAdapter() {
        val mList = mutableListOf<ThisDurationCol>()
        val arenaHistoryTotalVo: ArenaHistoryTotalVo? = myLeiTaiModel?.arenaHistoryTotalVo
        // Points are divided by 100 and truncated. For example, 1234 gives 12.34, which shows as
        // "12%". Missing points show "0%".
        mList.add(ThisDurationCol("回报率", ((arenaHistoryTotalVo?.points ?: 0L) / 100f).toInt().toString() + "%"))


        mList.add(ThisDurationCol("排名", arenaHistoryTotalVo?.ranks.toString()))
        // The mode is read when this runs. The radio listener does not rebuild the grid, so the
        // bonus row follows the mode at the last notifyData call.
        if (mDurationType.checkedRadioButtonId == DateTypeController.mDurationTypeDay) {
            mList.add(ThisDurationCol("奖金", arenaHistoryTotalVo?.bonus.toString() + context.getString(R.string.yuan)))
        }

        mList.add(ThisDurationCol("发单", arenaHistoryTotalVo?.matchTotal.toString() + "次"))
        // A missing win rate shows as "0%".
        mList.add(ThisDurationCol("命中率", (arenaHistoryTotalVo?.winning ?: 0).toString() + "%"))
        mThisDurationColAdapter?.replaceAll(mList)
    }

    fun onDestroy() {
        mDuration.removeOnTabSelectedListener(this)
    }

    fun notifyDateModel(mDateTypeModel: DateTypeModel) {
        this.mDateTypeModel = mDateTypeModel
        initDate()
    }

    fun notifyUserArenaInfo(userArenaInfo: UserArenaInfo) {
        mUserArenaInfo = userArenaInfo

        setChartDataV2()
        notifyHonorAdapter()
    }

    private fun notifyHonorAdapter() {
        val mList = mutableListOf<HonorList>()
        // There is one ranked entry per honor-wall record, keyed by its forecastType.
        mUserArenaInfo?.userEgoWallVo?.forEach {
            mList.add(HonorList("第" + it.ranks + "名", it.forecastType))
        }
        // Each type from HonorList.honorList() with no ranked entry of the same mType gets a black
        // "未上榜" entry appended. For example, a wall with type 2 and types 1, 2, 3 gives the rank
        // for 2 and then unranked entries for 1 and 3.
        HonorList.honorList().forEach {
            var isHave = false
            mList.forEach { meList ->
                if (it.toInt() == meList.mType) {
                    isHave = true
                }
            }
            if (!isHave)
                mList.add(HonorList("未上榜", it.toInt(), R.color.black))
        }
        mHonorAdapter?.replaceAll(mList)
        // The board is hidden only when both the wall and the type list are empty.
        if (mList.isEmpty())
            mHonorBroad.gone()
        else
            mHonorBroad.visible()
    }

    fun onNotify() {
        if (myLeiTaiModel == null || mUserArenaInfo == null || mDateTypeModel == null)
            gone()
        else
            visible()
    }


    fun notifyMyBonusData(json: String) {
        // parseString throws on malformed JSON. Valid JSON that is not an object changes nothing.
        val element = JsonParser.parseString(json)
        val userIdentityAudit = UserInfoManger.getUserInfo()?.userIdentityAudit

        if (element.isJsonObject) {
            val mJson = element.asJsonObject
            val notReceiveElement = mJson.get("notReceiveTotalBonus")
            val receiveElement = mJson.get("receiveTotalBonus")
            //奖金
            if (notReceiveElement?.isJsonPrimitive == true && notReceiveElement.asJsonPrimitive.isNumber) {
                val notReceiveTotalBonus = notReceiveElement.asJsonPrimitive.asInt
                findViewById<TextView>(R.id.myBonus).text = notReceiveTotalBonus.toString()
                // The identity audit state picks the button state, and a missing user info falls
                // through to the last branch. When the state is 1, the unclaimed total decides the
                // button: 150 makes "立即领奖" clickable, while 80 shows the minimum-amount text and
                // disables it.
                when (userIdentityAudit) {
                    1 -> {
                        if (notReceiveTotalBonus >= 100) {
                            mGetReward.text = "立即领奖"
                            mGetReward.isClickable = true
                            mGetReward.setBackgroundResource(R.drawable.get_reward_btn_to_request)
                            mGetReward.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_FEDE9F))
                        } else {
                            mGetReward.text = "领奖金额需⩾100元"
                            mGetReward.isClickable = false
                            mGetReward.setBackgroundResource(R.drawable.get_reward_btn_to_low_menoy)
                            mGetReward.setShadowLayer(0f, 0f, 0f, 0)
                            mGetReward.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_666666))
                        }
                    }
                    // Under review, so the button is shown but not clickable.
                    0 -> {
                        mGetReward.text = "身份认证中.."
                        mGetReward.isClickable = false
                        mGetReward.setBackgroundResource(R.drawable.get_reward_btn_to_info_verify)
                        mGetReward.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.white))
                    }
                    else -> {
                        // Any other state, including no user info, keeps the button clickable with
                        // a prompt to complete verification.
                        mGetReward.text = "尚未身份认证"
                        mGetReward.isClickable = true
                        mGetReward.setBackgroundResource(R.drawable.get_reward_btn_need_info)
                        mGetReward.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.white))
                    }
                }
            }
            //分享奖金
            if (receiveElement?.isJsonPrimitive == true && receiveElement.asJsonPrimitive.isNumber) {
                val receiveTotalBonus = receiveElement.asJsonPrimitive.asInt
                findViewById<TextView>(R.id.myShareBonus).text = receiveTotalBonus.toString()
            }
        }
    }

    fun notifyMyBonusEmptyData() {
        // This builds {"notReceiveTotalBonus":0,"receiveTotalBonus":0} and reuses the parsing
        // path, so both labels show 0 and a verified user's button takes the under-100 branch.
        val mJsonEmpty = HashMap<String, Int>(2)
        mJsonEmpty["notReceiveTotalBonus"] = 0
        mJsonEmpty["receiveTotalBonus"] = 0
        notifyMyBonusData(GsonUtils.toJson(mJsonEmpty))
    }
}
