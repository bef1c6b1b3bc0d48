/*
 * Shows queued room-entry texts one at a time in a single RTextView by sliding it with an
 * ObjectAnimator and holding it in place before taking the next text. enterRoom either starts a
 * run at once or queues the text while mIsAnimating is set. When the animation ends, a delayed
 * message on a main-looper Handler resets the view's position, clears the flag and polls the
 * queue, so each run chains into the next. release stops the animator and drops both pending texts
 * and pending messages.
 */
package com.example.personalcenter.ui.groupchat.presenter

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateInterpolator
import com.blankj.utilcode.util.ConvertUtils
import com.ruffian.library.widget.RTextView
import java.util.concurrent.ConcurrentLinkedQueue

class EnterGroupAnimPresenter(private val tvEnter: RTextView) {

    companion object {
        /** 动画结束*/
        private const val ANIM_CODE = -1
    }

    /**
     * Texts that arrived while a run was in progress, taken in arrival order by getNextEnterGroup.
     */
    private val mData = ConcurrentLinkedQueue<String>()

    /**
     * Set by startAnim and cleared only by the handler message, so it covers both the 1000 ms
     * slide and the 1500 ms hold.
     */
    private var mIsAnimating = false
    /** 动画*/
    private var mEnterAnimator: ObjectAnimator? = null

    init {
        initView()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun initView(){
        // Only an end value is given, so each run animates from the current translationX to 8 dp,
        // which the handler first puts back at -180 dp.
        mEnterAnimator = ObjectAnimator.ofFloat(tvEnter, "translationX", ConvertUtils.dp2px(8f).toFloat())
        mEnterAnimator?.duration = 1000L
        mEnterAnimator?.interpolator = AccelerateInterpolator()
        mEnterAnimator?.addListener(object : AnimatorListenerAdapter(){

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Holds the text for 1500 ms, so one full cycle takes 2500 ms; a text queued at
                // any point in that window starts right after it.
                mHandler.sendEmptyMessageDelayed(ANIM_CODE, 1500L)
            }
        })
    }

    fun enterRoom(content: String){
        if (mIsAnimating) mData.offer(content)
        else startAnim(content)
    }

    private fun startAnim(content: String?) {
        mIsAnimating = true
        tvEnter.text = content
        mEnterAnimator?.start()
    }

    private fun getNextEnterGroup(){
        mData.poll()?.let {
            // An empty string ends the chain here without starting another run.
            if (it.isNullOrEmpty()) return
            startAnim(it)
        }
    }

    fun release(){
        // ObjectAnimator.cancel() calls onAnimationEnd for a running animation, which posts
        // ANIM_CODE, so messages are removed after the cancel.
        mEnterAnimator?.cancel()
        mData.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = AnimHandler()
    inner class AnimHandler : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == ANIM_CODE){
                tvEnter.translationX = ConvertUtils.dp2px(-180f).toFloat()
                mIsAnimating = false
                getNextEnterGroup()
            }
        }
    }
}
