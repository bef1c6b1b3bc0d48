/*
 * Marker interface with no members, implemented here by UserArenaInfo.
 */
package com.example.arouter.my_lei_tai.model

interface UserArenaInfoController
