/*
 * Shows recommended authors in a horizontal list, where each row takes a share of the list width
 * and has a follow button. requiredAdviseAuthor posts to the author-list endpoint and fills the
 * adapter. getDataStr and upData turn the adapter data into JSON and back, so the list can be
 * saved and restored. Navigation from the more link and from row taps goes out through the proxy
 * set by setProxy, and so does the status call after a restore. When that proxy is null these
 * calls are dropped.
 */
package com.example.home.widget.my_concern

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.AdviseAuthor
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.onFindView
import com.example.framework.extentions.onFindView2
import com.example.framework.extentions.onGetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerHasFixedSize
import com.example.framework.extentions.onSetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerLayoutManager
import com.example.framework.extentions.onSetViewClick
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.google.android.material.imageview.ShapeableImageView
import ikidou.reflect.TypeBuilder

class AdviseAuthorBroader  @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

   /**
    * Size of the last fetched list; it sets how many rows share the list width, capped at three.
    */
   private var mCurrentSize: Int = 0
   private var mProxy: ConcernHeaderBroaderProxy? = null
   /**
    * Page sent on the next fetch; it starts at 1 and goes back to 1 once the server reports the
    * last page.
    */
   private var pageIndex = 1
   private var  lastPageIndex  = 1
   init {
      inflate(context, R.layout.advise_author_broader,this)
      this.parent?.requestDisallowInterceptTouchEvent(true)
      onSetViewClick(R.id.moreOverTv){
         mProxy?.pageIntent("/COMMENT_ROOT/AuthorAdvise")
      }.onSetRecyclerLayoutManager(R.id.mRecyclerView,LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)).onSetRecyclerHasFixedSize(R.id.mRecyclerView,true).onSetRecyclerJsAdapter(
         R.id.mRecyclerView, R.layout.advise_author_broader_item){ holder: JssBaseViewHolder?, item: AdviseAuthor? ->
         subItemViewLayoutParam(holder?.itemView)
         val avatars: ShapeableImageView? =  holder?.findView22(R.id.avatars)
         // followed authors get no highlight ring
         avatars?.setStrokeColor(ColorStateList.valueOf( if(item?.hasConcerned() == true) Color.TRANSPARENT
         else ContextCompat.getColor(context,com.example.arouter.R.color.app_main_color)))
         // The avatar loads from userFaceUrl, with the default user icon as fallback; the frame
         // around it is shown only for authors already followed.
         holder?.setImageNetUrl(R.id.avatars,item?.userFaceUrl,UserInfoManger.userIconDefault())
            ?.setViewVisible(R.id.avatarsFrame, item?.hasConcerned() == true)
            ?.setText(R.id.authorName, item?.userName)
            ?.setText(R.id.addConcern, if(item?.hasConcerned() == true) R.string.concerned_about else R.string.concern_about)
            ?.setText(R.id.authorDes,"超过${item?.fansCount}人关注\n了Ta")
            ?.setViewClick(R.id.addConcern){
               // layoutPosition is read at click time, so the refresh after the follow call
               // redraws the row where it sits now.
               onAddConcern(item,holder.layoutPosition)
            }
      }
      // Measuring with unspecified specs gives the RecyclerView a measuredWidth before rows are
      // bound, and subItemViewLayoutParam divides that width among the rows.
      onFindView(R.id.mRecyclerView)?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
      // Tapping a row opens the author profile and passes the author's userId as USE_ID.
      onGetRecyclerJsAdapter(R.id.mRecyclerView)?.setNbOnItemClickListener { adapter, _, position ->
         val item = adapter.getItem(position) as AdviseAuthor
         mProxy?.pageIntent(ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID", item.userId))
      }

   }
   fun setProxy(proxy: ConcernHeaderBroaderProxy?){
      this.mProxy = proxy
   }
   fun getDataStr() : String{
      val data = onGetRecyclerJsAdapter(R.id.mRecyclerView)?.data
      // Returns an empty string when there is no adapter, and upData treats an empty string as
      // nothing to restore.
      return if(data != null) GsonUtils.toJson(data) else ""
   }

   // splits the list width evenly over up to three visible items
   private fun subItemViewLayoutParam(itemView: View?){
      // E.g. with a measured width of 900, 5 authors give 3 columns of 300 and 2 authors give 450;
      // 0 authors still divide by 1, so the row is 900 wide.
      val itemCounts = Math.max( 1, Math.min(mCurrentSize,3))
      val subItemParam = itemView?.layoutParams
      subItemParam?.width  = ((onFindView2<RecyclerView>(R.id.mRecyclerView)?.measuredWidth ?: 0) / itemCounts )
      itemView?.layoutParams = subItemParam
   }
   private fun onAddConcern(item: AdviseAuthor?, pos: Int){
      // The helper reports the new follow status, which is stored on the item as a string; only
      // that row is redrawn, which updates its ring, label and frame.
      HandleConcernCallHelper.holder.onAddConcern(item){ status ->
         item?.onSetStatus(status.toString())
         onGetRecyclerJsAdapter(R.id.mRecyclerView)?.notifyItemChanged(pos)
      }

   }

   fun requiredAdviseAuthor(){
      // Builds the generic type ListViewModel.Succeed<AdviseAuthor> so that the converter can
      // parse the response into it.
      val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java).beginSubType(AdviseAuthor::class.java).endSubType().build()
      RestClient.builder<ListViewModel.Succeed<AdviseAuthor>>(DataConvert(type))
         .url("/app/user/author-list")
         .params("pageSize",Int.MAX_VALUE)
         .params("page",pageIndex)
         .paramsJsonRaw()
         .success{
            // E.g. if page 1 is not the last, the next call asks for page 2; if page 2 is the
            // last, the next call starts over at page 1.
            pageIndex = if(it?.isLastPage == true){
               1
            }else{
               pageIndex + 1
            }
            onGetRecyclerJsAdapter(R.id.mRecyclerView)?.setList(it?.mList)
            // A missing list sets mCurrentSize to 0, which makes rows span the full list width.
            mCurrentSize = it?.mList?.size ?: 0
         }.error { code, msg ->

         }
         .failure {

         }.build().post()
   }
   fun upData(data:String){
      if(data.isEmpty()){
         return
      }
      // Parses the JSON array written by getDataStr back into AdviseAuthor objects, then notifies
      // the proxy so the header can choose which panel to show.
      val authors: List<AdviseAuthor> = GsonUtils.fromJson(data, TypeBuilder.newInstance(List::class.java).beginSubType(AdviseAuthor::class.java).endSubType().build())
      onGetRecyclerJsAdapter(R.id.mRecyclerView)?.setList(authors)
      mProxy?.myFollowListStatus()
   }
}
