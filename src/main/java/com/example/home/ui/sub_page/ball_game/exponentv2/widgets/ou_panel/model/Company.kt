/*
 * Holds a title, jcrq text and a type flag; the flag picks the one-character subtitle for the
 * title.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

data class Company(var mTitle: String = "", val jcrq: String = "", val mType: Int = mPrimary) {
    override fun toString(): String {
        return "Company(mTitle='$mTitle')"
    }

    /**
     * Returns an empty string for any mType other than mPrimary or mNowTime.
     */
    fun subTitle(): String =
        when (mType) {
            mPrimary -> subTitle0()
            mNowTime -> subTitle1()
            else -> ""
        }

    fun subTitle0() = "初"
    fun subTitle1() = "即"

    companion object {
        const val mPrimary = 1
        const val mNowTime = 2
    }
}
