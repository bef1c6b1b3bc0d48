/*
 * Exposes a current page index as an Int to whoever holds it.
 */
package com.example.arouter.video_list.model

interface PageCurrentInfo {
    fun getCurrent() : Int
}
