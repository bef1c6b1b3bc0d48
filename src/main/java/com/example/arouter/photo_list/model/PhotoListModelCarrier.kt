/*
 * Serializable pair of photo items and showIndex, with missing items read as an empty list.
 */
package com.example.arouter.photo_list.model

import java.io.Serializable

data class PhotoListModelCarrier(
    private val mLs: List<PhotoListModel>? = null,
    val showIndex: Int = 0
): Serializable {



    fun mPhotoList() = mLs ?: listOf()
}
