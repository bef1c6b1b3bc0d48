/*
 * One onboarding page: two drawable ids and a last-page flag.
 */
package com.fenrevan.liteav.sports.ui.fragment

import java.io.Serializable

data class GuidingModel(val imgHeader:Int,val imgContent:Int,val isLast:Boolean = false):Serializable
