/*
 * Image attached to a post, with every field defaulting to empty or zero; it hands its imagesUrl
 * to photo lists through PhotoListModel.
 */
package com.example.arouter.model.commone.news

import com.example.arouter.photo_list.model.PhotoListModel

class ContentImage(
    val  createTime:String ="",
    val  createUser:Int =0,
    val  height:Int =0,
    val  id:String ="",
    val  imagesType:Int= 0,
    var  imagesUrl:String="",

    val  imgExt:String="",
    val  indexNo:Int= 0,
    val  objectId:String="",
    val  objectType:Int= 0,
    val status:Int= 0,
    val  updateTime:Int= 0,
    val  updateUser:Int= 0,
    val width:Int= 0):PhotoListModel {
    /**
     * imagesUrl is the only var, so the returned value follows any reassignment.
     */
    override fun photoStr(): String {
        return imagesUrl
    }
}
