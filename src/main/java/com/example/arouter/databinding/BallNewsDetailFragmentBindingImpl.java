/*
 * Fills in the concrete `ball_news_detail_fragment` binding. It locates every view once and passes
 * each one to the parent constructor. Afterwards it applies the single `mOnViewClick` listener to
 * seven clickable views. Changes are tracked in a two-bit `mDirtyFlags` mask that is read and
 * cleared under the object lock. `invalidateAll` and `setOnViewClick` set a bit and request a
 * rebind, and `executeBindings` later reads the bits and pushes the current listener to the views.
 */
package com.example.arouter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.BR;
import com.example.arouter.R;

public class BallNewsDetailFragmentBindingImpl extends BallNewsDetailFragmentBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 24 of the bindings array. Slots 0 to 7 are filled from the
        // views marked for binding: the root and the seven views that receive the click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mHeaderBrand, 8);
        sViewsWithIds.put(R.id.mAvatarLayout, 9);
        sViewsWithIds.put(R.id.mAuthorLayout, 10);
        sViewsWithIds.put(R.id.mAuthorName, 11);
        sViewsWithIds.put(R.id.mPublishTime, 12);
        sViewsWithIds.put(R.id.mScrollView, 13);
        sViewsWithIds.put(R.id.mHeader, 14);
        sViewsWithIds.put(R.id.mHeaderGard, 15);
        sViewsWithIds.put(R.id.mMainContent, 16);
        sViewsWithIds.put(R.id.mAboutMatch, 17);
        sViewsWithIds.put(R.id.mRelevantAdvise, 18);
        sViewsWithIds.put(R.id.mCommentList, 19);
        sViewsWithIds.put(R.id.mPanel, 20);
        sViewsWithIds.put(R.id.toComment, 21);
        sViewsWithIds.put(R.id.mComment, 22);
        sViewsWithIds.put(R.id.mLoadingFrame, 23);
        sViewsWithIds.put(R.id.mLoadingLayout, 24);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public BallNewsDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 25 slots, one per referenced view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BallNewsDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0: this binding watches no observable objects.
        super(bindingComponent, root, 0
            , (com.example.framework.widget.IconText) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            , (com.example.framework.widget.widget_helper.RImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            );
        // Clears the binding tags used while locating views; the views cleared here are the root
        // and the seven listener targets.
        this.doLike.setTag(null);
        this.mAuthorAvatar.setTag(null);
        this.mConcerned.setTag(null);
        this.mPagePop.setTag(null);
        this.mToShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toShare.setTag(null);
        this.tvComment.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone, which still forces a full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // onViewClick is the only variable this layout knows; any other id returns false and
        // changes nothing. An object that is not an OnClickListener throws ClassCastException at
        // the cast.
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            // Bit 0x1 records that the listener changed; it is set under the lock that
            // executeBindings uses to read the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter on another thread during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;

        // Either bit triggers the update. After construction the flags hold 0x2, so the first pass
        // installs the current listener (null if none yet); a later setOnViewClick sets 0x1 and
        // reinstalls it. A null listener clears the previous one from all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.doLike.setOnClickListener(onViewClick);
            this.mAuthorAvatar.setOnClickListener(onViewClick);
            this.mConcerned.setOnClickListener(onViewClick);
            this.mPagePop.setOnClickListener(onViewClick);
            this.mToShare.setOnClickListener(onViewClick);
            this.toShare.setOnClickListener(onViewClick);
            this.tvComment.setOnClickListener(onViewClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onViewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
