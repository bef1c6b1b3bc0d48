/*
 * Represents an author in a followed-authors list, exposing the Int followStatus as a string
 * through Concerned and updating it from strings in onSetStatus. Input that is empty or not all
 * digits leaves the status unchanged.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model

import android.text.TextUtils
import com.example.arouter.model.AuthorSubPageModel
import com.example.arouter.model.Concerned

data class MyConcernedAuthorModel(
    val fansCount: String = "",
    val fansStatus: String = "",
    var followStatus: Int = 0,
    val level: Int = 0,
    val userFaceUrl: String = "",
    val userId: String = "",
    val userName: String = ""
) : AuthorSubPageModel, Concerned {

    /**
     * Returns the same 200 as the companion's onItemType, which lets callers get the type without
     * an instance.
     */
    override fun onItemType(): Int = 200

    companion object {
        /**
         * Compared against onStatus(), since followStatus.toString() yields "0", "1" or "2" for
         * these states.
         */
        const val un_followed = "0"
        const val followed = "1"
        const val followed_each = "2"

        fun onItemType(): Int = 200
    }

    override fun onStatus(): String = followStatus.toString()

    override fun onUserId(): String = userId

    override fun onSetStatus(status: String) {
        // isDigitsOnly is true for an empty string, which toInt() cannot parse
        if (status.isNotEmpty() && TextUtils.isDigitsOnly(status))
            followStatus = status.toInt()
    }
}
