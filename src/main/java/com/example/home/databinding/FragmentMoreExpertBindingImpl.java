/*
 * Connects the fragment_more_expert view tree to its click handler. The constructor looks up each
 * view, wraps itself in a click listener and marks all bindings dirty. executeBindings later
 * attaches that listener to the image view. Dirty state is a bit mask guarded by this object's
 * monitor: invalidateAll and setClick set bits, and each executeBindings run clears them first. A
 * tap on the image view comes back through _internalCallbackOnClick, which reads the handler at
 * tap time, so replacing the handler never requires re-attaching the listener.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

public class FragmentMoreExpertBindingImpl extends FragmentMoreExpertBinding implements com.example.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 2 and 3 of the bindings array. Slots 0 and 1 hold the root
        // layout and the image view, which the constructor reads without an id entry, so the array
        // size is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlTitle, 2);
        sViewsWithIds.put(R.id.vpMain, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Bit 0x1 marks a changed handler and bit 0x2 a full rebind. The all-ones start value keeps
     * hasPendingBindings true until invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = -1L;

    public FragmentMoreExpertBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMoreExpertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.example.home.generated.callback.OnClickListener(this, 1);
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
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment.ProxyClick click = mClick;
        // Only a full invalidation attaches the listener. When only 0x1 is set, as after setClick,
        // nothing here changes, because the listener already reads mClick on every tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // A tap before any setClick, or after setClick(null), does nothing.
        if (clickJavaLangObjectNull) {



            click.back();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
