/*
 * Hosting fragments implement these callbacks so web page events can change sharing, bar colors
 * and payment state.
 */
package com.example.arouter.ball_world

interface BallWorldWebIdeal {
    fun onShare(onShare: String)

    fun changeNavigation(colors: String?, fontColor: String?)

    fun statusNavigationColor(statusColor: String?)

    fun isOnPaying(isPaying: Boolean)

    fun toShare(json : String?)
}
