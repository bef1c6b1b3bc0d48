package com.example.arouter.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * The second event bus, with untyped channels: `LiveDataBus.get().with(key)` gives the channel of
 * that key, a [HiDataBus.StickyLiveData] of its own (`observe` gets values set after it registers).
 */
class LiveDataBus private constructor() {

    private val bus = ConcurrentHashMap<String, HiDataBus.StickyLiveData<Any?>>()

    fun with(key: String): HiDataBus.StickyLiveData<Any?> =
        bus.getOrPut(key) { HiDataBus.StickyLiveData() }

    companion object {
        private val instance by lazy { LiveDataBus() }

        fun get(): LiveDataBus = instance
    }
}
