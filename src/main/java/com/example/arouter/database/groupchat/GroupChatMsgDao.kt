/*
 * Room access to t_group_chat, with rows selected or deleted by userId.
 */
package com.example.arouter.database.groupchat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * userId is not unique, so loadById returns one matching row or null, while deleteAllById removes
 * every row for that user. deleteAll empties the table. Update and delete match rows by the
 * generated id.
 */
@Dao
interface GroupChatMsgDao {

    /**
     * 获取所有
     */
    @Query("select * from t_group_chat")
    fun getAll(): MutableList<GroupChatMsgBean>

    /**
     * 根据id获取
     */
    @Query("select * from t_group_chat where userId = :userId limit 1")
    fun loadById(userId:String): GroupChatMsgBean?

    /**
     * 插入一个或者多个
     */
    @Insert
    fun insert(vararg groupChatMsgBean: GroupChatMsgBean)

    /**
     * 更新一个或者多个
     */
    @Update
    fun update(vararg groupChatMsgBean: GroupChatMsgBean)

    /**
     * 删除一个或者多个
     */
    @Delete
    fun delete(vararg groupChatMsgBean: GroupChatMsgBean)

    /**
     * 删除该id全部
     */
    @Query("delete from t_group_chat where userId=:userId")
    fun deleteAllById(userId: String)

    /**
     * 删除全部
     */
    @Query("delete from t_group_chat")
    fun deleteAll()
}
