package com.example.home.ui.bean

/**
 * 热门联赛列表
 */
class GameTitleHotBean : ArrayList<GameTitleHotBeanItem>()
