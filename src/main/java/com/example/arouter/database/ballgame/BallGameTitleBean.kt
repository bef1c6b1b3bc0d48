/*
 * Room row for t_ball_game_title: a title id, a name and an integer type.
 */
package com.example.arouter.database.ballgame

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_ball_game_title")
data class BallGameTitleBean(
    val titleId: String,
    val titleName: String,
    val type: Int = 0
) {
    /**
     * Declared in the body, so it is left out of equals and copy; a value of 0 lets Room assign
     * the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
