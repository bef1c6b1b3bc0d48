/*
 * Holds one app version record: release text, download URL, MD5, size, internal and external
 * versions, and status codes.
 */
package com.example.arouter.bean

data class AppVersionInfoBean(
    val content: String,
    val createtime: Int,
    val downloadurl: String,
    val externalVersion: String,
    val id: Int,
    val internalVersion: Int,
    val md5: String,
    val size: Int,
    val status: Int,
    val systemOs: String,
    val updateStatus: Int,
    val updatetime: Int,
    val htmlVersion: String


)
