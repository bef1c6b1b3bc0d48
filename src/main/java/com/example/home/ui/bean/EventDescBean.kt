/*
 * Pairs an Int drawable reference with a title; as a plain class, it compares by identity.
 */
package com.example.home.ui.bean

class EventDescBean(val imgDrawable:Int,val title:String) {
}
