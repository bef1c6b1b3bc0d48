/*
 * A web content screen whose injected path extra is returned as the segment for
 * H5DelegateActivity; both fields are empty strings until injection runs.
 */
package com.example.arouter.h5_content

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.example.arouter.delegate.H5DelegateActivity

class H5ContentActivity : H5DelegateActivity() {

    @JvmField
    @Autowired
    var path: String = ""

    @JvmField
    @Autowired
    var title: String = ""

    override fun getSegment(): String {
        return path
    }

}
