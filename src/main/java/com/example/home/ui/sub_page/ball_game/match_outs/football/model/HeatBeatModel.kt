/*
 * Holds an id, count and per value plus a raw JSON string read from the "data" key, and onList
 * turns that string into one flat list of floats.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class HeatBeatModel(
    val id:Int,
    val count:Int,
    val per:Int,
    @SerializedName("data")
    val list: String? = null
):HeatBeatController{
    // Flattens the JSON array of arrays in `list` into the numeric values it contains
    fun onList(): List<Float> {
        val list = mutableListOf<Float>()
        // A null or empty string returns the empty list without calling the parser.
        if (this.list.isNullOrEmpty()) {
            return list
        }
        
        // Malformed JSON makes parseString throw; only numbers nested exactly one array deep are
        // kept, so [[1,2],[3,"x"],4] yields 1.0, 2.0, 3.0.
        val jsonElement = JsonParser.parseString(this.list)
        if (jsonElement.isJsonArray) {
            val jsonArray = jsonElement.asJsonArray
            for (element in jsonArray) {
                if (element.isJsonArray) {
                    val innerArray = element.asJsonArray
                    for (innerElement in innerArray) {
                        if (innerElement.isJsonPrimitive) {
                            val primitive = innerElement.asJsonPrimitive
                            if (primitive.isNumber) {
                                list.add(primitive.asFloat)
                            }
                        }
                    }
                }
            }
        }
        return list
    }
}
