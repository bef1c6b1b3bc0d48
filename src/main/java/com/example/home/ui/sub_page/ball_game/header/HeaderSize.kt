/*
 * Computes header heights in pixels: a fixed 240dp normal height, and a web height that scales the
 * screen width by 380/750 plus 50dp.
 */
package com.example.home.ui.sub_page.ball_game.header

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.utils.BigDecimalUtil
import com.example.framework.utils.PixUtils

fun headerWebSize(): Int {
    val pix = ScreenUtils.getAppScreenWidth()
    // Density cancels in this ratio, about 0.5067. For example, a 1080 px screen gives about 547
    // px plus 50dp, truncated by toInt.
    val div = BigDecimalUtil.div(
        PixUtils.dp2px(380) * 1.0,
        PixUtils.dp2px(750) * 1.0
    )
    val mul = BigDecimalUtil.mul(div, pix)
    return BigDecimalUtil.add(mul, PixUtils.dp2px(50) * 1.0).toInt()
}

fun headerNormalSize(): Int {
    return PixUtils.dp2px(240)
}
