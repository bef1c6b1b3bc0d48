/*
 * @Parcelize generates the Parcelable code, so one EMMessage can be passed inside a Bundle.
 */
package com.example.arouter.bean

import android.os.Parcelable
import com.hyphenate.chat.EMMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupDialogMsgBean(val message: EMMessage): Parcelable
