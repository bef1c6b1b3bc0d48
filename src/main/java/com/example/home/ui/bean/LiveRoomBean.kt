/*
 * A list of LiveRoomBeanItem built on ArrayList, where each override only forwards to the
 * superclass, so lookups, removals and size behave exactly as they do in ArrayList.
 */
package com.example.home.ui.bean

class LiveRoomBean : ArrayList<LiveRoomBeanItem>(){

    override fun contains(element: LiveRoomBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LiveRoomBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LiveRoomBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LiveRoomBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): LiveRoomBeanItem = super.removeAt(index)

    override val size: Int
        get() = super.size

}
