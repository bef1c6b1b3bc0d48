package com.example.home.ui.bean

/**
 *  一键重置筛选事件
 */
class BallGameResetFilterEvent
