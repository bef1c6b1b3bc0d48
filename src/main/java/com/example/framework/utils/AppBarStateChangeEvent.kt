/*
 * Turns AppBarLayout offset callbacks into two notifications: onStateValueChanged with the raw
 * range and offset on every callback, and onStateChanged only when the derived state differs from
 * currentState. An offset of 0 counts as expanded, an absolute offset reaching the total scroll
 * range as collapsed, and anything between as idle. For a range of 300, offset -300 is collapsed
 * and -150 is idle.
 */
package com.example.framework.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout status
 */
abstract class AppBarStateChangeEvent : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    data class StateValue(
        var range: Float,
        var offset: Float,
        var isIgnore: Boolean = false
    ) {
        /**
         * Compares only range and offset, so two values differing just in isIgnore count as equal.
         */
        fun onEquals(other: StateValue?) = other != null &&
                other.range == range && offset == other.offset
    }

    data class StateModel(val range: Float, val offset: Float, val state: State?)

    var currentState =
        State.IDLE

    abstract fun onStateValueChanged(state: StateValue)

    abstract fun onStateChanged(state: StateModel)

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        offset: Int
    ) {
        // With no layout the range is 0, so any nonzero offset reads as collapsed.
        val number = appBarLayout?.totalScrollRange ?: 0
        val offsetFloat = offset.toFloat()
        onStateValueChanged(StateValue(number.toFloat(), offsetFloat))
        if (offset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(
                    StateModel(number.toFloat(), offsetFloat, State.EXPANDED)
                )
            }
            currentState = State.EXPANDED
        } else if (abs(offset) >= (appBarLayout?.totalScrollRange ?: 0)) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(
                    StateModel(number.toFloat(), offsetFloat, State.COLLAPSED)
                )
            }
            currentState = State.COLLAPSED
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(
                    StateModel(number.toFloat(), offsetFloat, State.IDLE)
                )
            }
            currentState = State.IDLE
        }
    }
}
