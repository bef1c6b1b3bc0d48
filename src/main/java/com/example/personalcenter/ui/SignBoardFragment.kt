/*
 * Shows a monthly sign-in calendar with a button to sign in for today. When the view is created,
 * it binds a click proxy, registers a date-selection listener and loads the sign records for the
 * calendar's current month. Each load requests one year-month, clears the calendar's marks, fills
 * two summary texts and marks every signed day. If today is among the signed days, the sign button
 * is disabled and relabeled. Signing in reloads that month and opens a popup showing the returned
 * days and credits. Both requests run in lifecycleScope.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.R
import com.example.personalcenter.data.SignDetailsBean
import com.example.personalcenter.data.SignFinalBean
import com.example.personalcenter.databinding.FragmentSignBoardBinding
import com.example.personalcenter.viewmodel.SignBoardViewModel
import com.example.personalcenter.widget.SignFinalDialogView
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SignBoardFragment : BaseVmDbFragment<SignBoardViewModel, FragmentSignBoardBinding>() {


    override fun initImmersionBar() {
        ImmersionBar.with(this)
                // 设置沉浸式状态栏
                .transparentStatusBar()
                .keyboardEnable(false)
                .init()
    }

    /**
     * Enter and exit animations slide in from the right and out to the right.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, so with no binding these assignments and the first load's
        // listener are skipped.
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        initCalendarView()

    }

    /**
     * Handlers the layout calls through the bound click variable.
     */
    inner class ProxyClick {

        fun back() {
            pop()
        }

        /**
         * 上个月
         */
        fun goLastMonth() {
            mDatabind?.calendarView?.scrollToPre()
        }

        /**
         * 下个月
         */
        fun goNextMonth() {
            mDatabind?.calendarView?.scrollToNext()
        }

        /**
         * 签到
         */
        fun sign() {
            // The loading dialog is dismissed in both the success and the failure branch.
            showLoadingDialog("签到中")
            lifecycleScope.launch {
                RxHttp.get("/app/user/user-sign")
                        .toParser(object : ResponseParser<SignFinalBean>() {})
                        .awaitResult {
                            dismissLoadingDialog()
                            // Reloads the month given by the calendar's current year and month, so
                            // today's new record gets marked and the button state is refreshed.
                            val curYear = mDatabind?.calendarView?.curYear
                            val curMonth = mDatabind?.calendarView?.curMonth
                            getSignDetails(curYear,curMonth)
                            // The returned sign-day count and credits are passed as strings into
                            // the popup.
                            signFinal(it.signDays,it.credits)

                        }
                        .onFailure {
                            dismissLoadingDialog()
                            toast(it.getErrorMsg())
                        }
            }
        }

        /**
         * 签到最终页面
         */
        private fun signFinal(day:String,credits:String) {
            // The popup closes on back press or on a touch outside it.
            XPopup.Builder(mActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .hasShadowBg(true)
                    .asCustom(SignFinalDialogView(mActivity,day,credits))
                    .show()
        }
    }

    private fun initCalendarView() {
        mDatabind?.calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            // Keeps the header text and the marks in step with the selected date's month.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                mViewModel.curDateStr.set("${calendar?.year}年${calendar?.month}月")
                getSignDetails(calendar?.year,calendar?.month)
            }
        })
        // These use !!, so this throws if the binding is null when called.
        val curYear = mDatabind!!.calendarView.curYear
        val curMonth = mDatabind!!.calendarView.curMonth
        mViewModel.curDateStr.set("${curYear}年${curMonth}月")
        getSignDetails(curYear,curMonth)
    }
    /**
     * 获取签到详情
     */
    private fun getSignDetails(intYear:Int?,intMonth:Int?){
        // Pads single-digit months so the path is always yyyyMM, for example year 2024 and month 3
        // give user-sign-list/202403, while month 11 gives 202411.
        var curMonth:Any?
        if(intMonth.toString().length==1){
            curMonth="0"+intMonth.toString()
        }else{
            curMonth=intMonth
        }
        lifecycleScope.launch {
            RxHttp.get("/app/user/user-sign-list/${intYear}${curMonth}")
                    .toParser(object : ResponseParser<SignDetailsBean>() {})
                    .awaitResult {
                        // Clearing first matters when the list is empty, because setSchemeDate is
                        // then skipped and old marks would otherwise stay.
                        mDatabind?.calendarView?.clearSchemeDate()
                        // Html.fromHtml colors the total green; removeDecimalPoint is applied to
                        // the sum.
                        mDatabind?.tvSignCoin?.text= Html.fromHtml("已累计获得<font color='#03A764'>${AppCommonUtils.removeDecimalPoint(it.sum)}</font>球币")
                        mDatabind?.tvSignDay?.text= Html.fromHtml("您已累计签到<font color='#03A764'>${it.signDays}</font>天")

                        if(it.userSignList.isNotEmpty()){
                            val map= mutableMapOf<String,Calendar>()
                            it.userSignList.forEach {sign->
                                sign ?: return@forEach
                                // signTime is parsed as epoch milliseconds and formatted three
                                // times to get integer year, month and day.
                                val yyyy=MyDateUtils.millis2String(sign.signTime.toLong(),"yyyy").toInt()
                                val mm=MyDateUtils.millis2String(sign.signTime.toLong(),"MM").toInt()
                                val dd=MyDateUtils.millis2String(sign.signTime.toLong(),"dd").toInt()
                                // A record matching the calendar's current year, month and day
                                // sets isSign to false and relabels the button.
                                if (mDatabind?.calendarView?.curYear == yyyy) {
                                    if (mDatabind?.calendarView?.curMonth == mm) {
                                        if (mDatabind?.calendarView?.curDay == dd) {
                                            mViewModel.isSign.set(false)
                                            mDatabind?.tvSign?.text="已签到"
                                        }
                                    }
                                }
                               
                                // The key is the Calendar's string form, so two records on the
                                // same day collapse into one mark.
                                map[getSchemeCalendar(yyyy, mm, dd).toString()] = getSchemeCalendar(yyyy, mm, dd);
                            }
                            mDatabind?.calendarView?.setSchemeDate(map);
                        }


                    }
        }
    }
    /**
     * 设置签到标识
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        // Only year, month and day are set; no scheme text or color is given.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }
}
