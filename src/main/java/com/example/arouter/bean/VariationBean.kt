package com.example.arouter.bean

/**
 * 软件更新的实体
 */
data class VariationBean(
    val channel: String,
    val createTime: String,
    val externalVersion: String,
    val id: String,
    val internalVersion: String,
    val status: Int,
    val systemOs: String,
    val updateTime: String,
    val versionStatus: Int)
