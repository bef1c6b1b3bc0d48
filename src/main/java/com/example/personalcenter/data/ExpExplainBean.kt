package com.example.personalcenter.data

/**
 * 经验说明的一行：标题与内容
 */
data class ExpExplainBean(
    val title: String,
    val content: String,
)
