/*
 * Holds a suggested author whose follow state is a string flag. The Concerned overrides read and
 * write the same fansStatus field, so toggling or onSetStatus changes what onStatus returns.
 */
package com.example.arouter.model.commone

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.model.Concerned

data class AdviseAuthor(
    val fansCount:String,
    var fansStatus:String,
    val userFaceUrl:String,
    val userId:String,
    val userName:String
) : Concerned {
    fun hasConcerned(): Boolean {
        return fansStatus=="1"
    }
    /**
     * Turns "1" into "0". Any other value, such as "" or "2", becomes "1".
     */
    fun toggleConcerned() {
        fansStatus = if (hasConcerned()) {
            "0"
        } else {
            "1"
        }
    }

    override fun onStatus(): String {
        return fansStatus
    }

    override fun onUserId(): String {
        return userId
    }

    override fun onSetStatus(status: String) {
        fansStatus = status
    }

/**
 * Compares the Gson JSON of both objects, so every field, fansStatus included, must match.
 */
fun onEquals(newItem: AdviseAuthor): Boolean {
    return GsonUtils.toJson(this).equals(GsonUtils.toJson(newItem))
 }
}
