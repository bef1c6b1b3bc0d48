/*
 * Masks a string by replacing its last character with an asterisk, so "abc" becomes "ab*".
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.util

fun String.textHide(): String {
    if (this.isEmpty()) return ""
    val chars = this.toCharArray()
    return StringBuilder().apply {
        // A single character gets an asterisk added instead, so "a" becomes "a*".
        if (chars.size <= 2) {
            this.append(chars[0])
            this.append("*")
        } else {
            for ((index, item) in chars.withIndex()) {
                if (index == chars.size - 1) break
                this.append(item)
            }
            this.append("*")
        }
    }.toString()
}
