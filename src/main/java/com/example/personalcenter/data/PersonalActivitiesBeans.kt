package com.example.personalcenter.data

class PersonalActivitiesBeans : ArrayList<PersonalActivitiesBeansItem>(){
    /**
     * Removes by position; throws IndexOutOfBoundsException outside 0 until size.
     */
    fun remove(index: Int):PersonalActivitiesBeansItem{
        return removeAt(index)
    }

    fun getSize():Int{
        return super.size
    }
}
