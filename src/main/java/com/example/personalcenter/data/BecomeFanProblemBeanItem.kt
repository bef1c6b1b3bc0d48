/*
 * One item with nested option records; only curStatus and each option's answerStatus are mutable,
 * both defaulting to 0 when omitted.
 */
package com.example.personalcenter.data

data class BecomeFanProblemBeanItem(
    val answerKey: String,
    val answerOption: String,
    val answerOptionJson: List<AnswerOptionJson>,
    val answerTitle: String,
    val answerType: Int,
    val id: Int,
    var curStatus: Int = 0,
) {
    data class AnswerOptionJson(
        val isAnswer: Boolean,
        val optNum: String,
        val optValue: String,
        var answerStatus: Int = 0,
    )
}
