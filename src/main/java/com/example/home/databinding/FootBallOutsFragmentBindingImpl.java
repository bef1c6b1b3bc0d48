/*
 * Binds the football outs fragment layout, a scroll view root holding four widgets, to a binding
 * with no variables and no observed fields, so a bind pass has nothing to compute. The constructor
 * fetches the widgets through the id table, passes them to the superclass, tags the root and marks
 * the binding dirty. executeBindings then only clears that mark.
 */
package com.example.home.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

@SuppressLint("RestrictedApi")
public class FootBallOutsFragmentBindingImpl extends FootBallOutsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, and the four id'd widgets take slots 1 to 4.
        // That is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMatchNews, 1);
        sViewsWithIds.put(R.id.mMatchOutsDynamic, 2);
        sViewsWithIds.put(R.id.mBestPlayer, 3);
        sViewsWithIds.put(R.id.mHeartbeatChart, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FootBallOutsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FootBallOutsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.MatchOutsBestPlayer) bindings[3]
            , (com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.HeartbeatChart) bindings[4]
            , (com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.MatchNews) bindings[1]
            , (com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.MatchOutsDynamic) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x1
        // and schedules one bind pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because this binding holds no variables.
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
            // With no expressions to evaluate, a bind pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
