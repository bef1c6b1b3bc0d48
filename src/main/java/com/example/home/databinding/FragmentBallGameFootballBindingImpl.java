/*
 * Implements the football binding: it maps seven views, holds the click handler and keeps a
 * two-bit dirty mask. setClick stores the handler, sets bit 0 and requests a rebind, and
 * invalidateAll sets both bits. executeBindings reads and clears the mask under the lock; no view
 * expression here depends on the handler.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

/**
 * Binds fragment_ball_game_football: variables click.
 */
public class FragmentBallGameFootballBindingImpl extends FragmentBallGameFootballBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout; the radio group, the four buttons and the pager take
        // slots 1 to 6.
        sViewsWithIds.put(R.id.rGTitle, 1);
        sViewsWithIds.put(R.id.rbAll, 2);
        sViewsWithIds.put(R.id.rbCompetitive, 3);
        sViewsWithIds.put(R.id.rbNorthSingle, 4);
        sViewsWithIds.put(R.id.rvOutcomeField, 5);
        sViewsWithIds.put(R.id.vpMain, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBallGameFootballBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBallGameFootballBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because this binding listens to no observable values.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the click variable and bit 1 a full refresh, so 0x3 marks both.
            mDirtyFlags = 0x3L;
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.click == variableId) {
            setClick((com.example.home.ui.sub_page.ball_game.BallGameFootballFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameFootballFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this the mask is 0, and hasPendingBindings returns false until the next
            // setClick or invalidateAll.
            mDirtyFlags = 0;
        }
        com.example.home.ui.sub_page.ball_game.BallGameFootballFragment.ProxyClick click = mClick;
        if (dirtyFlags == 0) return;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
