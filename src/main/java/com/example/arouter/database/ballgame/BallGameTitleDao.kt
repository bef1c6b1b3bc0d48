/*
 * Room access to t_ball_game_title: reads all rows, rows of one type, or one row by titleId, and
 * writes beans by insert, update or delete.
 */
package com.example.arouter.database.ballgame

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * titleId is not a key, so duplicates can exist, and loadById then returns one of them, or null
 * when none match. Update and delete match rows by the generated id, so they need beans that were
 * read from the table.
 */
@Dao
interface BallGameTitleDao {

    /**
     * 获取所有
     */
    @Query("select * from t_ball_game_title")
    fun getAll(): MutableList<BallGameTitleBean>

    /**
     * 根据类型获取
     */
    @Query("select * from t_ball_game_title where type = :type")
    fun loadByType(type:Int): MutableList<BallGameTitleBean>?

    /**
     * 根据id获取
     */
    @Query("select * from t_ball_game_title where titleId = :titleId limit 1")
    fun loadById(titleId:String): BallGameTitleBean?

    /**
     * 插入一个或者多个
     */
    @Insert
    fun insert(vararg ballGameTitleBean: BallGameTitleBean)

    /**
     * 更新一个或者多个
     */
    @Update
    fun update(vararg ballGameTitleBean: BallGameTitleBean)

    /**
     * 删除一个或者多个
     */
    @Delete
    fun delete(vararg ballGameTitleBean: BallGameTitleBean)

    /**
     * 删除全部
     */
    @Query("delete from t_ball_game_title")
    fun deleteAll()

    /**
     * 删除所有类型数据
     */
    @Query("delete from t_ball_game_title where type = :type")
    fun deleteAllByType(type: Int)

}
