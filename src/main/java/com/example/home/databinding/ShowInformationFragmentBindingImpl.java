/*
 * Concrete binding for show_information_fragment with no variables and no observed fields, so no
 * view is ever written. The constructor gathers the root LinearLayout and nineteen views found by
 * id into a 20-slot array and hands them to the parent constructor. Afterwards the only state is
 * mDirtyFlags: invalidateAll sets it to 0x1 and executeBindings clears it.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.R;

public class ShowInformationFragmentBindingImpl extends ShowInformationFragmentBinding  {

    /**
     * Left null; mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each named view id to a slot from 1 to 19; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLoading, 1);
        sViewsWithIds.put(R.id.llExpertRec, 2);
        sViewsWithIds.put(R.id.cpHomeWin, 3);
        sViewsWithIds.put(R.id.tvHomeWin, 4);
        sViewsWithIds.put(R.id.cpTie, 5);
        sViewsWithIds.put(R.id.tvTie, 6);
        sViewsWithIds.put(R.id.cpAwayWin, 7);
        sViewsWithIds.put(R.id.tvAwayWin, 8);
        sViewsWithIds.put(R.id.cpRqHomeWin, 9);
        sViewsWithIds.put(R.id.tvRqHomeWin, 10);
        sViewsWithIds.put(R.id.cpRqTie, 11);
        sViewsWithIds.put(R.id.tvRqTie, 12);
        sViewsWithIds.put(R.id.cpRqAwayWin, 13);
        sViewsWithIds.put(R.id.tvRqAwayWin, 14);
        sViewsWithIds.put(R.id.mLenReFenBu, 15);
        sViewsWithIds.put(R.id.mFavorableMsg, 16);
        sViewsWithIds.put(R.id.mUnfavourableMsg, 17);
        sViewsWithIds.put(R.id.mNeutralNoneMsg, 18);
        sViewsWithIds.put(R.id.mBiFaDaZuQinXian, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Collects 20 slots, 0 to 19, and passes them to the private constructor.
     */
    public ShowInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ShowInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Arguments follow the parent's
        // alphabetical order, not slot order; for example, slot 7 (cpAwayWin) comes first.
        super(bindingComponent, root, 0
            , (com.example.arouter.widget.CircularProgressView) bindings[7]
            , (com.example.arouter.widget.CircularProgressView) bindings[3]
            , (com.example.arouter.widget.CircularProgressView) bindings[13]
            , (com.example.arouter.widget.CircularProgressView) bindings[9]
            , (com.example.arouter.widget.CircularProgressView) bindings[11]
            , (com.example.arouter.widget.CircularProgressView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.BiFaDaZuQinXian) bindings[19]
            , (com.example.home.ui.sub_page.ball_game.information.widgets.info_message.InfoMessage) bindings[16]
            , (com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.LenReFenBu) bindings[15]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[1]
            , (com.example.home.ui.sub_page.ball_game.information.widgets.info_message.InfoMessage) bindings[18]
            , (com.example.home.ui.sub_page.ball_game.information.widgets.info_message.InfoMessage) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root LinearLayout; its lookup tag is cleared, and the root is then tagged
        // so the binding can be found from it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag, making hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag and stands for full invalidation.
     */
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

    /**
     * Reports true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never reports a change, as there are no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; there are no expressions to write to views.
     */
    @Override
    protected void executeBindings() {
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
