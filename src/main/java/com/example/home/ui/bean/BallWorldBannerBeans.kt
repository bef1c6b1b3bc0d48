/*
 * Gives a list of BallWorldBannerBeansItem its own named ArrayList type.
 */
package com.example.home.ui.bean

class BallWorldBannerBeans : ArrayList<BallWorldBannerBeansItem>()
