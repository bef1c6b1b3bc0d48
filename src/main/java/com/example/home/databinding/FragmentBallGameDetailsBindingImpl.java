/*
 * Builds the details-page binding from an eight-slot view array: the CoordinatorLayout root stays
 * in slot 0, and the seven id'd views in slots 1 to 7 go to the superclass in the order of its
 * constructor parameters. setVariable routes BR.viewModel to setViewModel, and the value is kept
 * for getViewModel without touching the dirty flags. The only path to a pending rebind is
 * invalidateAll.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;

/**
 * One variable (viewModel) that no view expression reads: setting it only stores it. The views with
 * ids are looked up once, by the slots below.
 */
public class FragmentBallGameDetailsBindingImpl extends FragmentBallGameDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the cast order in the private constructor; reordering one
        // side alone would cast a view to the wrong type.
        sViewsWithIds.put(R.id.clFootBall, 1);
        sViewsWithIds.put(R.id.mAppBar, 2);
        sViewsWithIds.put(R.id.mBootPanel, 3);
        sViewsWithIds.put(R.id.mLoading, 4);
        sViewsWithIds.put(R.id.mToolbar, 5);
        sViewsWithIds.put(R.id.tlTitle, 6);
        sViewsWithIds.put(R.id.vpMain, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentBallGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBallGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.example.framework.widget.wrap_content_height_view_pager.WrapContentHeightViewPager) bindings[3]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (com.example.framework.widget.JsTabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set, here, and executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(BR.viewModel, vm) stores vm and returns true; any other id returns
        // false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.home.viewmodel.BallGameDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.home.viewmodel.BallGameDetailsViewModel ViewModel) {
        // No dirty bit and no notifyPropertyChanged, so observers of the property and
        // hasPendingBindings see no change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set marks every binding dirty until the first invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
