/*
 * Implements the exponent detail binding with views only. It finds the seven ID-bearing views and
 * the root LinearLayout. Its binding pass does nothing but clear the single dirty flag. With no
 * variables and no observed fields, rebinding never changes a view.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public class ExponentDetailFragmentBindingImpl extends ExponentDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from these IDs and slot 0 is the root, so the array needs the 8
        // entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLists, 1);
        sViewsWithIds.put(R.id.mHistoryEmptyText, 2);
        sViewsWithIds.put(R.id.mHistoryTabLay, 3);
        sViewsWithIds.put(R.id.mHistoryTable, 4);
        sViewsWithIds.put(R.id.mSizeBallEmptyText, 5);
        sViewsWithIds.put(R.id.mSizeBallTabLay, 6);
        sViewsWithIds.put(R.id.mSizeBallTable, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExponentDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExponentDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.example.framework.widget.smart_table.core.SmartTable) bindings[4]
            , (android.widget.ListView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.example.framework.widget.smart_table.core.SmartTable) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag on the root so the tag is free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag, 0x1, stands for full invalidation. hasPendingBindings reports true
            // until executeBindings clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset is needed, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
