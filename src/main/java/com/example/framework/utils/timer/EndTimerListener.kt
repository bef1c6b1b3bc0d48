/*
 * Called once the timer passes its duration, just before it stops.
 */
package com.example.framework.utils.timer

interface EndTimerListener {
    fun onTheEnd()
}
