/*
 * Immutable data class carrying one integer position for a refresh.
 */
package com.example.home.ui.bean

data class HomeRefreshBean(val position:Int)
