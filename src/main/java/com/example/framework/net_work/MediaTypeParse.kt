package com.example.framework.net_work

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The media type of the JSON request bodies.
 */
object MediaTypeParse {
    @JvmStatic
    fun getParse(): MediaType = "application/json; charset=utf-8".toMediaType()
}
