/*
 * Holds a followed-authors panel and a recommended-authors panel, shows one of them, and acts as
 * proxy for both. onQuery loads the follow list. When myFollowListStatus is called, an empty
 * follow list starts a recommended-author fetch and fades that panel in; otherwise the follow
 * panel is shown. Either way the call is then passed on to the outer proxy. getDataStr and upData
 * save and restore whichever panel has data, as a JSON object tagged with a type.
 */
package com.example.home.widget.my_concern

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.GsonUtils
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.utils.onToMap
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.google.gson.JsonParser

class ConcernHeaderBroader @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
   ) : JsViewFrame(context, attrs, defStyle),ConcernHeaderBroaderProxy {

   private lateinit var mMyFollow: MyFollowListBroader
   private lateinit var mAdvise: AdviseAuthorBroader
   private var mProxy: ConcernHeaderBroaderProxy? = null
   init {
      inflate(context, R.layout.concern_header_broader,this)
      mAdvise = findViewById(R.id.mAdvise)
      mAdvise.setProxy(this)
      mMyFollow = findViewById(R.id.mMyFollow)
      mMyFollow.setProxy(this)
      this.parent?.requestDisallowInterceptTouchEvent(true)
   }
   /**
    * A null outer proxy detaches the children as well, so their clicks and status calls stop here;
    * otherwise they are wired back to this header.
    */
   fun setProxy(proxy: ConcernHeaderBroaderProxy?){
      this.mProxy = proxy
      if(mProxy == null){
         mMyFollow.setProxy(null)
         mAdvise.setProxy(null)
      }else{
         mMyFollow.setProxy(this)
         mAdvise.setProxy(this)
      }
   }

   fun onQuery(isRefreshCurrent: Boolean = false){
      mMyFollow.requiredMyFollowList(isRefreshCurrent)
   }
   fun isMyFollowEmptyData() = mMyFollow.isEmptyData()

   /**
    * Restoring recommended authors through upData also ends here, and with an empty follow list it
    * starts a new fetch of recommended authors.
    */
   override fun myFollowListStatus() {
      if(isMyFollowEmptyData()){
         mAdvise.requiredAdviseAuthor()
         showAdvise()
      }else{
         showMyFollow()
      }
      mProxy?.myFollowListStatus()
   }
   fun hasMyFollow(): Boolean{
      return mMyFollow.getDataStr().length > 0
   }
   fun getDataStr() : String{
      val adviseData = mAdvise.getDataStr()
      val myFollowData = mMyFollow.getDataStr()
      // Follow data is saved whenever it is non-empty; otherwise the recommended list is saved,
      // even when that list is empty.
      return if(myFollowData.length > 0){
         GsonUtils.toJson(mapOf("type" to mMyFollowType,"data" to myFollowData))
      }else{
         GsonUtils.toJson(mapOf("type" to mAdviseType,"data" to adviseData))
      }
   }

   override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
      // While a gesture is down or moving, the parent is kept from intercepting so the inner
      // horizontal list can scroll; up or cancel releases it. This view never intercepts the event
      // itself.
      when(ev?.action){
         MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE->{
            parent.requestDisallowInterceptTouchEvent(true)
         }
         MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP->{
            parent.requestDisallowInterceptTouchEvent(false)
         }
      }
      return super.onInterceptTouchEvent(ev)
   }
   override fun pageIntent(path: String){
      mProxy?.pageIntent(path)
   }

   override fun pageIntent(postcard: Postcard) {
      mProxy?.pageIntent(postcard)
   }

   private fun showMyFollow(){
      // The visibility check stops repeated status calls from replaying the fade.
      if(mMyFollow.visibility != VISIBLE){
         mMyFollow.visibleAlphaAnimation()
         mAdvise.goneAlphaAnimation()
      }
   }

   private fun showAdvise(){
      if(mAdvise.visibility != VISIBLE){
         mAdvise.visibleAlphaAnimation()
         mMyFollow.goneAlphaAnimation()
      }
   }

   fun upData(mDataStr: String){
      if(mDataStr.isEmpty()){
         return
      }
      val element =JsonParser.parseString(mDataStr)
      // Input that is not a JSON object, or whose type matches neither tag, is ignored.
      if(element.isJsonObject){
         val jsonObject = element.asJsonObject
         jsonObject.onToMap().apply {
            val data = this["data"].toString()
            val type = this["type"].toString()
            if(type == mAdviseType){
               mAdvise.upData(data)
            }else if(type == mMyFollowType){
               mMyFollow.upData(data)
            }
         }
      }
   }

   companion object{
      /**
       * These tags are stored under type in the saved JSON: 0 restores recommended authors and 1
       * restores the follow list.
       */
      const val mAdviseType = "0"
      const val mMyFollowType = "1"
   }
}
