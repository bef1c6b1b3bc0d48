/*
 * Holds one player's row in a basketball squad table, with the statistics packed into the
 * achievement string as fields separated by "^". Each accessor splits that string again on every
 * call and returns the field at its fixed position. If the string has too few fields, it returns
 * "0" (or false) instead. Fields come back as raw text with no number parsing, so non-numeric
 * values pass through unchanged.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model

import com.blankj.utilcode.util.GsonUtils

data class BasketBallTable(
    var name: String,
    var num: String,
    var achievement: String = ""
) {
    companion object {
        /**
         * Column headers in display order, shared by every instance because they live in the
         * companion object.
         */
        var TableTitle: Array<String> =
            arrayOf("球员", "前板", "后板", "抢断", "盖帽", "失误")
    }

    fun frontPlate(): String {
        val list = achievement.split("^")
        // Field 4 is read only when at least five fields exist; for "30^8^2^1^3" the result is
        // "3".
        return if (list.size < 5) {
            "0"
        } else {
            return list[4]
        }
    }

    fun backboard(): String {
        val list = achievement.split("^")
        return if (list.size < 7) {
            "0"
        } else {
            return list[6]
        }
    }

    fun duration(): String {
        val list = achievement.split("^")
        // Splitting always yields at least one field: an empty achievement gives one empty field,
        // so the result is a lone "'".
        return if (list.isEmpty()) {
            "00'"
        } else {
            return list[0] + "'"
        }
    }

    fun scored(): String {
        //得分
        val list = achievement.split("^")
        // Field 12 is not read by any accessor here; scored reads field 13, so it needs at least
        // fourteen fields.
        return if (list.size < 14) {
            "0"
        } else {
            return list[13]
        }
    }

    fun assists(): String {
        val list = achievement.split("^")
        return if (list.size < 8) {
            "0"
        } else {
            return list[7]
        }
    }

    fun shootCount(): String {
        val list = achievement.split("^")
        return if (list.size < 2) {
            "0"
        } else {
            list[1]
        }
    }

    fun tripleShootCount(): String {
        //三分投篮数
        val list = achievement.split("^")
        return if (list.size < 3) {
            "0"
        } else {
            return list[2]
        }
    }

    fun penaltyShot(): String {
        //罚球命中数
        val list = achievement.split("^")
        return if (list.size < 4) {
            "0"
        } else {
            return list[3]
        }
    }

    fun isFirst(): Boolean {
        //首发
        val list = achievement.split("^")
        // Reads field 16 and returns true only when its trimmed text is exactly "0"; a string with
        // fewer than seventeen fields gives false.
        return if (list.size < 17) {
            false
        } else {
            val itIsEns = list[16].trim().toString()
            itIsEns == "0"
        }
    }

    fun rearPlate(): String {
        val list = achievement.split("^")
        return if (list.size < 6) {
            "0"
        } else {
            return list[5]
        }
    }

    fun snatch(): String {
        val list = achievement.split("^")
        return if (list.size < 9) {
            "0"
        } else {
            return list[8]
        }
    }

    fun blockAshot(): String {
        val list = achievement.split("^")
        return if (list.size < 10) {
            "0"
        } else {
            return list[9]
        }
    }

    fun mistake(): String {
        val list = achievement.split("^")
        return if (list.size < 11) {
            "0"
        } else {
            return list[10]
        }
    }

    fun breakRule(): String {
        val list = achievement.split("^")
        return if (list.size < 12) {
            "0"
        } else {
            return list[11]
        }
    }

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
