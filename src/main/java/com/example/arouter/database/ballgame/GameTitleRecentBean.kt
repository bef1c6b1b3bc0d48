/*
 * Room row for t_game_title_recent: a title with its type, a date string and a selection flag.
 */
package com.example.arouter.database.ballgame

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_game_title_recent")
data class GameTitleRecentBean(
    val titleId: String,
    val titleName: String,
    var date: String,
    val type: Int = 0,
    var select: Boolean = false
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
