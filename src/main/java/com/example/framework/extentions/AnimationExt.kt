/*
 * Each show first sets the start state, a transparent view or one shifted by its height, makes the
 * view VISIBLE, then animates to the rest state. Each hide animates away and, in its end action,
 * sets GONE and puts alpha or translation back. The next show or a plain visibility change then
 * starts from the normal state. Every call cancels the running animation first. A canceled
 * ViewPropertyAnimator skips its end action, so a hide cut short by a show never sets GONE
 * afterwards.
 */
package com.example.framework.extentions

import android.view.View

/**
 * Shows or hides a view with a short animation: a fade (Alpha), or a slide in from / out to the
 * top (VerticalTran) or the bottom (VerticalTranBottom). A view already in the asked state is left
 * as it is.
 */
private const val ANIMATION_TIME = 300L

fun View?.visibleAlphaAnimation(duration: Long = ANIMATION_TIME) {
    val view = this ?: return
    // Returns only when the view is fully shown; a VISIBLE view at half alpha still fades in from
    // 0.
    if (view.visibility == View.VISIBLE && view.alpha == 1f) return
    view.animate().cancel()
    // Alpha goes to 0 before VISIBLE so the view does not flash at full opacity.
    view.alpha = 0f
    view.visibility = View.VISIBLE
    view.animate().alpha(1f).setDuration(duration).start()
}

fun View?.goneAlphaAnimation(duration: Long = ANIMATION_TIME) {
    val view = this ?: return
    // Only GONE counts as hidden; an INVISIBLE view still runs the fade and ends GONE.
    if (view.visibility == View.GONE) return
    view.animate().cancel()
    view.animate().alpha(0f).setDuration(duration)
        .withEndAction { view.visibility = View.GONE; view.alpha = 1f }.start()
}

/**
 * Plain functions for Java callers, who cannot use the Kotlin default duration.
 */
fun visibleAlphaAnimation(view: View?) = view.visibleAlphaAnimation()

fun goneAlphaAnimation(view: View?) = view.goneAlphaAnimation()

/**
 * Direction -1 means above the view's place, 1 below.
 */
fun View?.visibleVerticalTranAnimation(duration: Long = ANIMATION_TIME) = slideIn(-1, duration)

fun View?.goneVerticalTranAnimation(duration: Long = ANIMATION_TIME) = slideOut(-1, duration)

fun View?.visibleVerticalTranBottomAnimation(duration: Long = ANIMATION_TIME) = slideIn(1, duration)

fun View?.goneVerticalTranBottomAnimation(duration: Long = ANIMATION_TIME) = slideOut(1, duration)

private fun View?.slideIn(direction: Int, duration: Long) {
    val view = this ?: return
    // Already in place and shown, so nothing is done.
    if (view.visibility == View.VISIBLE && view.translationY == 0f) return
    view.animate().cancel()
    view.visibility = View.VISIBLE
    // E.g. height 200 and direction -1 start the view at -200 and slide it to 0; a view not laid
    // out yet has height 0 and just appears.
    view.translationY = direction * view.height.toFloat()
    view.animate().translationY(0f).setDuration(duration).start()
}

private fun View?.slideOut(direction: Int, duration: Long) {
    val view = this ?: return
    if (view.visibility == View.GONE) return
    view.animate().cancel()
    // The end action resets translation to 0, so the view sits in place when next made visible.
    view.animate().translationY(direction * view.height.toFloat()).setDuration(duration)
        .withEndAction { view.visibility = View.GONE; view.translationY = 0f }.start()
}
