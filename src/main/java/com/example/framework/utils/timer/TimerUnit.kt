package com.example.framework.utils.timer

enum class TimerUnit {
    /**
     * The only unit. TimerDelegate's interval is fixed at one second.
     */
    Second
}
