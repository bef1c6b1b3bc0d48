/*
 * Fragment that relies on its base class for view model and binding setup. It does not consume
 * back presses and turns off immersion bar handling.
 */
package com.example.personalcenter.ui

import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.databinding.FragmentCollectionSchemeBinding
import com.example.personalcenter.viewmodel.CollectionSchemeViewModel

class CollectionSchemeFragment :
    BaseVmDbFragment<CollectionSchemeViewModel, FragmentCollectionSchemeBinding>() {

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
