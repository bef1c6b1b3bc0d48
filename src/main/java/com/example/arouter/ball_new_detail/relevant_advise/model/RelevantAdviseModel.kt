/*
 * Carries a single message string that defaults to empty when omitted.
 */
package com.example.arouter.ball_new_detail.relevant_advise.model

data class RelevantAdviseModel(val msg:String = "")
