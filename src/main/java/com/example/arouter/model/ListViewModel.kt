/*
 * Wraps a paged list request's outcome as either Error with a message or Succeed with a generic
 * page of items plus its paging metadata.
 */
package com.example.arouter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ListViewModel : Serializable {
    data class Error(
        val msg: String
    ) : ListViewModel()

    data class Succeed<T>(
        val isFirstPage: Boolean = false,
        var isLastPage: Boolean = false,
        val isNextPage: Boolean = false,

        @SerializedName("list")
        var mList: List<T>?, val isPreviousPage: Boolean = false,
        val navigatePageNumbers: List<Int>? = null,
        val pageNum: Int = 0,
        val pageSize: Int = 0,
        val pages: Int = 0,
        val total: Int = 0
    ) : ListViewModel()
}
