/*
 * Holds a user's recommendation statistics. Three string fields also have numeric accessors,
 * parsed through the toIntValue and toFloatValue extensions.
 */
package com.example.home.ui.sub_page.author_profile.model

import com.example.arouter.ext.toFloatValue
import com.example.arouter.ext.toIntValue

data class UserInfoRecommend(
    val nums: Int,
    val qmFans: Int,
    val qmResult: String,
    val qmTimes: Int,
    val stars: Int,
    val tiantiId: Int,
    val tiantiStars: Int,
    val tiantiUrl: String,
    val userId: Int,
    val ygNums: Int,
    val ygReds: String,
    val winning: String,
    val tagContinuity: String
)
{
    /**
     * These accessors parse on every call rather than caching the result.
     */
    fun ygReds() = ygReds.toIntValue()
    fun winningVal() = winning.toFloatValue()
    fun  tagContinuity()  = tagContinuity.toIntValue()
};
