/*
 * Contract for items whose author can be followed, with status and user id read as strings and a
 * status setter. The companion holds an event name and the 1/0 codes for followed and unfollowed.
 */
package com.example.arouter.model

interface Concerned : java.io.Serializable {

    companion object {
        const val AuthorConcernedChange: String = "AuthorConcernedChange"

        const val onConcerned: Int = 1
        const val onUnConcerned: Int = 0
        const val onConcernedNum: Int = 1
        const val onUnConcernedNum: Int = 0

    }

    fun onStatus(): String
    fun onUserId(): String
    fun onSetStatus(status: String)
}
