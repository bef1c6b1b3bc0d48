/*
 * Binds one fan row in the author sub-page list and handles its follow toggle and row tap. The
 * adapter sends items with the MyFansModel.onItemType view type here, and convert fills name,
 * avatar, level and follow state from the model. A tap on the follow area hands the model to the
 * shared HandleConcernCallHelper holder, whose callback rebinds the row. A tap elsewhere opens the
 * author profile for that user id.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.provider

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.AuthorSubPageModel
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.ext.loadSizeImgOp
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyFansModel

class MyFansProvider : JssBaseItemProvider<AuthorSubPageModel, JssBaseViewHolder>() {
    override fun getItemViewType(): Int {
        return MyFansModel.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.my_fans_list_fragment
    }

    override fun convert(helper: JssBaseViewHolder?, item: AuthorSubPageModel) {
        item as MyFansModel
        // Only followStatus 0 or 1 picks a label; any other value leaves the follow label empty.
        var mStatus = ""
        when(item.followStatus){
            0-> mStatus ="关注TA"
            1-> mStatus ="已关注"
        }

        // Selection state drives styling: the follow area is selected only when followStatus is 1,
        // and the level badge and diamonds only when level is above 0, so level 0 shows both
        // unselected.
        helper?.setText(R.id.ivName,item.userName)
            ?.loadSizeImgOp(R.id.ivHead,item.userFaceUrl,GlideOptions().placeholder(UserInfoManger.userIconDefault()))
            ?.setText(R.id.leve,"LV.${item.level}")
            ?.setText(R.id.follow_status,mStatus)
            ?.setViewSelect(R.id.follow_status_lay,item.followStatus == 1)
            ?.setViewSelect(R.id.diamonds,item.level>0)
            ?.setViewSelect(R.id.leve,item.level>0)
            ?.setViewClick(R.id.follow_status_lay){
            // The position is read when the click happens, not when the row was bound.
            onAddConcern(item,helper.layoutPosition)
        }
    }

    private fun onAddConcern(mMyConcerned:MyFansModel,layoutPosition:Int){
        val holder = HandleConcernCallHelper.getHolder()
        holder.onAddConcern(mMyConcerned){
            // Rebinding the row makes convert read the model again, so the label and selection
            // reflect whatever the helper left in it.
            adapter?.notifyItemChanged(layoutPosition)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: AuthorSubPageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val item = data as MyFansModel
       // If the adapter or its attached fragment is null the tap does nothing; navigation starts
       // from the fragment returned by onGetSuperFragment.
       adapter?.attachFragment?.let {fragment->
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID",item.userId)
            .startNavigation(fragment.onGetSuperFragment())
        }
    }
}
