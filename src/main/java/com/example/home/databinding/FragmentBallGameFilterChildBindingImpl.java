/*
 * Implements the filter-child binding by recording changes in a bit mask and, on rebind, showing
 * or hiding two LinearLayouts from two observable values of the view model. setViewModel and
 * changes to either observed value set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears the mask under the same lock and re-reads both values. Each pass
 * re-registers the observers, so replacing the view model moves the listeners to the new model's
 * values.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

/**
 * Binds fragment_ball_game_filter_child: variables viewModel; observed view-model values are re-read when they change.
 */
public class FragmentBallGameFilterChildBindingImpl extends FragmentBallGameFilterChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: slots 0 to 2 are the root and two
        // containers without ids, and slots 3 to 6 are the views with ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvHot, 3);
        sViewsWithIds.put(R.id.rvOther, 4);
        sViewsWithIds.put(R.id.rvRecent, 5);
        sViewsWithIds.put(R.id.rvSelected, 6);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentBallGameFilterChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: one slot per view, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBallGameFilterChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observer slot 0 for the football visibility value and slot 1 for the
        // basketball one.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag that was used to locate this view while the bindings were mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs executeBindings even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the four low bits, which include both observed values (bits 0 and 1) and the
            // view model (bit 2).
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, which tells the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.home.viewmodel.BallGameFilterChildViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.example.home.viewmodel.BallGameFilterChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 records a new view model. executeBindings treats any set bit the same way, so
            // this alone forces both visibilities to be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for football and 1 for
        // basketball. Any other id gets false and causes no rebind.
        if (localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swaps the mask out under the lock, so a change that arrives during binding sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.home.viewmodel.BallGameFilterChildViewModel viewModel = mViewModel;
        // Example: after invalidateAll the mask is 0xf, which is nonzero, so both blocks run. A
        // later call with nothing changed returns here.
        if (dirtyFlags == 0) return;
        {
            Object observable = viewModel == null ? null : viewModel.getFootBallVisible();
            // With a null model this registers null, which drops the listener on the previous
            // model's value; the views then keep their last visibility.
            updateRegistration(0, (androidx.databinding.Observable) observable);
            // The held value goes straight to setVisibility, so it must be View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            if (viewModel != null) this.mboundView1.setVisibility(viewModel.getFootBallVisible().get());
        }
        {
            Object observable = viewModel == null ? null : viewModel.getBasketballVisible();
            updateRegistration(1, (androidx.databinding.Observable) observable);
            if (viewModel != null) this.mboundView2.setVisibility(viewModel.getBasketballVisible().get());
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0xf before any binding
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
