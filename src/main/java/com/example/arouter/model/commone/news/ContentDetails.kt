/*
 * Serializable value holding detail text with its fromName, fromUrl, id and manageTitle; as a data
 * class, equality compares all five.
 */
package com.example.arouter.model.commone.news

import java.io.Serializable

data class ContentDetails(
    val contentDetails: String?,
    val fromName: String,
    val fromUrl: String,
    val id: String,
    val manageTitle: String
) : Serializable
