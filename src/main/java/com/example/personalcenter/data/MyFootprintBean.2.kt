package com.example.personalcenter.data

import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.global.AppGlobals

class MyFootprintBean(private val list: List<Data1>) {

    data class AdInfo(
        val adType: Int,
        val adUrl: String,
        val channel: Int,
        val createTime: String,
        val createUser: Int,
        val id: String,
        val isOutstation: Int,
        val objectId: String,
        val objectType: Int,
        val status: Int,
        val title: String,
        var otherMatchId: Int,
        val websiteUrl: String
    )


    data class Aidata(
        val awayLogo: String,
        val awayNameZh: String,
        val awayScores: String,
        val awayShortNameZh: String,
        val awayTeamId: String,
        val competitionId: String,
        val homeLogo: String,
        val homeNameZh: String,
        val homeScores: String,
        val homeShortNameZh: String,
        val homeTeamId: String,
        val id: String,
        val isAiGoals: Int,
        val isAiHalfRes: Int,
        val isAiRes: Int,
        val isAiScore: Int,
        val isCounts: Int,
        val level: Int,
        val matchTime: String,
        val matchTimeLong: String,
        val matchingBcount: Int,
        val numBd: String,
        val numJc: String,
        val numSf: String,
        val otherMatchId: Int,
        val primaryColor: String,
        val res: String,
        val score:String  ,// e.g. "[0,0,1,0,0,0]" or "0-1"
        val shortNameZh: String,
        val type: Int,
        val value: String,
        val matchStatusCode:Int,
        val homeRanking: String,
        val awayRanking: String,
        val userCounts: Int
    ){




        fun idStr():Int{
            // Any id with a non-digit character, including a minus sign, maps to 0.
            return if(TextUtils.isDigitsOnly(id)){
                id.toInt()
            }else{
                0
            }
        }
        fun otherMatchIdStr():Int{
            return otherMatchId
        }

        fun homeTeamIdV():Int{
            // Same digits-only rule as idStr, with 0 for anything else.
            return if(TextUtils.isDigitsOnly(homeTeamId)){
                homeTeamId.toInt()
            }else{
                0
            }
        }
        fun awayTeamIdV():Int{
            return if(TextUtils.isDigitsOnly(awayTeamId)){
                awayTeamId.toInt()
            }else{
                0
            }
        }





        // Parses a bracketed, comma-separated score list and pads it with zeros to at least 7 entries.
        fun  toScoreLs(str: String):MutableList<Int>{
            var mutableList  = mutableListOf<Int>();
            // Only input containing both brackets and a comma is parsed, so "0-1" or "[3]" yields
            // seven zeros.
            if(str.contains(']') && str.contains('[')&& str.contains(',')){
                var ls2 = str.replace("[","").replace("]","") .split(",")
                for(i in ls2){
                    mutableList.add(toIntValue(i))
                }
            }
            // Padding only grows the list and longer lists keep every entry, so "[0,0,1,0,0,0]"
            // becomes [0,0,1,0,0,0,0].
            if(mutableList.size < 7){
                val add = (7-  mutableList.size)
                for(i in 0 until add ){
                    mutableList.add(0)
                }
            }
           return mutableList
        }

        private fun toIntValue(str: String):Int{
            // A sign, space or decimal point makes the entry 0, so "[1, 2]" gives 1 then 0 for "
            // 2".
            return    if(TextUtils.isDigitsOnly(str)){
                    str.toInt()
                }else{
                    0
                }
        }

        fun typeValue(): Int {
            return type
        }

        fun primaryColorValue(): Int {
            // A non-empty value must be in a form Color.parseColor accepts, such as "#RRGGBB";
            // empty falls back to the app's main color.
            return  if(primaryColor.isNotEmpty()){
                Color.parseColor(primaryColor)
            }else {
                ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)

            }

        }




    }


}
