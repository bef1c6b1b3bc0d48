/*
 * Maps short company codes to display names and back. companyNameMap returns the name for a known
 * code and the code itself otherwise, and companyNameMapHider passes that result through textHide.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2

import com.example.home.ui.sub_page.ball_game.exponentv2.util.textHide

/*
 * 公司名称:竞彩官方,竞彩让球,bet365,皇冠,威廉希尔,澳门,立博,必威
 * */

const val ExponentJc = "jc"//竞彩官方
const val ExponentJcRang = "jcrang"//竞彩让球
const val ExponentBet = "bet365"//bet365
const val ExponentAlice = "bet"//bet
const val ExponentCrown = "crown"//皇冠
const val ExponentWLxr = "wlxr"//威廉希尔
const val ExponentAo = "ao"//澳门
const val ExponentLiBo = "libo"//立博
const val ExponentBWin = "bwin"//必威

/**
 * Two codes share the name bet365. mapOf keeps insertion order, so a reverse lookup of that name
 * finds the bet365 code first.
 */
val mapTag: Map<String, String> = mapOf(
  ExponentAo to "澳门",
  ExponentBet to "bet365",
  ExponentAlice to "bet365",
  ExponentBWin to "必威",
  ExponentCrown to "皇冠",
  ExponentJc to "竞彩官方",
  ExponentLiBo to "立博",
  ExponentWLxr to "威廉希尔",
  ExponentJcRang to "竞彩让球")

fun companyNameFlagLs() = listOf(
  ExponentJc,
  ExponentJcRang,
  ExponentAlice,
  ExponentCrown,
  ExponentWLxr,
  ExponentAo,
  ExponentLiBo,
  ExponentBWin)

/**
 * Returns an empty string when no name matches.
 */
fun mapValueToKey(mValue: String): String {
  var key = ""
  for ((k, v) in mapTag) {
    if (mValue == v) {
      key = k
      break
    }
  }
  return key
}

fun companyNameMap(str: String) = mapTag.getOrElse(str) { str }

fun companyNameMapHider(str: String) = companyNameMap(str).textHide()
