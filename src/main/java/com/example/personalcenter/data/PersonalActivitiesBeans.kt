/*
 * An ArrayList of activity items with two helper methods.
 */
package com.example.personalcenter.data

class PersonalActivitiesBeans : ArrayList<PersonalActivitiesBeansItem>(){
    /**
     * JvmName avoids a clash with the inherited JVM remove(int) and getSize() signatures.
     */
    @JvmName("removeItem")
    fun remove(index: Int):PersonalActivitiesBeansItem{
        return removeAt(index)
    }

    @JvmName("itemCount")
    fun getSize():Int{
        return super.size
    }
}
