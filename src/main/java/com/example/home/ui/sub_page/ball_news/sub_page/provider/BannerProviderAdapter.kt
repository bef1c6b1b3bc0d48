/*
 * Turns BannerModel entries into banner pages. Each page inflates the item layout and is forced to
 * fill the banner. onBindView sets the title and loads the image with the default news cover as
 * placeholder. addAll replaces the whole data set and then refreshes all pages.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.BannerModel
import com.example.arouter.model.commone.BannerModelItem
import com.example.framework.ext.onLoadUrlSizeOp
import com.example.framework.glidmodule.GlideOptions
import com.example.home.R
import com.youth.banner.adapter.BannerAdapter

class BannerProviderAdapter(
    data: MutableList<BannerModel>?,
    val context: Context
) : BannerAdapter<BannerModel, BannerProviderAdapter.BannerViewHolder>(data) {
    private var mViewSize: List<Int> = mutableListOf()
    private var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            (layoutInflater.inflate(
                R.layout.banner_provider_adapter_item_layout,
                parent,
                false
            ) ?: View(context)).apply {
                // These match-parent params replace the inflated root's own params, so each page
                // fills the banner height that BannerProvider sets.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        )
    }

    fun addAll(collection: Collection<BannerModelItem>?) {
        mDatas.clear()
        // Clearing first means old pages never mix with the new ones; a null collection throws
        // NullPointerException here after the old data is already cleared.
        mDatas.addAll(collection!!)
        notifyDataSetChanged()
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: BannerModel?,
        position: Int,
        size: Int
    ) {
        // A null model leaves the title empty instead of failing.
        holder?.title?.text = data?.title
        holder?.imageView?.onLoadUrlSizeOp(
            data?.img ?: "",
            GlideOptions().placeholder(UserInfoManger.newsCoverDefault())
        )
    }

    /**
     * Both views are looked up once per holder, so binding does no searching; if either id is
     * missing from the item layout, the non-null property throws when the holder is created.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.mBannerImageView)
        val title: TextView = view.findViewById(R.id.title)
    }
}
