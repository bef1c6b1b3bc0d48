package com.example.arouter.update.bean

/**
 * One line of an update's change log.
 */
data class UpdateContentBean(
    val content: String
)
