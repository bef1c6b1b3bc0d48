package com.example.home.ui.bean

/**
 * 联赛列表
 */
class GameTitleBean : ArrayList<GameTitleBeanItem>()
