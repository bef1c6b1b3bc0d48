package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

// 收藏方案
class CollectionSchemeViewModel : BaseViewModel() {

}
