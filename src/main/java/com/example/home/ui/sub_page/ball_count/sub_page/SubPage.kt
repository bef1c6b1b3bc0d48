/*
 * Implementers return themselves as T, which lets the label and url setters chain.
 */
package com.example.home.ui.sub_page.ball_count.sub_page

interface SubPage<T> {
    fun setLabName(name: String): T
    fun labName(): String
    fun setWebUrl(mUrl: String): T
}
