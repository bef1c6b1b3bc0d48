/*
 * Binds one followed-author row in a multi-type list and handles taps on it. convert casts the
 * item, fills name, avatar and level, and derives the button label and selected states from
 * followStatus and level. Tapping the follow button hands the model to HandleConcernCallHelper,
 * which redraws the row afterwards. Tapping the row opens the author's profile through ARouter,
 * but only when the adapter has an attached fragment.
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
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model.MyConcernedAuthorModel

class MyConcernedAuthorProvider : JssBaseItemProvider<AuthorSubPageModel, JssBaseViewHolder>() {

    override fun getItemViewType(): Int {
        // Ties this provider to the item type value defined by MyConcernedAuthorModel.
        return MyConcernedAuthorModel.onItemType()
    }

    override fun getLayoutId() = R.layout.my_concern_list_page

    override fun convert(helper: JssBaseViewHolder?, item: AuthorSubPageModel) {
        // Items routed here are assumed to be MyConcernedAuthorModel; any other subtype throws
        // ClassCastException.
        val data = item as MyConcernedAuthorModel
        // followStatus 0 shows the follow prompt, 1 shows the followed label, and any other value
        // leaves the text empty.
        val status = when (data.followStatus) {
            0 -> "关注TA"
            1 -> "已关注"
            else -> ""
        }
        // Every call is skipped when helper is null; level 3 shows LV.3 with the level views
        // selected, while level 0 leaves them unselected.
        helper?.setText(R.id.ivName, data.userName)
            ?.loadSizeImgOp(R.id.ivHead, data.userFaceUrl, GlideOptions().placeholder(UserInfoManger.userIconDefault()))
            ?.setText(R.id.leve, "LV." + data.level)
            ?.setText(R.id.follow_status, status)
            ?.setViewSelect(R.id.follow_status_lay, data.followStatus == 1)
            ?.setViewSelect(R.id.diamonds, data.level > 0)
            ?.setViewSelect(R.id.leve, data.level > 0)
            ?.setViewClick(R.id.follow_status_lay) {
                onAddConcern(data, helper.layoutPosition)
            }
    }

    //关注操作，完成后刷新当前项
    private fun onAddConcern(mMyConcerned: MyConcernedAuthorModel, layoutPosition: Int) {
        // On completion only this row is redrawn.
        HandleConcernCallHelper.getHolder().onAddConcern(mMyConcerned) {
            adapter?.notifyItemChanged(layoutPosition)
        }
    }

    //用户点击
    override fun onClick(helper: BaseViewHolder, view: View, data: AuthorSubPageModel, position: Int) {
        super.onClick(helper, view, data, position)
        val mItem = data as MyConcernedAuthorModel
        adapter?.attachFragment?.let {
            val postcard = ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID", mItem.userId)
            postcard.startNavigation(it.onGetSuperFragment())
        }
    }

}
