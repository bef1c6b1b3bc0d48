/*
 * No-op Concerned that returns empty strings and ignores status updates.
 */
package com.example.arouter.model

class ConcernedEmptyModel : Concerned {
    override fun onStatus() = ""

    override fun onUserId() = ""

    override fun onSetStatus(status: String) {

    }
}
