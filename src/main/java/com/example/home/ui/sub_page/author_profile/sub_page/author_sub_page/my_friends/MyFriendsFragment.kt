/*
 * Shows a user's friends-circle posts as a paged list and opens detail or image screens from it.
 * newInstance stores the user id in the arguments, onCreate copies it into
 * MyFriendsCircleViewModel, and netRequest asks the view model for a page. initView observes
 * mList: successful pages go to parseDate, and onTheEnd is called when the server reports the last
 * page or when an error arrives. convertItem binds each post, and taps on a row or an image go
 * through ARouter to a friends-circle detail screen or the photo list.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_friends

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.arouter.utils.AppCommonUtils
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.home.R

/**
 *  desc   : 交友
 */
class MyFriendsFragment:SimpleListPage2Fragment<MyFriendsCircleModel, MyFriendsCircleViewModel>() {

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun getItemLayout(): Int {
        return R.layout.my_friends_fragment_list_item
    }

    companion object{
        fun newInstance(userId:String):MyFriendsFragment{
            val fragobj = MyFriendsFragment()
            // The key "userId" must match the one read back in onCreate.
            fragobj.arguments = bundleOf("userId" to userId)
            return fragobj
        }
    }
    override fun requireClass(): Class<MyFriendsCircleViewModel> {
        return MyFriendsCircleViewModel::class.java
    }

    override fun convertItem(helper: JssBaseViewHolder, item: MyFriendsCircleModel) {
        helper
            .setImageNetUrl(
                R.id.avatars,
                item.userFaceUrl,
                GlideOptions().placeholder(UserInfoManger.userIconDefault())
            )
            ?.setText(R.id.authorName,item.userName)
            ?.setText(R.id.mTitle, AppCommonUtils.delHTMLTag(item.title))
            ?.setText(R.id.data, AppCommonUtils.getFriendlyTimeSpanByNow(item.onCreateTime()))
            ?.setIconText(R.id.mHotTv,item.hot.toString())
            ?.setSubGirdViewAdapter(R.id.mXGridLayout,item.friendImages,R.layout.friends_circle_provider_img_item){
                    // pos is the index within item.friendImages, and it matches the index in
                    // imgList because both are built in the same order.
                    helper1, img, pos ->
                helper1.setOnClickListener(R.id.land){
                    // Rebuilt on each tap from every image of the post, so the viewer receives all
                    // of them and starts at the tapped one.
                    val imgList  = mutableListOf<ContentImage>()
                    item.friendImages?.forEach {
                        imgList.add(ContentImage(imagesUrl = it))
                    }
                    showImage(imgList,pos)
                }.loadSizeImgOp(R.id.land,img,GlideOptions().placeholder(UserInfoManger.newsCoverDefault()))
            }
            ?.setSubGirdViewSpan(R.id.mXGridLayout,3)
            ?.setSubGirdViewMax(R.id.mXGridLayout,3)
    }
    private fun showImage(contentImages: List<ContentImage>, pos:Int){
        // Wraps the images and the start index in a serializable carrier under the "Carrier" key
        // for the photo list route.
        ARouter.getInstance().build("/COMMENT_ROOT/PhotoList")
            .let {
                it.withSerializable("Carrier",PhotoListModelCarrier(contentImages, pos))
            }
            .startNavigation(this)
    }
    override fun immersionBarEnabled():Boolean{
        return false
    }

    override fun initView(view: View?) {
        super.initView(view)
        mViewModel.mList.observe(viewLifecycleOwner){
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    parseDate(it.mList as List<MyFriendsCircleModel>)
                    // A page that is not the last is only added, so later pages can still be
                    // requested.
                    if (it.isLastPage) {
                        onTheEnd()
                    }
                }
                else -> {
                    // Errors are handled like a last page: onTheEnd is called and no items are
                    // added.
                    onTheEnd()
                }
            }
        }
    }
    override fun netRequest() {
        mViewModel.onRequest()
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = mAdapter?.getItem(position)
        ARouter.getInstance().build("/COMMENT_ROOT/FriendsCircle")
            .withString("FriendsCircleId",item?.id)
            .startNavigation(this)
    }
    override fun onBackPressedSupport():Boolean{
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves userId empty. The value is read each time a request is sent,
        // so it must be set before netRequest first runs.
        mViewModel.userId = arguments?.getString("userId")?:""
        mViewModel.addDividerItemDecoration = false
    }
}
