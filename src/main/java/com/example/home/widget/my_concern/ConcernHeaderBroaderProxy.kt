/*
 * Callback contract that links the concern panels to their host for status and navigation.
 */
package com.example.home.widget.my_concern

import com.alibaba.android.arouter.facade.Postcard

interface ConcernHeaderBroaderProxy {

   fun myFollowListStatus()
   fun pageIntent(path:String)
   fun pageIntent(postcard: Postcard)
}
