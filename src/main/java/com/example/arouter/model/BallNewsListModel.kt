package com.example.arouter.model

import java.io.Serializable

/**
 * 描述  足球资讯解析实体
 */
class BallNewsListModel : Serializable {//资讯列表实体
    var id = ""//id
    var title = ""//名称
    /**
     * Stays -1 when the JSON has no contentType, so onParse then matches no model.
     */
    var contentType = -1//解析类型
    var mColumnId = ""//栏目id
    var sportType = 0//运动类型
}
