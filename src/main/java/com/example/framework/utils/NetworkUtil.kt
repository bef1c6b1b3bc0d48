/*
 * Checks the active network through ConnectivityManager. A null context or a missing service gives
 * false.
 */
package com.example.framework.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    @JvmStatic
    fun isNetAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Comparing with true turns a missing network into false.
        return cm?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isWifi(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo ?: return false
        // Wifi counts only while connected, not while merely selected as the active network.
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
