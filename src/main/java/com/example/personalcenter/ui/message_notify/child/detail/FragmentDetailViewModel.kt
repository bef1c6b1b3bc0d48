/*
 * Holds the system message shown on the detail screen and the comment being typed, which starts as
 * an empty string.
 */
package com.example.personalcenter.ui.message_notify.child.detail

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.SysMessageModel
import com.example.framework.ui.BaseViewModel

class FragmentDetailViewModel : BaseViewModel() {
	var model = MutableLiveData<SysMessageModel?>()
	val commentInput = MutableLiveData("")
}
