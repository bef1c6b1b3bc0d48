/*
 * Supplies the title for the page at a given position.
 */
package com.example.framework.utils.pageAdapter

interface BallFragmentPageAdapterInterface {
    fun getPageTitle(pos: Int): CharSequence
}
