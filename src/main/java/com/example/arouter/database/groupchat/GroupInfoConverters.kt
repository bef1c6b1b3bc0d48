/*
 * Room converters that turn a string-to-string map into Gson JSON text and back.
 */
package com.example.arouter.database.groupchat

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GroupInfoConverters {


    @TypeConverter
    fun stringToObject(value: String): Map<String, String> {

        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which a
        // plain class literal would lose to erasure.
        val mapType = object : TypeToken<Map<String, String>>() {}.getType()

        return Gson().fromJson(value, mapType)

    }



    @TypeConverter

    fun objectToString(map: Map<String, String>): String {

        return Gson().toJson(map)

    }

}
