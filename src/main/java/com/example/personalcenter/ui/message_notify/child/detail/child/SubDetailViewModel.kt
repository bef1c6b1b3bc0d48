/*
 * Loads one page of comments for the content behind a like or comment message and posts it to
 * mListLive. getCommentList picks the content object from mData and launches getComments on
 * lifScope, which posts either the parsed Succeed page or an Error carrying the server message.
 */
package com.example.personalcenter.ui.message_notify.child.detail.child

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.LikeModel
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.SysMessageModel
import com.example.arouter.model.commone.CommentModel
import com.example.arouter.model.commone.ContentObject
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.personalcenter.ui.message_notify.child.detail.child.model.CommentListModel
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class SubDetailViewModel : SimpleList2PageViewModel() {
	var mData: SysMessageModel? = null
	var mListLive = MutableLiveData<ListViewModel>()
	
	/**
	 * The parameterized type lets DataConvert parse each item as CommentListModel; a null obj
	 * sends an empty objectId and objectType.
	 */
	private suspend fun getComments(obj: ContentObject?) {
		val type = TypeBuilder
			.newInstance(ListViewModel.Succeed::class.java)
			.beginSubType(CommentListModel::class.java)
			.endSubType()
			.build()
		
		
		// get comment list data
		val resp = RestClient
			.builderOnFlow(DataConvert(type))
			.url("/app/cms/getComment")
			.params("objectId", obj?.objectId ?: "")
			.params("objectType", obj?.objectType ?: "")
			.params("page", pageIndex)
			.params("pageSize", 10).paramsJsonRaw().build().post()
		
		
		// An error with a null msg is still posted, with an empty message, rather than skipped.
		when (resp) {
			is NetResult.Success -> {
				mListLive.postValue(resp.data as ListViewModel.Succeed<*>?)
			}
			is NetResult.Error   -> {
				mListLive.postValue(ListViewModel.Error(resp.exception.msg ?: ""))
			}
		}
	}
	
	fun getCommentList() {
		// Type 1 reads mLike and type 2 reads mComment; a null mData or any other type launches
		// nothing and posts no value.
		if (mData?.messageType == 1) {
			val model: LikeModel? = mData?.mLike
			lifScope.launch { getComments(model?.contentObject) }
		} else if (mData?.messageType == 2) {
			val model: CommentModel? = mData?.mComment
			lifScope.launch { getComments(model?.contentObject) }
		}
	}
}
