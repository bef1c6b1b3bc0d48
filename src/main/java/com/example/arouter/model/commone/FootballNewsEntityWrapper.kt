/*
 * Wraps a typed entity or list for list display, reporting contentType as its item type so each
 * instance chooses its own layout.
 */
package com.example.arouter.model.commone

data class FootballNewsEntityWrapper<T : FootballNewsEntity>(
    var ls: List<T>? = null,
    val entity: T? = null,
    val outerData: FootBallNewsModelWrapper? = null,
    var contentType: Int = 0,
    var viewHeight: Int = -100,
    var viewWidth: Int = 0,
) : FootballNewsEntity {
    override fun getItemType(): Int = contentType

}
