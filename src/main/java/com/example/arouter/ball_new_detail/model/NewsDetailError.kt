package com.example.arouter.ball_new_detail.model

/**
 * A failed load of the article: the message the request ended with.
 */
data class NewsDetailError(val msg: String) : NewsModelController
