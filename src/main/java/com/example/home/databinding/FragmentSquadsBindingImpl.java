/*
 * Concrete binding for fragment_squads: it locates its views once and then runs a dirty-flag cycle
 * that has nothing to bind. The static table maps three view ids to slots 1 to 3 of the array that
 * mapBindings fills, with the root in slot 0. The private constructor passes those slots to the
 * superclass in the order of its parameters. invalidateAll marks the binding dirty and asks for a
 * rebind, and executeBindings clears the flag, so hasPendingBindings is true only between those
 * two calls.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public class FragmentSquadsBindingImpl extends FragmentSquadsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.squareContentLay, 1);
        sViewsWithIds.put(R.id.squareContent, 2);
        sViewsWithIds.put(R.id.mLoading, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSquadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root plus the three ids registered in sViewsWithIds. If a
        // view of another type sits at one of those ids, the casts below fail with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSquadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then tags the root with this
        // binding so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the initial all-ones value becomes 0x1 here, which is one pending bit,
                // and executeBindings later brings it to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id and value are ignored and the method
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no tracked observables, so no rebind is
        // requested from here.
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
