/*
 * Typed ArrayList of recharge options; the overridden removeAt, remove and size only call
 * ArrayList's own versions, so the list behaves like a plain ArrayList.
 */
package com.example.personalcenter.data

class RechargeAmountBeans : ArrayList<RechargeAmountBeansItem>(){
    override fun removeAt(index: Int): RechargeAmountBeansItem {
        return super.removeAt(index)
    }

    override fun remove(element: RechargeAmountBeansItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size
}
