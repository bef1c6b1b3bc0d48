/*
 * Room database with three tables: recent titles, ball game titles and group chat messages. The
 * groupInfos map column is stored as JSON text through GroupInfoConverters. getDatabase builds one
 * instance on its first call and returns that cached instance on every later call, and callers
 * reach the tables through its three DAO getters.
 */
package com.example.arouter.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.arouter.database.ballgame.BallGameTitleDao
import com.example.arouter.database.ballgame.GameTitleRecentBean
import com.example.arouter.database.ballgame.GameTitleRecentDao
import com.example.arouter.database.groupchat.GroupChatMsgBean
import com.example.arouter.database.groupchat.GroupChatMsgDao
import com.example.arouter.database.groupchat.GroupInfoConverters

/**
 *
 * 本地数据库入口类
 */

@Database(
    entities = [GameTitleRecentBean::class, BallGameTitleBean::class, GroupChatMsgBean::class],
    version = 16,
    exportSchema = false
)
/**
 * Room cannot store a Map column directly, so these converters map GroupChatMsgBean.groupInfos to
 * text and back.
 */
@TypeConverters(GroupInfoConverters::class)
abstract class QiumibangDatabase : RoomDatabase() {
    abstract fun gameTitleRecentDao(): GameTitleRecentDao
    abstract fun ballGameTitleDao(): BallGameTitleDao
    abstract fun groupChatMsgDao(): GroupChatMsgDao


    companion object {
        /**
         * This field is not volatile, but it is only read and written inside the synchronized
         * getDatabase, so that lock keeps access consistent.
         */
        private var instance: QiumibangDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): QiumibangDatabase {
            instance?.let {
                return it
            }
            // The application context keeps the cached instance from holding an Activity. DAO
            // calls may run on the main thread. On a version change with no migration, Room drops
            // and recreates the tables, so stored rows are lost.
            return Room.databaseBuilder(
                context.applicationContext,
                QiumibangDatabase::class.java,
                "database-qiumibang"
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build().apply {
                instance = this
            }
        }
    }

}
