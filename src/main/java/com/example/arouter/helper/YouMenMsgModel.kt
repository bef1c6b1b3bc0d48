/*
 * Holds a push message for Gson, mapping agoo_msg_id to msgId, and is Parcelable so it can travel
 * in Intents or Bundles.
 */
package com.example.arouter.helper

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class YouMenMsgModel(
    @SerializedName("agoo_msg_id")
    val msgId: String,
    val body: Body,
    val display_type: String,
    val extra: Extra,
    val msg_id: String
) : Parcelable
