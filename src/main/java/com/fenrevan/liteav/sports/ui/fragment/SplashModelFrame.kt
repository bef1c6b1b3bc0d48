/*
 * Wraps the splash models cached under SplashModelSaveKey; a null list means no entries.
 */
package com.fenrevan.liteav.sports.ui.fragment

import java.io.Serializable

/**
 * description 闪屏闪屏页面实体
 */
data class SplashModelFrame(
    val ls: List<SplashModel>? = null
) : Serializable {
    companion object {
        const val SplashModelSaveKey = "SplashModelSaveKey"
    }
}
