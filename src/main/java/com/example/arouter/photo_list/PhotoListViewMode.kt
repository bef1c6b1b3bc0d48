/*
 * Photo list view model with no members of its own; all its behaviour comes from
 * SimpleList2PageViewModel.
 */
package com.example.arouter.photo_list

import com.example.arouter.photo_list.model.PhotoListModel
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel

class PhotoListViewMode : SimpleList2PageViewModel()
