/*
 * Holds the splash layout's views and one listener variable. setOnClick, reached directly or
 * through setVariable, stores the listener, sets a dirty bit and requests a rebind. The binding
 * pass in executeBindings then applies the listener to both views. mDirtyFlags, guarded by
 * synchronized(this), is the state that links the setters to that pass.
 */
package com.fenrevan.liteav.sports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrevan.liteav.sports.BR;
import com.fenrevan.liteav.sports.R;

/**
 * Binds the one variable, onClick, to the click listeners of maskImg and timerTv.
 */
public class FragmentSplash0BindingImpl extends FragmentSplash0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // maskImg1 has an id but no binding expression; it goes into slot 3 of the four-slot
        // bindings array, next to the root (0) and the two bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maskImg1, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSplash0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSplash0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        // Clearing the binding tags leaves these views' tags empty for the app's own use.
        this.maskImg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; executeBindings treats it like a listener change.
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
        // Only onClick is known; any other id returns false, so the caller can tell nothing was
        // set.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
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
            // Flags are read and cleared under the lock, so a listener set during the pass sets a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x3 covers the listener bit (0x1) and the full-rebind bit (0x2); either one
        // reapplies the listener, and a null listener removes both views' click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.maskImg.setOnClickListener(onClick);
            this.timerTv.setOnClickListener(onClick);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
