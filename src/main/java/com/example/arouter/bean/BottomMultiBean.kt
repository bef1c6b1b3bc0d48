package com.example.arouter.bean

//底部弹窗类型
data class BottomMultiBean(val content:String,var select:Boolean = false)
