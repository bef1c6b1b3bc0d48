/*
 * Receives navigation requests from the page as a string. A JSON object gives path, title and
 * pageTo, and pageTo defaults to a fixed route when absent or empty. The call to onPageIntent is
 * posted to the main thread. A bare JSON string is passed as the path with an empty title.
 */
package com.example.home.ui.sub_page.ball_lei.sub_page

import androidx.arch.core.executor.ArchTaskExecutor

import com.example.arouter.my_ball_lei.MyBallLeiJsInterface
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.onToMap
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

class BallLeiWebInterface(fragment: BaseFragmentEx) : MyBallLeiJsInterface(fragment) {

    override fun pageIntent(data: String?) {
        // A null or empty string returns here, as does malformed JSON.
        if (data.isNullOrEmpty()) {
            return
        }
        val mMapJson = try {
            JsonParser.parseString(data)
        } catch (e: JsonParseException) {
            return
        }
        if (mMapJson.isJsonObject) {
            val jsonObject = mMapJson.asJsonObject
            val map = jsonObject.onToMap()
            val path: String = map["path"].toString()
            val title: String = map["title"].toString()
            // Checked for null first so a missing key gives an empty string rather than the text
            // "null".
            var pageTo = if (map["pageTo"] == null) {
                ""
            } else {
                map["pageTo"].toString()
            }
            LogUtils.d("notifyApp", "pageTo $pageTo")
            pageTo = pageTo.ifEmpty {
                "/COMMENT_ROOT/MyBallLei"
            }
            LogUtils.d("notifyApp", "path $path")
            LogUtils.d("notifyApp", "title $title")
            // The main-thread executor runs onPageIntent on the main thread whatever thread
            // pageIntent is called on.
            ArchTaskExecutor.getMainThreadExecutor()
                .execute { onPageIntent(path, title, pageTo) }

        }
        else if (mMapJson.isJsonPrimitive) {
            val jsonPrimitive = mMapJson.asJsonPrimitive
            if (jsonPrimitive.isString) {
                val value = jsonPrimitive.asString
                onPageIntent(value, "")
            }
        }

    }

}
