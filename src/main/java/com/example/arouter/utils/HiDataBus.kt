package com.example.arouter.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Event bus on LiveData, one channel per event name. `observe` delivers only values set after the
 * observer registers; `observerSticky(owner, true, ...)` also delivers the last value set before.
 */
object HiDataBus {

    private val eventMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(eventName: String): StickyLiveData<T> =
        eventMap.getOrPut(eventName) { StickyLiveData<T>() } as StickyLiveData<T>

    class StickyLiveData<T> : LiveData<T>() {

        // Counts the values set on this channel; an observer remembers the count it registered at.
        internal var mVersion = 0

        private val wrappers = ConcurrentHashMap<Observer<in T>, StickyObserver<T>>()

        public override fun setValue(value: T) {
            mVersion++
            super.setValue(value)
        }

        public override fun postValue(value: T) {
            super.postValue(value)
        }

        fun setStickyData(stickyData: T) = setValue(stickyData)

        fun postStickyData(stickyData: T) = postValue(stickyData)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            observerSticky(owner, false, observer)
        }

        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            val wrapper = StickyObserver(this, sticky, observer)
            wrappers[observer] = wrapper
            super.observe(owner, wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            // Callers hand in their own observer, which is registered inside its wrapper.
            val wrapper = wrappers.remove(observer)
            if (wrapper != null) {
                super.removeObserver(wrapper)
            } else {
                wrappers.entries.removeAll { it.value === observer }
                super.removeObserver(observer)
            }
        }
    }

    private class StickyObserver<T>(
        private val liveData: StickyLiveData<T>,
        private val sticky: Boolean,
        private val observer: Observer<in T>
    ) : Observer<T> {
        private var lastVersion = liveData.mVersion

        override fun onChanged(value: T) {
            // The value that stood when the observer registered reaches it only when sticky.
            if (lastVersion >= liveData.mVersion) {
                if (!sticky) return
            }
            lastVersion = liveData.mVersion
            observer.onChanged(value)
        }
    }
}
