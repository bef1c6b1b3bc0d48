/*
 * Receives each tick's count in whole elapsed or remaining intervals.
 */
package com.example.framework.utils.timer

interface ITimerListener {
    fun onTimer(counter: Long)
}
