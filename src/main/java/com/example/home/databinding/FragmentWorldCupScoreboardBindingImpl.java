/*
 * Concrete scoreboard binding. The static table places rvTitle, rvMonthly and flWeb in slots 1, 2
 * and 3 of the array that mapBindings fills, with the NestedScrollView root in slot 0. The private
 * constructor passes those slots to the superclass in the order of its parameters. After that, the
 * binding only keeps a one-bit dirty flag, which invalidateAll sets and executeBindings clears,
 * because nothing is bound.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public class FragmentWorldCupScoreboardBindingImpl extends FragmentWorldCupScoreboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvTitle, 1);
        sViewsWithIds.put(R.id.rvMonthly, 2);
        sViewsWithIds.put(R.id.flWeb, 3);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWorldCupScoreboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 covers the root and the three registered ids. The root must be a
        // NestedScrollView, or the cast to mboundView0 fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWorldCupScoreboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first to flWeb, slot 2 to rvMonthly and slot 1 to rvTitle, which reverses
        // the table order to fit the superclass parameter list. Both lists are RecyclerViews, so
        // the casts would not catch a mix-up between them.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts a first binding pass right after construction, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flag is the whole binding pass, and afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // all bits set marks every binding dirty until the first invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
