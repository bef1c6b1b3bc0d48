/*
 * Wires three tappable views of the pre-order page to the fragment's handler and leaves the list
 * for the fragment to fill. The constructor maps five views, clears the mapping tags on the four
 * bound ones, creates one listener per tappable view and requests the first pass, in which the
 * listeners are attached. Taps are resolved against mClick at tap time, so setClick needs no view
 * work.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Binds fragment_publish_pre_order to PublishPreOrderFragment.ProxyClick: back, share and publish. Dirty bits:
 * 0x1 click, 0x2 full rebind.
 */
public class FragmentPublishPreOrderBindingImpl extends FragmentPublishPreOrderBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list is found by id, in slot 4; slots 1 to 3 are the back, share and publish
        // views, and 0 is the root.
        sViewsWithIds.put(R.id.rvPreOrder, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackShare;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPublish;

    public FragmentPublishPreOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPublishPreOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is the only view the superclass exposes; the tappable views stay private here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallbackShare = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        // Ids 1 to 3 are the sourceId values that _internalCallbackOnClick dispatches to back,
        // goShare and publish.
        mCallbackPublish = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for BR.click, leaving any other id to the caller.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.PublishPreOrderFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.PublishPreOrderFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so this bit only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed together under the lock, so a concurrent setter's bit is kept for a
            // later pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on the full-rebind bit only; the final listener objects never need replacing.
            this.mboundView1.setOnClickListener(mCallbackBack);
            this.mboundView2.setOnClickListener(mCallbackShare);
            this.mboundView3.setOnClickListener(mCallbackPublish);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.example.personalcenter.ui.PublishPreOrderFragment.ProxyClick click = mClick;
        // A tap with no handler set returns before the switch, whatever its source.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.back();
                break;
            }
            case 2: {
                click.goShare();
                break;
            }
            case 3: {
                // Every publish tap passes the same fixed value, 1.
                click.publish(1);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
