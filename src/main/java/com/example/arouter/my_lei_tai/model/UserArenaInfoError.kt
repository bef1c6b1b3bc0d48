package com.example.arouter.my_lei_tai.model

/**
 * A failed load of the user's arena figures: the message the request ended with.
 */
data class UserArenaInfoError(val msg: String) : UserArenaInfoController
