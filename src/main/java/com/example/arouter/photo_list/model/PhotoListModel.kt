/*
 * Serializable photo-list item contract: each item yields a string through photoStr.
 */
package com.example.arouter.photo_list.model

import java.io.Serializable

interface PhotoListModel: Serializable{

    companion object{
        const val mCarrier = "Carrier"
    }

    fun photoStr() :String
}
