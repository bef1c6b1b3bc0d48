package com.example.framework.utils.pageAdapter

/**
 * A page of a pager: its stable item id.
 */
interface BallFragment {
    fun pageItemId(): Long?
}
