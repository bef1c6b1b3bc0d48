/*
 * Adds no members to H5DelegateJsInter; it only passes the fragment through.
 */
package com.example.personalcenter.ui.custom

import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.ui.BaseFragmentEx

class CustomJsInterface(fragment: BaseFragmentEx) : H5DelegateJsInter(fragment)
