/*
 * Binds the base_tbs_h5_activity layout. The public constructor collects the root and four views
 * with ids into a five-slot array. The private constructor then hands the header, loading layout,
 * progress bar and WebView to the superclass. Dirty flags are read and written under
 * synchronized(this), and executeBindings only clears them.
 */
package com.example.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.framework.R;

/**
 * The layout has no variables. The binding only holds view references and a pending-bind flag.
 */
public class BaseTbsH5ActivityBindingImpl extends BaseTbsH5ActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids go to slots 1 to 4, and slot 0 is the root, which is why mapBindings is
        // asked for 5 slots.
        sViewsWithIds.put(R.id.mHeader, 1);
        sViewsWithIds.put(R.id.mProgressBar, 2);
        sViewsWithIds.put(R.id.mWebView, 3);
        sViewsWithIds.put(R.id.mLoading, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseTbsH5ActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseTbsH5ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks everything pending; requestRebind schedules executeBindings,
                // which clears it again.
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
        // Answers true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is all that runs, after which
            // hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
