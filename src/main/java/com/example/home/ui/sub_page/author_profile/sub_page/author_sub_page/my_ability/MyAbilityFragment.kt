/*
 * Fragment whose layout is my_ability_fragment, with no behavior beyond what BaseFragmentEx
 * provides.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_ability

import androidx.core.os.bundleOf
import com.example.framework.ui.BaseFragmentEx
import com.example.home.R

class MyAbilityFragment : BaseFragmentEx() {
    companion object {
        /**
         * Always sets an empty arguments bundle, so the arguments are never null when read later.
         */
        fun newInstance() = MyAbilityFragment().apply {
            arguments = bundleOf()
        }
    }

    override fun getLayoutId(): Any = R.layout.my_ability_fragment


    override fun onBackPressedSupport(): Boolean {
        return false
    }

}
