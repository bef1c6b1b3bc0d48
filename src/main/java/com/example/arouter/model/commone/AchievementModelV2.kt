/*
 * Exposes id as the programme id; only targetOn "1" counts as on target.
 */
package com.example.arouter.model.commone

data class AchievementModelV2(val id: String = "", val targetOn: String = "") : ColumnModelMaskV2 {
    override fun programmeId(): String {
        return id
    }

    fun onTarget(): Boolean {
        return targetOn == "1"
    }
}
