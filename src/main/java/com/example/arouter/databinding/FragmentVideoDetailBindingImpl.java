/*
 * Concrete binding for fragment_video_detail that locates the layout's views in one pass and hands
 * them to the parent constructor. It then tags the root and schedules a first binding pass. The
 * layout binds no expressions, so the dirty-flag methods only track whether a pass is pending.
 * executeBindings just clears that state.
 */
package com.example.arouter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.R;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // passed on as mLoading, so numbering starts at 1 and the array has 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mContents, 1);
        sViewsWithIds.put(R.id.mAppBarLayout, 2);
        sViewsWithIds.put(R.id.mCollapsing, 3);
        sViewsWithIds.put(R.id.videoPlayer, 4);
        sViewsWithIds.put(R.id.mToolbarLay, 5);
        sViewsWithIds.put(R.id.mToolbar, 6);
        sViewsWithIds.put(R.id.mTabLayout, 7);
        sViewsWithIds.put(R.id.mViewPager, 8);
        sViewsWithIds.put(R.id.bottomSheet, 9);
    }

    public FragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled slot array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[0]
            , (com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The root's layout tag is cleared so setRootTag can record this binding on it.
        this.mLoading.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first requested pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag here, and any non-zero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no change notification can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
