package com.example.framework.ui.listPage.base_list.simple_list

import com.example.framework.ui.listPage.base_list.BaseListViewModel

/**
 * 简单的列表 页面
 */
open class SimpleList2PageViewModel : BaseListViewModel() {}
