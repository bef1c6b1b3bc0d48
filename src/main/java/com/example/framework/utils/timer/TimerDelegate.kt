/*
 * Runs a repeating one-second java.util.Timer that is set up through chained setters before
 * startTimer. Each tick adds the interval to mCounter on the timer thread. It then posts the
 * elapsed or remaining whole seconds through Latte's handler. Once the counter passes the
 * duration, it posts the end callback and stopTimer. stopTimer clears every setting and listener,
 * so these must be set again before the next start.
 */
package com.example.framework.utils.timer

import com.example.framework.global.Latte
import java.util.Timer
import java.util.TimerTask

/**
 * 简述　: 计时器
 */
class TimerDelegate private constructor() {
    private var isOnCountDown = false
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var mITimerListener: ITimerListener? = null
    private var mEndTimerListener: EndTimerListener? = null
    private var mDuration: Long = 0
    private var mCounter: Long = 0
    private var delay: Long = 0

    fun setTimerListener(mITimerListener: ITimerListener?): TimerDelegate {
        this.mITimerListener = mITimerListener
        return this
    }

    fun setEndTimerListener(mEndTimerListener: EndTimerListener?): TimerDelegate {
        this.mEndTimerListener = mEndTimerListener
        return this
    }

    /**
     * The duration is given in intervals and kept in milliseconds, so 5 becomes 5000.
     */
    fun setDuration(duration: Long): TimerDelegate {
        mDuration = duration * COUNT_DOWN_INTERVAL
        return this
    }

    fun setIsCountDown(isCountDown: Boolean): TimerDelegate {
        isOnCountDown = isCountDown
        return this
    }

    fun startTimer() {
        // A repeated start while running is ignored.
        if (timer != null)
            return
        timer = Timer(TimerDelegate::class.java.name)

        val task = object : TimerTask() {
            override fun run() {
                mCounter += COUNT_DOWN_INTERVAL
                // The check is strict, so with a duration of 5000 the tick at 5000 still reports 0
                // when counting down. The end fires on the tick after it.
                if (mCounter > mDuration) {
                    Latte.getHandler()?.post {
                        mEndTimerListener?.onTheEnd()
                        stopTimer()
                    }
                    return
                }
                // With duration 5000 and counter 2000, a countdown reports 3 and a count-up
                // reports 2.
                var counter = if (isOnCountDown)
                    mDuration - mCounter
                else
                    mCounter
                counter /= COUNT_DOWN_INTERVAL
                val finalCounter = counter
                Latte.getHandler()?.post { mITimerListener?.onTimer(finalCounter) }
            }
        }
        timerTask = task

        timer?.schedule(task, delay, COUNT_DOWN_INTERVAL)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
        mCounter = 0
        delay = 0
        mDuration = 0
        isOnCountDown = false
        mITimerListener = null
        mEndTimerListener = null
    }

    companion object {
        // 1000ms
        const val COUNT_DOWN_INTERVAL: Long = 1000L

        fun newInstance(): TimerDelegate {
            return TimerDelegate()
        }
    }
}
