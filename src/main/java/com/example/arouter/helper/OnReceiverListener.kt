/*
 * Callback that PushReceiver hands each received broadcast to.
 */
package com.example.arouter.helper

import android.content.Context
import android.content.Intent

interface OnReceiverListener {
    fun onPushReceive(context: Context, intent: Intent)
}
