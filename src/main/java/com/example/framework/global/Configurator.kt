package com.example.framework.global

import android.os.Handler
import android.os.Looper

/**
 * The app-wide settings that Latte reads, keyed by [ConfigKeys] (or any other key). The
 * Application fills them in at start; a main-thread Handler is there from the beginning.
 */
class Configurator private constructor() {

    private val configs = HashMap<Any, Any?>()

    init {
        configs[ConfigKeys.CONFIG_READY] = false
        configs[ConfigKeys.HANDLER] = Handler(Looper.getMainLooper())
    }

    fun withConfiguration(key: Any, value: Any?): Configurator {
        configs[key] = value
        return this
    }

    fun configure() {
        configs[ConfigKeys.CONFIG_READY] = true
    }

    fun setActivityTheme(theme: Boolean) {
        configs[ConfigKeys.RestActivityTheme] = theme
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getConfiguration(key: Any): T {
        return configs[key] as T
    }

    companion object {
        @JvmStatic
        val instance: Configurator by lazy { Configurator() }
    }
}
