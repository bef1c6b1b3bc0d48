/*
 * Builds the analyse_v2_fragment binding from a fourteen-slot array, where slot 0 holds the
 * NestedScrollView root and slots 1 to 13 hold the id'd widgets listed in sViewsWithIds. With no
 * variables and no observed fields, the dirty-flag cycle only records that a pass is pending.
 * executeBindings clears that single bit and touches no view.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public class AnalyseV2FragmentBindingImpl extends AnalyseV2FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor; for example, mLoading
        // at 1 pairs with the LoadingLayout argument.
        sViewsWithIds.put(R.id.mLoading, 1);
        sViewsWithIds.put(R.id.mWinner, 2);
        sViewsWithIds.put(R.id.mHistoryVers, 3);
        sViewsWithIds.put(R.id.mTableDictates, 4);
        sViewsWithIds.put(R.id.mGroupMatch, 5);
        sViewsWithIds.put(R.id.mNearlyResults, 6);
        sViewsWithIds.put(R.id.mComingSpot, 7);
        sViewsWithIds.put(R.id.mComprehensiveStrength, 8);
        sViewsWithIds.put(R.id.mSpotControl, 9);
        sViewsWithIds.put(R.id.mOffensiveAndDefensiveCharacteristics, 10);
        sViewsWithIds.put(R.id.mCornerKick, 11);
        sViewsWithIds.put(R.id.mHalfSpot, 12);
        sViewsWithIds.put(R.id.mSizesBalls, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public AnalyseV2FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AnalyseV2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since no LiveData or observable value is read.
        super(bindingComponent, root, 0
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.coming_spot.ComingSpot) bindings[7]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.comprehensive_strength.ComprehensiveStrength) bindings[8]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.corner_kick.CornerKick) bindings[11]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.GroupMatch) bindings[5]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.half_spot.HalfSpot) bindings[12]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.HistoryVers) bindings[3]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[1]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.NearlyResults) bindings[6]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.offensive_and_defensive_characteristics.OffensiveAndDefensiveCharacteristics) bindings[10]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.sizes_balls.SizesBalls) bindings[13]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.spot_control.SpotControl) bindings[9]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.table_dictates.TableDictates) bindings[4]
            , (com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.GuessWinner) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root needs its tag cleared here, because every other view is found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it marks a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, and clearing the flags under the lock lets hasPendingBindings report
        // false afterwards.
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
