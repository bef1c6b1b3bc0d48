/*
 * Holds one share request. contentTypeStr and dataRes can be changed after construction, but the
 * other fields are fixed.
 */
package com.example.arouter.delegate.model

data class ShareH5Model(
    val description: String,
    val picUrl: String,
    val shareUrl: String,
    val title: String,
    val shareObjectId: String = "",
    val shareType: Int,
    var contentTypeStr: String = "",
    var dataRes: String
) {

}
