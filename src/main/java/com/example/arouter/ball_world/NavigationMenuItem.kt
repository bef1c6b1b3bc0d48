/*
 * Describes one navigation menu entry: an icon, a numeric type and JSON.
 */
package com.example.arouter.ball_world

data class NavigationMenuItem(
    val ButtonIcon : String = "",
    val mType : Int = 0,
    val json : String
)
