/*
 * Broadcast receiver that reports each broadcast to the Sensors push auto-tracker and then passes
 * it to an optional listener.
 */
package com.example.arouter.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class PushReceiver : BroadcastReceiver() {

    private var onReceiverListener: OnReceiverListener? = null

    /**
     * Returns the receiver so that it can be built and registered in one expression; passing null
     * stops the forwarding.
     */
    fun setOnReceiverListener(onReceiverListener: OnReceiverListener?): PushReceiver {
        this.onReceiverListener = onReceiverListener
        return this
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Tracking runs before the listener and runs even when no listener is set.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        onReceiverListener?.onPushReceive(context, intent)
    }

    companion object {
        const val YouMenReceiverData = "YouMenReceiverData"
        const val YouMenReceiverNotification = "YouMenReceiverNotification"
        const val YouMenReceiverLaunchApp = "YouMenReceiverLaunchApp"
        const val ChatMsgData = "APPChatMsg"
        /**
         * ChatMsgData and ChatMsg hold the same action string, so the filter's chat action covers
         * both.
         */
        const val ChatMsg = "APPChatMsg"

        /**
         * YouMenReceiverData is not added, so broadcasts that carry only that action do not match
         * this filter.
         */
        fun getIntentFilter(): IntentFilter {
            return IntentFilter().apply {
                addAction(YouMenReceiverNotification)
                addAction(YouMenReceiverLaunchApp)
                addAction(ChatMsg)
            }
        }
    }
}
