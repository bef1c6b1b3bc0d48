package com.example.framework.ui

import android.os.Bundle
import android.view.MotionEvent

import androidx.annotation.CallSuper

import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap

import me.yokeyword.fragmentation.SupportActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The root of the app's activities: a Fragmentation SupportActivity that takes its routed
 * extras from ARouter and, when annotated with [BindEventBus], receives EventBus messages in
 * [onActivityHandMessage] while it lives.
 */
open class BaseActivityEx : SupportActivity() {

    // Sees every touch of the activity before its views do (set by a screen that needs it).
    private var myOnTouchListener: ((MotionEvent) -> Unit)? = null

    fun setMyOnTouchListener(listener: (MotionEvent) -> Unit) {
        myOnTouchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        myOnTouchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        if (javaClass.isAnnotationPresent(BindEventBus::class.java))
            EventBus.getDefault().register(this)
    }

    @CallSuper
    override fun onDestroy() {
        if (javaClass.isAnnotationPresent(BindEventBus::class.java))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetActivityMessage(msg: MessageWrap?) {
        onActivityHandMessage(msg)
    }

    protected open fun onActivityHandMessage(msg: MessageWrap?) {}
}
