/*
 * Collects stateless helpers used across the app: number and HTML text cleanup, hex color checks,
 * relative time labels, back-navigation to fragments found by ARouter route, installed-package
 * checks, Roman numerals, and tables that turn numeric type, status and rank codes into Chinese
 * display labels. The functions share no state. Each reads only its arguments, the system clock,
 * or the application's PackageManager.
 */
package com.example.arouter.utils

import android.content.pm.PackageManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import java.util.regex.Pattern
import kotlin.math.abs

object AppCommonUtils {

     /**
      * Drops the fractional part only when it has no nonzero digit. For example, "12.00" and "12."
      * both become "12", while "12.50" is returned unchanged. Text without a dot comes back as is.
      */
     fun removeDecimalPoint(content: String):String{
        var result=content
        if (content.contains(".")){
            //字符串包含小数点
            val split = content.split(".")
            // Matches when the text after the first dot has any digit from 1 to 9. With several
            // dots only the text up to the second dot is checked, but the cut is still made at the
            // first dot.
            val pattern = Pattern.compile(".*[1-9]+.*")
            if (!pattern.matcher( split[1]).matches()){
                //小数点后全是0
                result=content.substring(0,content.indexOf("."))
            }
        }
        return result
    }

    /**
     * Builds the route only to learn its fragment class, then looks for an open fragment of that
     * class in the activity and pops back to it. Returns that fragment, or null when the route is
     * not a BaseFragmentEx or no such fragment is open; in that case nothing is popped.
     */
    fun popToPage(routPath:String, activity: BaseActivityEx): BaseFragmentEx? {
        var findFragment:BaseFragmentEx?=null
        // navigation() without a context returns the route's target object. For a fragment route
        // this is a new instance, used here just for its class.
        var build = ARouter.getInstance().build(routPath).navigation()
        if (build is BaseFragmentEx){
            findFragment=activity.findFragment(build::class.java)as BaseFragmentEx?
            if (findFragment!=null) {//找到目标界面，跳回该界面
                activity.popTo(findFragment::class.java, false)
            }
        }
        return findFragment
    }

    /**
     * abs also covers timestamps slightly in the future, so anything within one second either way
     * shows "刚刚". Everything else is formatted by TimeUtils.
     */
    fun getFriendlyTimeSpanByNow(time:Long): String {
        if (abs(System.currentTimeMillis()-time)<1000){
            //与当前时间相差不足1秒，显示刚刚
            return "刚刚"
        }
        return TimeUtils.getFriendlyTimeSpanByNow(time)
    }

     /**
      * Applies the patterns in array order: first script and style blocks with their content, then
      * every remaining tag, then all whitespace. So "<p>a b</p>" becomes "ab".
      */
     fun delHTMLTag(str: String): String {
        var htmlStr = str // 含html标签的字符串
        val regExList = arrayOf("<script[^>]*?>[\\s\\S]*?<\\/script>", // script
            "<style[^>]*?>[\\s\\S]*?<\\/style>", // style
            "<[^>]+>", // HTML tag
            "\\s*|\t|\r|\n", // 空格，制表符，回车，换行
            "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>" // 冗余w标签
        )
        // 如果html顯示為空字符串直接返回
        if (htmlStr.length == 0) {
            return htmlStr
        }
        // 过滤指定标签
        for (expression in regExList) {
            htmlStr = htmlStr.replace(expression.toRegex(), "")
        }
        LogUtils.d("delHTMLTag", htmlStr)
        return htmlStr
    }

    /**
     * Does the same lookup as popToPage with the home route fixed. Nothing happens if the home
     * fragment is not open in the activity.
     */
    fun popToHomePage(activity: BaseActivityEx){
        var build = ARouter.getInstance().build("/HOME_Root/HOME_FRAGMENT").navigation()
        if (build is BaseFragmentEx){
            var findFragment = activity.findFragment(build::class.java) as BaseFragmentEx?
            if (findFragment!=null){//找到目标界面，跳回该界面
                activity.popTo(findFragment::class.java,false)
            }
        }
    }

     /**
      * True only when the whole string is '#' followed by exactly six hex digits, such as
      * "#1A2b3C". "#FFF" and eight-digit forms return false.
      */
     fun isColorFormat(str: String?):Boolean{
        if (null==str) return false
        if (str.isNullOrEmpty()) return false
        val pattern="\\#[0-9a-fA-F]{6}"
       return RegexUtils.isMatch(pattern,str)
    }

