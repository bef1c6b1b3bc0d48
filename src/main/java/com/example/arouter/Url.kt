/*
 * Holds the API base address, set from baseApiUrl on first use, plus transfer addresses.
 */
package com.example.arouter

import com.example.framework.api.baseApiUrl

object Url {

    @JvmField
    var baseUrl: String =baseApiUrl()
    const val UPLOAD_URL = "http://upload.example/index.php/Api/Pic/uploadPic"
    const val DOWNLOAD_URL: String ="/miaolive/Miaolive.apk"

}
