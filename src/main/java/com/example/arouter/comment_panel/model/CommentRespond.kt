/*
 * Holds a draft reply's text, a random id and a comma-joined image list, which imageUrls() splits
 * into a new list.
 */
package com.example.arouter.comment_panel.model

data class CommentRespond(
    var content: String = "", //内容
    val commentCreateId: Int = (Math.random() * Math.pow(10.0, 4.0)).toInt(), //默认随机生成的四位以内id
    var imageUrlsStr: String = "" //以逗号分隔的图片地址
) {

    fun imageUrls(): MutableList<String> {
        val urls: MutableList<String> = mutableListOf()
        if (imageUrlsStr.isEmpty())
            return urls
        if (!imageUrlsStr.contains(",")) {
            urls.add(imageUrlsStr)
            return urls
        }
        val split = imageUrlsStr.split(",")
        split.forEach {
            urls.add(it)
        }
        return urls
    }
}
