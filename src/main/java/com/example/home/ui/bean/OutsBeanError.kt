package com.example.home.ui.bean

/**
 * The football live page's failed load: the message of the failed getFootballMatchRealTimeInfo
 * request (OutsViewModel), shown by OutsFragment as its empty state.
 */
data class OutsBeanError(val msg: String) : OutsBeanFrame
