/*
 * Gives the onboarding list the base list view model, unchanged.
 */
package com.fenrevan.liteav.sports.ui.fragment

import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel

class GuidingViewModel : SimpleList2PageViewModel()
