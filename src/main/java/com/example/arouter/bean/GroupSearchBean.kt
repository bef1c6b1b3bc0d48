package com.example.arouter.bean

/**
 * The keyword typed into the group chat's "mine" search, posted on EventBus to its tabs; empty
 * restores their full lists.
 */
data class GroupSearchBean(
    val content: String? = null
)
