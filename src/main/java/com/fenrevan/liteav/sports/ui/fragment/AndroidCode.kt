package com.fenrevan.liteav.sports.ui.fragment

import java.io.Serializable

/**
 * The in-app target of a splash ad: a route code and its values, in the shape of a push's push_data
 * (arouter PushData), so SplashContentActivity hands it on as a push payload.
 */
data class AndroidCode(
    val android_code_name: String = "",
    val data: List<Data> = emptyList()
) : Serializable {
    data class Data(val value: String = "") : Serializable
}