     /**
      * Returns false for blank names, for unknown packages (NameNotFoundException), and for
      * packages that are installed but disabled.
      */
     fun isAppInstalled(pkgName:String?):Boolean{
        if (StringUtils.isSpace(pkgName)) return false
        var packageManager = Utils.getApp().packageManager
        try {
            val applicationInfo = packageManager.getApplicationInfo(pkgName!!, 0)
            return applicationInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return false
    }


    /**
     * Buckets the age of millis. Under an hour shows "刚刚", under a day shows whole hours (5.5
     * hours gives "5小时前"), under a week shows whole days, and anything older shows the date as
     * yyyy/MM/dd. A future time gives a negative interval and so shows "刚刚".
     */
    fun getNewsPublishTime(millis:Long):String{
        //当前时间与millis相差毫秒数
        var interval=System.currentTimeMillis()-millis
        var timeString=""
        when{
            interval<1000*60*60->{
                timeString="刚刚"
            }

            interval<1000*60*60*24->{
                //一天之内显示几小时前
                timeString="${interval/(1000*60*60)}小时前"
            }
            else->{
                when{
                    // The largest constant, 1000*60*60*24*7 = 604,800,000, still fits in Int
                    // before it is compared with the Long interval.
                    interval<1000*60*60*24*7->{
                        //一周之内显示几天前
                        timeString="${interval/(1000*60*60*24)}天前"
                    }
                    else->{
                        //超过一周显示具体日期
                        timeString = TimeUtils.millis2String(millis, "yyyy/MM/dd")
                    }
                }
            }
        }

        return timeString
    }

    /**
     * Converts one decimal digit at a time through lookup tables. The thousands table stops at
     * MMM, so the tables cover 0 to 3999. Example: 1994 gives M + CM + XC + IV = "MCMXCIV".
     */
    fun intToRoman(num: Int): String? {
        if (num==0){
            return ""
        }
        val thousands = arrayOf("", "M", "MM", "MMM")
        val hundreds = arrayOf("", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM")
        val tens = arrayOf("", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC")
        val units = arrayOf("", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX")

        var roundNum=num
        val result= StringBuffer()

        result.append(thousands[roundNum/1000])
        roundNum%=1000
        result.append(hundreds[roundNum/100])
        roundNum%=100
        result.append(tens[roundNum/10])
        roundNum%=10
        result.append(units[roundNum])
        return result.toString()
    }

    /**
     * Maps a record type code to its label. Unknown codes give an empty string.
     */
    fun capitalType(type:Int):String{
        when(type){
            4->return "签到"
            2->return "查看AI"
            3->return "分享得金币"
            5->return "帖子收益"
            6->return "视频收益"
            7->return "AI退款"
            8->return "购买会员"
            1->return "充值购买金币"
        }
        return ""
    }

    /**
     * Returns the football match state label. Codes 5 and 6 share one label, and unknown codes
     * fall back to the label for -1.
     */
    fun gameStatus(type:Int):String{
        when(type){
            -1->return "待定"
            0->return "比赛异常"
            1->return "未开赛"
            2->return "上半场"
            3->return "中场"
            4->return "下半场"
            5->return "加时赛"
            6->return "加时赛"
            7->return "点球决赛"
            8->return "完场"
            9->return "推迟"
            10->return "中断"
            11->return "腰斩"
            12->return "取消"
        }
        return "待定"
    }

    /**
     * Codes 1 to 8 map to rank names. Any other id, including 0, falls back to the name for 8.
     */
    fun getRankStr(rankId:Int):String{
        when(rankId){
            1->return "黑铁"
            2->return "青铜"
            3->return "白银"
            4->return "黄金"
            5->return "铂金"
            6->return "钻石"
            7->return "红王"
            8->return "红神"
        }

        return "红神"
    }

    /**
     * Basketball counterpart of gameStatus, with quarter-based states for codes 2 to 9. Unknown
     * codes fall back to the label for -1.
     */
    fun gameBasketBallStatus(type:Int):String{
        when(type){
            -1->return "待定"
            0->return "比赛异常"
            1->return "未开赛"
            2->return "第一节"
            3->return "第一节完"
            4->return "第二节"
            5->return "第二节完"
            6->return "第三节"
            7->return "第三节完"
            8->return "第四节"
            9->return "加时"
            10->return "完场"
            11->return "中断"
            12->return "取消"
            13->return "延期"
            14->return "腰斩"
        }
        return "待定"
    }

    /**
     * Only codes 2, 21, 23, 24, 25 and 31 have statistic names. Every other code maps to "其他".
     */
    fun getFootballBoxScore(type:Int):String{
        return when(type){
           2->{
               "角球"
           }
            21->{
                "射正"
            }
            23->{
                "进攻"
            }
            24->{
                "危险进攻"
            }
            25->{
                "控球率"
            }
            31->{
                "射门"
            }
            else->{
                "其他"
            }
        }

    }

    /**
     * Gives VAR review reasons for codes 1 to 7. Any other code maps to "其他", the same fallback as
     * getFootballBoxScore.
     */
    fun getVarReason(type:Int):String{
        return when(type){
            1->{
                "进球判定"
            }
            2->{
                "进球未判定"
            }
            3->{
                "点球判定"
            }
            4->{
                "点球未判定"
            }
            5->{
                "红牌判定"
            }
            6->{
                "出牌处罚判定"
            }
            7->{
                "错认身份"
            }
            else->{
                "其他"
            }
        }
    }
}
