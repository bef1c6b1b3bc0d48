package com.example.framework.ui.listPage.base_list.multi_list

import com.example.framework.ui.listPage.base_list.BaseListViewModel

/**
 * 多类型列表 页面
 */
open class MultiListPage2ViewModel : BaseListViewModel() {}
