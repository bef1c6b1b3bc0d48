/*
 * Wraps the default greenrobot EventBus in a lazily created singleton. It records each subscriber
 * registered through it, together with the event classes passed in. That record lets one
 * subscriber, or all of them, be unregistered later. dispatch posts straight to the default bus.
 */
package com.example.arouter.widget.selecttext

import org.greenrobot.eventbus.EventBus

class SelectTextEventBus {

    companion object {
        @Volatile
        private var defaultInstance: SelectTextEventBus? = null
        /**
         * Double-checked locking: the volatile field and the second null check inside synchronized
         * ensure that only one instance is created.
         */
        @JvmStatic
        val default: SelectTextEventBus get() {
            if (defaultInstance == null) {
                synchronized(SelectTextEventBus::class.java) {
                    if (defaultInstance == null) {
                        defaultInstance = SelectTextEventBus()
                    }
                }
            }
            return defaultInstance!!
        }
    }

    private val typesBySubscriber = HashMap<Any, MutableList<Class<*>>>()

    /**
     * The event class is only recorded and does not filter events. The default bus throws if the
     * subscriber is already registered.
     */
    fun register(subscriber: Any, eventClass: Class<*>){
        EventBus.getDefault().register(subscriber)
        var eventItems =  typesBySubscriber.get(subscriber)
        if(eventItems == null){
            eventItems = mutableListOf()
            typesBySubscriber[subscriber] = eventItems
        }
        eventItems.add(eventClass)
    }

    /**
     * Also true for subscribers registered directly on the default bus.
     */
    @Synchronized fun isRegistered(subscriber: Any)= EventBus.getDefault().isRegistered(subscriber) || typesBySubscriber.containsKey(subscriber)

    /**
     * Only subscribers recorded here are unregistered. Ones registered directly on the default bus
     * stay registered.
     */
    @Synchronized fun unregister() {
        typesBySubscriber.keys.forEach {
            EventBus.getDefault().unregister(it)
        }
        typesBySubscriber.clear()
    }

    @Synchronized fun unregister(subscriber: Any) {
        if(typesBySubscriber.contains(subscriber)){
            EventBus.getDefault().unregister(subscriber)
            typesBySubscriber.remove(subscriber)
        }
    }

    fun dispatch(event: Any?){
        EventBus.getDefault().post(event)
    }
}
