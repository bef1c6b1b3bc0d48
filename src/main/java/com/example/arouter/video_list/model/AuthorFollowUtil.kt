/*
 * Keeps an in-memory record of followed ids, grouped by category key. addFollow creates a
 * category's set the first time it is used. For a category that was never added, removeFollow and
 * clear do nothing and isFollowed returns false. Because ids are kept in sets, adding the same id
 * twice stores it once.
 */
package com.example.arouter.video_list.model

import android.util.ArrayMap

object AuthorFollowUtil{
    private val mFollowMap = ArrayMap<String,MutableSet<String>>()

    fun addFollow(mCater:String,
                        id:String){
        var mTempSet = mFollowMap.get(mCater)
        if(mTempSet == null){
            mTempSet = mutableSetOf()
        }
        mTempSet.add(id)
        // Storing the set back is needed only when it was just created; for an existing category
        // this writes the same set again.
        mFollowMap[mCater] = mTempSet
    }

    /**
     * 取关
     */
    fun removeFollow(mCater:String,
                     id:String){
        val mTempSet = mFollowMap[mCater]?: return
        mTempSet.remove(id)
    }

    fun isFollowed(mCater:String,
                   id:String):Boolean{
        val mTempSet = mFollowMap[mCater]?: return false
        return mTempSet.contains(id)
    }

    /**
     * 删除该分类下之前保存的所有关注内容
     */
    fun clear(mCater:String){
        val mTempSet = mFollowMap[mCater]
        // This empties the set but keeps its key, so isFollowed goes on returning false until the
        // id is added again.
        mTempSet?.clear()
    }
}
