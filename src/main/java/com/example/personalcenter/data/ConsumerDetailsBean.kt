/*
 * Holds one page of transaction records together with the paging values that place that page
 * within the full result set.
 */
package com.example.personalcenter.data

data class ConsumerDetailsBean(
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
     * Amounts are Doubles and tradeTime is a String, so this type does no date parsing or decimal
     * rounding.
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
        val actionTypeName: String
    )
}
