/*
 * Gives any entry the same search highlighting as AdInfoModel.onTitle, with black text by default
 * and keyword characters in the app's main color.
 */
@file:JvmName("BallNewsListModelKt")

package com.example.arouter.model

import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.example.framework.utils.JssSpannableString

fun BallNewsListModelImp.text(title: String, defaultColor: Int = R.color.black, lightColor: Int = R.color.app_main_color): CharSequence{
    if (relevantSearchKeyWord(title).isEmpty()) return title
    val temp = toAllUppercase(title)
    val keyword = toAllUppercase(mSearchKeyWord)
    var builder = JssSpannableString(AppGlobals.getApplication(), temp).all(temp).textColor(defaultColor)
    val indices = mutableListOf<Int>()
    for (c in keyword.toCharArray()) {
        var index = 0
        // A keyword character that repeats adds the same index again, e.g. keyword "oo" on "GOAL"
        // yields [1, 1].
        for (c1 in temp.toCharArray()) if ("$c1" == "$c") indices.add(index++) else index++
    }
    for (indice in indices) builder = builder.range(indice, indice).textColor(lightColor).bold()
    return builder
}
