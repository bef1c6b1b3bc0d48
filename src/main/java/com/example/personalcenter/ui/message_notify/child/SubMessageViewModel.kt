/*
 * Fetches one page of messages for msgTyp and publishes it through data. requireMessageList
 * launches on lifScope, sends id, pageIndex and a page size of 10 as a raw JSON body, and posts
 * the parsed list to mData, so callers set msgTyp and pageIndex first.
 */
package com.example.personalcenter.ui.message_notify.child

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.personalcenter.ui.message_notify.child.model.SubMessageModel
import com.google.gson.Gson
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class SubMessageViewModel : MultiListPage2ViewModel() {
	private val mData = MutableLiveData<List<SubMessageModel>>()
	
	val data: MutableLiveData<List<SubMessageModel>>
		get() = mData
	
	var msgTyp = -100
	
	fun requireMessageList() {
		
		lifScope.launch {
			RestClient
				.builderOnFlow(DataConvert())
				.url("/app/sys/message-info/getUserCommentMessage")
				.params("id", msgTyp)
				.params("page", pageIndex)
				.params("pageSize", 10)
				.paramsJsonRaw()
				.build()
				.post()
				.let {
					if (it is NetResult.Success) {
						it.data.let {
							// The wrapper type is built at runtime so gson keeps SubMessageModel
							// as the element type; a null mList becomes an empty list.
							val type = TypeBuilder
								.newInstance(ListViewModel.Succeed::class.java)
								.beginSubType(SubMessageModel::class.java)
								.endSubType()
								.build()
							
							gson.fromJson<ListViewModel.Succeed<SubMessageModel>>(it as String, type).mList ?: emptyList()
						}
					} else {
						// Errors post an empty list too, so observers cannot tell a failure from
						// having no messages.
						emptyList<SubMessageModel>()
					}.let { mData.postValue(it) }
				}
		}
	}
	
	val gson = Gson()
}
