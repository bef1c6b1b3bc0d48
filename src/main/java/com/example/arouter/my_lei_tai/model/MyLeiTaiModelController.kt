/*
 * Marker interface with no members, shared by MyLeiTaiModel and MyLeiTaiModelError.
 */
package com.example.arouter.my_lei_tai.model

interface MyLeiTaiModelController
