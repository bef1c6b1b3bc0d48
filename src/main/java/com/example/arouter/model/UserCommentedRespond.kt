/*
 * Holds reply text and comma-joined image URLs, plus a random id from 0 to 9999 fixed at
 * construction.
 */
package com.example.arouter.model

import kotlin.math.pow

data class UserCommentedRespond(
    var content: String = "",
    val commentCreateId: Int = (Math.random() * 10.0.pow(4.0)).toInt(),
    var imageUrlsStr: String = ""
) {
    fun imageUrls(): List<String> {
        val list = ArrayList<String>()
        // Needed because splitting "" would give one empty entry; "a,b" gives two.
        if (imageUrlsStr.isEmpty()) return list
        if (!imageUrlsStr.contains(",")) {
            list.add(imageUrlsStr)
            return list
        }
        val urls = imageUrlsStr.split(",")
        for (i in urls) list.add(i)
        return list
    }

}
