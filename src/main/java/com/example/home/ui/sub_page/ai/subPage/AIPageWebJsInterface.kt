/*
 * JavaScript bridge for the AI web page that adds nothing to H5DelegateJsInter.
 */
package com.example.home.ui.sub_page.ai.subPage

import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.ui.BaseFragmentEx

class AIPageWebJsInterface(mFragment: BaseFragmentEx) : H5DelegateJsInter(mFragment) {

}
