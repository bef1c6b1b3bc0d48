/*
 * Holds a user profile that can be passed between Android components through a Parcel, plus
 * display helpers that turn empty or coded fields into text for the screen. writeToParcel writes
 * the constructor fields one after another, with booleans as 0/1 ints, then a presence flag, a
 * count and each nested GroupId. Creator.createFromParcel reads that same sequence back in the
 * same order and rebuilds the object. Adding, removing or reordering a field therefore means
 * changing both methods together, or later reads shift onto the wrong values. emptyModel builds a
 * placeholder marked by isEmptyUser, which the face-URL helper checks.
 */
package com.example.framework.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Every field has a default (empty string, 0, false or a null group list), so a caller can set
 * just the fields it needs, as emptyModel does with isEmptyUser alone; being a data class,
 * equality and copy cover all constructor fields, including the mutable ones.
 */
data class UserInfoBean(
    var area: String = "",
    val attentionCount: String = "",
    val cardUrl: String = "",
    val cardUrlBack: String = "",
    var city: String = "",
    val commentCount: String = "",
    val exp: Int = 0,
    val fansCount: String = "",
    val id: String = "",
    val isAuthentication: Int = 0,
    var isBindingQq: Boolean = false,
    var isBindingWechat: Boolean = false,
    val isBindingWeibo: Boolean = false,
    var isBindingEmail: Boolean = false,
    val level: Int = 0,
    val nextLevelNeedExp: Int = 0,
    val likeCount: String = "",
    var phoneNumber: String = "",
    var province: String = "",
    val registerIp: String = "",
    var sex: Int = 0,
    val shareCount: String = "",
    val sign: String = "",
    var userFaceUrl: String = "",//头像
    val userId: String = "",
    val userLoginId: String = "",
    var userName: String = "",
    var userHeadAudit: Int = 0,
    val userHeadAuditMsg: String = "",
    var userIdentityAudit: Int = 0,
    val userIdentityAuditMsg: String = "",
    var userInfoAudit: Int = 0,
    val userInfoAuditMsg: String = "",
    var userNameAudit: Int = 0,
    val userNameAuditMsg: String = "",
    var isEmptyUser: Boolean = false,
    val isFollow: Int = 0,
    var email: String = "",
    var qq: String = "",
    var wechat: String = "",
    var followStatus: Int = 0,
    var expertId: Int = 0,
    var isVip: Int = 0,
    var isVipM2: Int = 0,
    var isAgent: Int = 0,
    var isQiumi: Int = 0,
    var isQualityAuthor: Int = 0,
    val groupIds: List<GroupId>? = null
) : Parcelable{

    fun isOnEmptyUser() = isEmptyUser

    // 随机参数避免头像被缓存
    fun userFaceUrlPath(): String {
        // Each call adds a new random UUID as the query, so two calls never return the same
        // string; for example "a.png" becomes "a.png?" plus a UUID, while a placeholder user gets
        // "" instead of any URL.
        return if (isEmptyUser) "" else "$userFaceUrl?${UUID.randomUUID()}"
    }

    /**
     * 是否为专家
     */
    val isExpert: Boolean
        get() = expertId != 0

    // Builds the label straight from the level number, for example level 3 gives "Lv.3".
    fun leveTag() = "Lv.${level}"

    // Only the exact value 1 counts as true; 0, 2 or any other code gives false.
    fun isVip_2(): Boolean = isVip == 1

    fun isVipM2_2(): Boolean = isVipM2 == 1

    // Falls back to a fixed placeholder text only when the name is an empty string.
    fun userNamePath(): String = if (userName.isEmpty()) "用户名未设置" else userName

    // An empty count string shows as "0"; any other text, numeric or not, is returned as it is.
    fun attentionCountPath(): String = if (attentionCount.isEmpty()) "0" else attentionCount

    fun fansCountPath(): String = if (fansCount.isEmpty()) "0" else fansCount

    fun commentCountPath(): String = if (commentCount.isEmpty()) "0" else commentCount

    // Always returns "0", whatever the fields hold.
    fun followNumsPath(): String = "0"

    fun isQiumi_2(): Boolean = isQiumi == 1

    override fun describeContents(): Int {
        return 0
    }

    // The parcel is non-null, so the safe calls inside always run; the write order here is the
    // contract createFromParcel reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            this?.writeString(area)
            this?.writeString(attentionCount)
            this?.writeString(cardUrl)
            this?.writeString(cardUrlBack)
            this?.writeString(city)
            this?.writeString(commentCount)
            this?.writeInt(exp)
            this?.writeString(fansCount)
            this?.writeString(id)
            this?.writeInt(isAuthentication)
            // Parcel has no boolean field here, so each flag is written as 1 for true and 0 for
            // false; the reader turns it back with != 0.
            this?.writeInt(if (isBindingQq) 1 else 0)
            this?.writeInt(if (isBindingWechat) 1 else 0)
            this?.writeInt(if (isBindingWeibo) 1 else 0)
            this?.writeInt(if (isBindingEmail) 1 else 0)
            this?.writeInt(level)
            this?.writeInt(nextLevelNeedExp)
            this?.writeString(likeCount)
            this?.writeString(phoneNumber)
            this?.writeString(province)
            this?.writeString(registerIp)
            this?.writeInt(sex)
            this?.writeString(shareCount)
            this?.writeString(sign)
            this?.writeString(userFaceUrl)
            this?.writeString(userId)
            this?.writeString(userLoginId)
            this?.writeString(userName)
            this?.writeInt(userHeadAudit)
            this?.writeString(userHeadAuditMsg)
            this?.writeInt(userIdentityAudit)
            this?.writeString(userIdentityAuditMsg)
            this?.writeInt(userInfoAudit)
            this?.writeString(userInfoAuditMsg)
            this?.writeInt(userNameAudit)
            this?.writeString(userNameAuditMsg)
            this?.writeInt(if (isEmptyUser) 1 else 0)
            this?.writeInt(isFollow)
            this?.writeString(email)
            this?.writeString(qq)
            this?.writeString(wechat)
            this?.writeInt(followStatus)
            this?.writeInt(expertId)
            this?.writeInt(isVip)
            this?.writeInt(isVipM2)
            this?.writeInt(isAgent)
            this?.writeInt(isQiumi)
            this?.writeInt(isQualityAuthor)
            // A null list is written as a single 0, while a non-null list writes 1, its size and
            // then each element; an empty list gives 1 and 0, so the reader can tell empty apart
            // from null.
            if(groupIds == null){
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(groupIds.size)
                groupIds.forEach {
                    // Elements are written inline by their own writeToParcel with no class name,
                    // so the reader must call GroupId.CREATOR directly rather than a generic
                    // parcelable read.
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Android Parcelable machinery can find the creator for
         * this class.
         */
        @JvmField val CREATOR: Parcelable.Creator<UserInfoBean> = Creator()

        /**
         * The placeholder has all default values and isEmptyUser set, which makes userFaceUrlPath
         * return "".
         */
        fun emptyModel(): UserInfoBean = UserInfoBean(isEmptyUser = true)
    }

    class Creator : Parcelable.Creator<UserInfoBean> {
        /**
         * Each value is read in the exact order writeToParcel wrote it; the !! checks throw only
         * if a string comes back null, which the non-null fields on the writing side do not
         * produce.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            var groupIds: ArrayList<GroupId>? = null
            with(parcel) {
                val area = this?.readString()
                val attentionCount = this?.readString()
                val cardUrl = this?.readString()
                val cardUrlBack = this?.readString()
                val city = this?.readString()
                val commentCount = this?.readString()
                val exp = this?.readInt()
                val fansCount = this?.readString()
                val id = this?.readString()
                val isAuthentication = this?.readInt()
                val isBindingQq = this?.readInt()
                val isBindingWechat = this?.readInt()
                val isBindingWeibo = this?.readInt()
                val isBindingEmail = this?.readInt()
                val level = this?.readInt()
                val nextLevelNeedExp = this?.readInt()
                val likeCount = this?.readString()
                val phoneNumber = this?.readString()
                val province = this?.readString()
                val registerIp = this?.readString()
                val sex = this?.readInt()
                val shareCount = this?.readString()
                val sign = this?.readString()
                val userFaceUrl = this?.readString()
                val userId = this?.readString()
                val userLoginId = this?.readString()
                val userName = this?.readString()
                val userHeadAudit = this?.readInt()
                val userHeadAuditMsg = this?.readString()
                val userIdentityAudit = this?.readInt()
                val userIdentityAuditMsg = this?.readString()
                val userInfoAudit = this?.readInt()
                val userInfoAuditMsg = this?.readString()
                val userNameAudit = this?.readInt()
                val userNameAuditMsg = this?.readString()
                val isEmptyUser = this?.readInt()
                val isFollow = this?.readInt()
                val email = this?.readString()
                val qq = this?.readString()
                val wechat = this?.readString()
                val followStatus = this?.readInt()
                val expertId = this?.readInt()
                val isVip = this?.readInt()
                val isVipM2 = this?.readInt()
                val isAgent = this?.readInt()
                val isQiumi = this?.readInt()
                val isQualityAuthor = this?.readInt()
                // Matches the presence flag: 0 leaves groupIds null, while any other value means a
                // count and that many GroupId records follow.
                val hasData = this?.readInt()
                if(hasData != 0){
                    val size = this?.readInt()
                    groupIds = this?.run {
                        arrayListOf<GroupId>().apply {
                            repeat(size!!) {
                                // this@run is the same parcel, so each nested read moves the same
                                // read position forward past one GroupId.
                                add(GroupId.CREATOR.createFromParcel(this@run))
                            }
                        }
                    }
                }

                // Arguments are positional and must follow the constructor's declaration order;
                // the int flags become booleans here by comparing with 0.
                return UserInfoBean(area!!, attentionCount!!, cardUrl!!, cardUrlBack!!, city!!,
                            commentCount!!, exp!!, fansCount!!, id!!, isAuthentication!!,
                            isBindingQq != 0, isBindingWechat != 0, isBindingWeibo != 0,
                            isBindingEmail != 0, level!!, nextLevelNeedExp!!, likeCount!!,
                            phoneNumber!!, province!!, registerIp!!, sex!!, shareCount!!, sign!!,
                            userFaceUrl!!, userId!!, userLoginId!!, userName!!, userHeadAudit!!,
                            userHeadAuditMsg!!, userIdentityAudit!!, userIdentityAuditMsg!!,
                            userInfoAudit!!, userInfoAuditMsg!!, userNameAudit!!, userNameAuditMsg!!,
                            isEmptyUser != 0, isFollow!!, email!!, qq!!, wechat!!, followStatus!!,
                            expertId!!, isVip!!, isVipM2!!, isAgent!!, isQiumi!!, isQualityAuthor!!,
                            groupIds)
            }
        }

        /**
         * Returns an array of nulls sized for the platform to fill.
         */
        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    // One entry of the user's group list; it parcels its own fields so the outer bean can write
    // and read it inline.
    data class GroupId(
        val groupId: String,
        val groupPosition: Int,
        val noDisturbing: Int,
        val groupName: String,
        val managerIds: List<String>,
        val serviceIds: List<String>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupId> = Creator()
        }

        /**
         * Writes the two strings and two ints, then both string lists, in the order the nested
         * Creator reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest){
                this?.writeString(groupId)
                this?.writeInt(groupPosition)
                this?.writeInt(noDisturbing)
                this?.writeString(groupName)
                this?.writeStringList(managerIds)
                this?.writeStringList(serviceIds)
            }
        }

        class Creator : Parcelable.Creator<GroupId> {
            override fun createFromParcel(dest: Parcel): GroupId {
                with(dest){
                    // Kotlin evaluates arguments left to right, so the reads happen in write
                    // order; the lists come back as new ArrayLists built from the parcel.
                    return GroupId(
                        this?.readString()!!, this.readInt(), this.readInt(), this.readString()!!,
                        this.createStringArrayList()!!, this.createStringArrayList()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<GroupId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
