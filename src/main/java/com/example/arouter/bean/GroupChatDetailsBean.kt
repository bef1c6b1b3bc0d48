/*
 * Models one entry in a group chat list: the type field selects the row layout through the
 * MultiItemEntity contract, while data carries the sender's profile and the row's content and
 * message can hold a chat SDK EMMessage. Data groups the sender's identity fields, text and image
 * URLs, and nullable slots for the detail cards a row may show, with the nested beans describing
 * the fan ranking, quality author and expert recommendation cards.
 */
package com.example.arouter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.hyphenate.chat.EMMessage

/**
 * Every constructor argument has a default, so a bare GroupChatDetailsBean() has type 1 with no
 * data or message; because all three are var properties of a data class, changing one after
 * insertion into a HashSet or map changes its hashCode.
 */
data class GroupChatDetailsBean(var type: Int = 1, var data: Data? = null,var message:EMMessage?=null) : MultiItemEntity {

    /**
     * Computed on every read rather than stored, so reassigning type later makes itemType return
     * the new value.
     */
    override val itemType: Int get() {
        return type
    }

    /**
     * Nothing here limits how many card beans are set at once; every one defaults to null, the
     * identity flags to 0 and the strings to "". userId is val while nickName and headUrl are var,
     * so a profile can be refreshed in place without changing whose message it is.
     */
    data class Data(
        val userId: String="",          //用户id
        var nickName: String="",        //用户昵称
        var headUrl: String="",         //用户头像
        val expert: Int=0,              //用户的各类身份标识
        val qiumi: Int=0,
        val author: Int=0,
        val manager: Int=0,
        val service: Int=0,
        val isVip: Int=0,
        val isVip2: Int=0,
        var txtData: String="",         //消息内容
        var thumbnailUrl: String="",    //缩略图
        var remoteImgUrl: String="",    //远程图片原图
        var matchBean: BallGameBean.Data? = null,     //赛事详情使用bean类
        var schemeBean: SchemeBean.Data? = null,      //方案详情使用bean类
        var preorderBean: PreorderBean.Data? = null,  //预定使用bean类
        var ringBean: GroupChatRingBean.Data? = null, //方案擂使用的Bean类
        var dataModelBean: GroupDataModelBean? = null,//聊天室数据模型使用的Bean
        var newsBean: NewsDetail? = null,             //新闻详情使用的Bean
        var fansBean: FansBean? = null,               //粉丝榜使用的Bean
        var highAuthorBean: HighAuthorBean? = null,   //优质作者使用的Bean
        var expertBean: ExpertBean? = null            //专家推荐使用的Bean
    ) {
        //粉丝榜使用的Bean类
        data class FansBean(
            val id: String = "",          //粉丝Id
            val user_face_url: String = "",//粉丝头像地址
            val user_name: String = "",     //粉丝用户名
            val tianti_url: String = "",   //天梯积分图标
            val rank: String = "",         //排名
            val tianti_stars: String = "",//天梯积分星星
            val tag_achievement: String = "",//粉丝成就
            val tag_continuity: String = "",//粉丝连红
            val rate_return: String = "", //粉丝回报率
            val winning: String = "",     //粉丝中奖次数
            val count_fans: String = "",  //粉丝数
            val count_yu_gou: String = "" //粉丝预购次数
        )

        //优质作者使用的Bean类
        data class HighAuthorBean(
            val id: String = "",               //作者Id
            val user_face_url: String = "",    //作者头像地址
            val user_name: String = "",        //作者用户名
            val count_fans: String = "",       //作者粉丝数
            val quality_author_text: String = ""//优质作者信息
        )

        //专家推荐使用的Bean类
        data class ExpertBean(
            val id: String = "",                //专家Id
            val user_face_url: String = "",     //专家头像地址
            val user_name: String = "",         //专家用户名
            val zhongStr: String = "",          //专家中奖信息
            val tag_continuity: String = "",   //专家连红
            val rate_return: String = "",      //专家回报率
            val winning_single: String = "",   //专家中奖次数
            val count_fans: String = "",        //专家粉丝数
            val competition_ids: String = ""     //专家推荐赛事Id
        )
    }
}
