/*
 * Shows a set of photos as full-width pages in a horizontal list that snaps one page per swipe.
 * The photos come from a carrier in the fragment arguments rather than from the network:
 * netRequest hands them to the list, scrolls to the start page and sets the label. initView turns
 * off refresh, load-more and dividers, adds the mask layout holding the index label, and keeps
 * that label in step with whichever page settles.
 */
package com.example.arouter.photo_list

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.R
import com.example.arouter.photo_list.model.PhotoListModel
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.framework.ui.listPage.base_list.simple_list.SimpleListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder

/**
 * The photo viewer of route "/COMMENT_ROOT/PhotoList": the images of the [PhotoListModelCarrier]
 * handed in under "Carrier", one a page, swiped sideways, opened at its showIndex, with the
 * "n/total" index over them.
 */
class PhotoListFragment : SimpleListPage2Fragment<PhotoListModel, PhotoListViewMode>() {

    private var mIndex: TextView? = null

    /**
     * The carrier is read again from the arguments on every access, and a missing or wrongly typed
     * value gives an empty carrier.
     */
    private val carrier: PhotoListModelCarrier
        get() = arguments?.getSerializable(PhotoListModel.mCarrier) as? PhotoListModelCarrier
            ?: PhotoListModelCarrier()

    override fun getItemLayout(): Int = R.layout.photo_list_fragment_item

    override fun convertItem(helper: JssBaseViewHolder, item: PhotoListModel) {
        helper.setImageNetUrl(R.id.mPhotoView, item.photoStr())
    }

    override fun requireClass(): Class<PhotoListViewMode> = PhotoListViewMode::class.java

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

    override fun initView(view: View?) {
        mViewModel.enableRefresh = false
        mViewModel.enableLoadMore = false
        mViewModel.addDividerItemDecoration = false
        mViewModel.alwaysRefresh = false
        super.initView(view)
        // Once the label has been found, a later call stops here, so the mask, snap helper and
        // scroll listener are not added twice. A second PagerSnapHelper on the same recycler would
        // throw.
        if (mIndex != null) return
        view?.setBackgroundColor(Color.BLACK)
        addContentFrame(R.layout.photo_list_fragment_mask)
        val binding = viewBiding
        mIndex = binding.contentFrame.findViewById(R.id.mIndex)
        val recycler = binding.mRecyclerView
        PagerSnapHelper().attachToRecyclerView(recycler)
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible page counts, and while none is, the result is -1 and
                    // the label keeps its text.
                    val pos = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (pos >= 0) showIndex(pos)
                }
            }
        })
        // Sets the label before the photos reach the list.
        showIndex(startIndex())
    }

    override fun netRequest() {
        val photos = carrier.mPhotoList()
        parseDate(photos)
        val start = startIndex()
        // The start is clamped by startIndex, so with 5 photos a showIndex of 7 opens page 4
        // labelled "5/5", and a negative index opens page 0.
        viewBiding.mRecyclerView.scrollToPosition(start)
        showIndex(start)
    }

    /**
     * The upper bound never drops below 0, so an empty list gives the range 0..0 rather than an
     * invalid one.
     */
    private fun startIndex() = carrier.showIndex.coerceIn(0, maxOf(0, carrier.mPhotoList().size - 1))

    private fun showIndex(pos: Int) {
        val total = carrier.mPhotoList().size
        // Positions count from 0 but the label counts from 1, so page 0 of 3 reads "1/3", and with
        // no photos the label is empty.
        mIndex?.text = if (total == 0) "" else "${pos + 1}/$total"
    }
}
