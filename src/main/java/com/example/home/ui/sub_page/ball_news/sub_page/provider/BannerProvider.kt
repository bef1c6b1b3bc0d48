/*
 * Renders a banner carousel row. convert gathers the BannerModelItem entries from the wrapper's
 * list, sizes the Banner view, and sets a new BannerProviderAdapter and a circle indicator on
 * every bind. Autoplay follows the row's window attachment: it starts on attach and stops on
 * detach. When the list adapter is a JssBaseMultiAdapter, the banner is also tied to that
 * adapter's lifecycle owner.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.provider

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.model.commone.BannerModel
import com.example.arouter.model.commone.BannerModelItem
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class BannerProvider :
    JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>() {
    /**
     * Only the adapter from the most recent convert call is kept, so with several banner rows it
     * refers to the last one bound.
     */
    private var mAdapter: BannerProviderAdapter? = null
    /**
     * Half the app screen width, computed once when the provider is created; for example, a 1080
     * px wide screen gives a 540 px banner height.
     */
    private  var height =ScreenUtils.getAppScreenWidth()/2
    override fun getItemViewType(): Int {
        return BannerModelItem.onItemType()
    }

    override fun getLayoutId(): Int {
        return R.layout.banner_provider
    }

    override fun convert(
        helper: JssBaseViewHolder?,
        item: FootballNewsEntityWrapper<FootballNewsEntity>
    ) {
        val list = mutableListOf<BannerModel>()
        // Entries in ls that are not BannerModelItem are dropped, and a null ls leaves the list
        // empty.
        item.ls?.forEach {
            if (it is BannerModelItem) {
                list.add(it)
            }
        }
        val mBanner: Banner<BannerModel, BannerProviderAdapter>? = helper?.findView22(R.id.mBanner)
        var mBannerLayoutParam =mBanner?.layoutParams
        // A negative viewHeight means no height has been set yet, so the half-width default is
        // stored on the item for later binds.
        if(item.viewHeight<0){
            item.viewHeight = height
        }
        // Layout params are only reassigned when the height differs, which avoids a layout request
        // on every rebind.
        if(mBannerLayoutParam!=null&&mBannerLayoutParam.height!=item.viewHeight){
            mBannerLayoutParam.height =height
            mBanner?.layoutParams =mBannerLayoutParam
        }
        mAdapter = BannerProviderAdapter(list, context)
        mBanner?.setAdapter(mAdapter)
        mBanner?.setIndicator(CircleIndicator(context))
        (adapter as? JssBaseMultiAdapter<*>)?.apply {
            // Registering the lifecycle owner lets the banner react to that owner's lifecycle as
            // well as to attach and detach.
            mBanner?.addBannerLifecycleObserver(lifecycleOwner)
        }
    }

    override fun onViewAttachedToWindow(holder: JssBaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val mBanner: Banner<BannerModel, BannerProviderAdapter>? = holder.findView22(R.id.mBanner)
        mBanner?.start()
    }

    override fun onViewDetachedFromWindow(holder: JssBaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val mBanner: Banner<BannerModel, BannerProviderAdapter>? = holder.findView22(R.id.mBanner)
        mBanner?.stop()
    }
}
