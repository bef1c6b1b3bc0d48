package com.example.arouter.friends_circle.model

/**
 * A failed load of the post: the message the request ended with.
 */
data class CircleDetailModelError(val msg: String) : CircleDetailModel
