/*
 * Empty subclass of BaseViewModel with no fields or logic of its own.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.ui.BaseViewModel

class GroupChatMineViewModel : BaseViewModel() {

}
