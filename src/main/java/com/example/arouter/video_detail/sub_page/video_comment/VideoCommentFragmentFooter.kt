/*
 * Shows the video comment footer as a bottom sheet dialog that stays expanded and cannot be swiped
 * away. onCreate sets the style, onCreateView inflates the layout, and onViewCreated clears the
 * sheet container's background. onStart then pins the sheet's behavior. The other lifecycle
 * overrides pass visibility events to the analytics tracking helper.
 */
package com.example.arouter.video_detail.sub_page.video_comment

import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

class VideoCommentFragmentFooter : BottomSheetDialogFragment() {

    /**
     * fixHeight registers this on the sheet behavior; both handlers are empty, so slides and state
     * changes trigger nothing here.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate
        // ahead of onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog places the returned view in its own sheet
        // container.
        return inflater.inflate(R.layout.video_comment_fragment_footer, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated view's parent is the sheet container the dialog supplies; making it
        // transparent lets the footer layout's own background show instead of the default sheet
        // colour.
        val parent: ViewGroup = view.parent as ViewGroup
        parent.setBackgroundColor(Color.TRANSPARENT)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because by then the view sits inside the dialog's sheet, so
        // fixHeight can reach its parent and that parent's behavior.
        fixHeight()
    }

    /**
     * Keeps the sheet expanded and not hideable, with the footer's peek height.
     */
    private fun fixHeight() {
        val view: View = getView() ?: return
        val parent: ViewParent = view.parent ?: return
        // from() reads the behavior attached to the parent's layout params; the peek height and
        // hideable flag are set before the state is forced to STATE_EXPANDED.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent as ViewGroup)
        behavior.peekHeight = getPeekHeight()
        behavior.isHideable = false
        behavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getPeekHeight(): Int {
        return AppGlobals.getApplication().resources.getDimensionPixelSize(R.dimen.video_detail_comment_footer)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
