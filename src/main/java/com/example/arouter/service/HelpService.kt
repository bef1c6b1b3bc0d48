/*
 * Bound service: onBind returns a new LocalBinder, whose getService hands clients this service
 * instance.
 */
package com.example.arouter.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class HelpService : Service() {
    override fun onBind(intent: Intent): IBinder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService(): HelpService = this@HelpService
    }
}
