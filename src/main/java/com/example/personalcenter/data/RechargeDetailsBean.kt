/*
 * Holds one page of funds records: list carries the entries, and the flags and counts describe
 * where this page sits among all pages.
 */
package com.example.personalcenter.data

data class RechargeDetailsBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data>,
    val navigatePageNumbers: List<Int>,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    /**
     * One funds record, with amounts as Doubles, tradeTime kept as a String, and actionTypeName
     * given next to the numeric actionType.
     */
    data class Data(
        val actionType: Int,
        val disposeAccount: Double,
        val fee: Double,
        val fundsNo: String,
        val id: String,
        val originalAccount: Double,
        val tradeTime: String,
        val tradeType: Int,
        val userId: String,
        val actionTypeName:String
    )
}
