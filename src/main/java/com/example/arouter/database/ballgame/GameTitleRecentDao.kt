/*
 * Room access to recent titles; every query except getAll is limited to one type.
 */
package com.example.arouter.database.ballgame

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * dateOrderAll sorts the date column as text, so it gives newest first only if the date strings
 * sort lexically, such as fixed-width, year-first values. loadById needs both titleId and type to
 * match. deleteAll removes only rows of the given type, and delete matches a row by its generated
 * id.
 */
@Dao
interface GameTitleRecentDao {

    /**
     * 获取所有
     */
    @Query("select * from t_game_title_recent")
    fun getAll(): MutableList<GameTitleRecentBean>

    /**
     * 时间排序
     */
    @Query("select * from t_game_title_recent where type = :ballType order by date desc")
    fun dateOrderAll(ballType:Int): MutableList<GameTitleRecentBean>?

    /**
     * 指定 id
     */
    @Query("select * from t_game_title_recent where titleId = :titleId and type = :ballType limit 1")
    fun loadById(titleId:String,ballType:Int): GameTitleRecentBean?

    /**
     * 插入一个或者多个
     */
    @Insert
    fun insert(vararg bean: GameTitleRecentBean)

    /**
     * 更新一个或者多个
     */
    @Update
    fun update(vararg bean: GameTitleRecentBean)

    /**
     * 删除
     */
    @Delete
    fun delete(bean: GameTitleRecentBean)

    /**
     * 删除全部
     */
    @Query("delete from t_game_title_recent where type = :type")
    fun deleteAll(type: Int)

}
