/*
 * Implements the basket ball squads binding. It locates the layout's views and tracks which inputs
 * changed in a bit mask. On each binding pass it copies the home and away team short names and
 * logos from the view model's info LiveData into the views. Setters and LiveData callbacks only
 * set bits and request a rebind. executeBindings takes and clears the mask under the object lock,
 * then updates only the view groups whose bits are set. The info LiveData is re-registered as
 * local field 0 on every pass that reads it, so a new view model swaps the observed data.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;

public class BasketBallSquadsBindingImpl extends BasketBallSquadsBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 7 to 14 of the bindings array. Slots 0 to 6 are the root and the
     * views that carry binding expressions, which are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeThisBastXGrid, 7);
        sViewsWithIds.put(R.id.wayThisBastXGrid, 8);
        sViewsWithIds.put(R.id.mTablePanel, 9);
        sViewsWithIds.put(R.id.tabLay, 10);
        sViewsWithIds.put(R.id.mTable, 11);
        sViewsWithIds.put(R.id.empty_text, 12);
        sViewsWithIds.put(R.id.homeTiBuXGrid, 13);
        sViewsWithIds.put(R.id.wayTiBuXGrid, 14);
    }
    /**
     * These views have bindings but are reachable only through private fields. Slots 3 and 6 show
     * logos; slots 4 and 5 show short names.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView6;

    /**
     * 15 is the highest slot index, 14, plus one, so every slot from the tag and ID maps fits in
     * the array.
     */
    public BasketBallSquadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BasketBallSquadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the info LiveData, tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.example.home.widget.ScrollListView) bindings[7]
            , (com.example.home.widget.ScrollListView) bindings[13]
            , (com.example.framework.widget.smart_table.core.SmartTable) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (com.example.home.widget.ScrollListView) bindings[8]
            , (com.example.home.widget.ScrollListView) bindings[14]
            );
        // Clearing a tag removes the binding marker left on a bound view, so the view's tag is
        // free for other use.
        this.homeTeam.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ruffian.library.widget.RImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.wayTeam.setTag(null);
        setRootTag(root);
        // Starts with flag 0x8, which passes both masks in executeBindings, so the first pass sets
        // the listeners, the texts and the logos.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone already selects every update: it lies in
            // both 0xd and 0xa.
            mDirtyFlags = 0x8L;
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
     * Routes variables set by ID to the typed setters. It returns false for any other ID, so a
     * caller can tell the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.BasketBallSquadsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            // 0x2 falls only in the 0xa mask. A new listener therefore reattaches the click
            // handlers without re-reading the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    public void setMViewModel(@Nullable com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.BasketBallSquadsViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // 0x4 falls only in the 0xd mask. A new view model re-reads info and refreshes names
            // and logos but leaves the listeners unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed field changes. localFieldId 0 is the info LiveData registered in
     * executeBindings; any other ID reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelInfo((androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelInfo(androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsModel> MViewModelInfo, int fieldId) {
        // Only the whole-object notification counts here. It sets 0x1, and returning true makes
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter running during the pass then
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoValueHomeTeamInfoShortNameZh = null;
        java.lang.String infoValueHomeTeamInfoLogo = null;
        java.lang.String infoValueAwayTeamInfoLogo = null;
        java.lang.String infoValueAwayTeamInfoShortNameZh = null;
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.BasketBallSquadsViewModel mViewModel = mMViewModel;
        com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsTeamInfo infoValueAwayTeamInfo = null;
        androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsModel> mViewModelInfo = null;
        com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsTeamInfo infoValueHomeTeamInfo = null;
        com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model.BasketBallSquadsModel infoValue = null;

        // 0xd covers info (0x1), the view model (0x4) and full invalidation (0x8). Each step of
        // the chain checks for null, so a null view model, info, value or team leaves the matching
        // strings null instead of throwing.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mViewModel != null) {
                    // read MViewModel.info
                    mViewModelInfo = mViewModel.getInfo();
                }
                // Runs even when mViewModelInfo is null, which drops any earlier registration.
                // LiveData changes reach the binding only once it has a lifecycle owner.
                updateLiveDataRegistration(0, mViewModelInfo);


                if (mViewModelInfo != null) {
                    // read MViewModel.info.getValue()
                    infoValue = mViewModelInfo.getValue();
                }


                if (infoValue != null) {
                    // read MViewModel.info.getValue().homeTeamInfo
                    infoValueHomeTeamInfo = infoValue.getHomeTeamInfo();
                    // read MViewModel.info.getValue().awayTeamInfo
                    infoValueAwayTeamInfo = infoValue.getAwayTeamInfo();
                }


                if (infoValueHomeTeamInfo != null) {
                    // read MViewModel.info.getValue().homeTeamInfo.logo
                    infoValueHomeTeamInfoLogo = infoValueHomeTeamInfo.getLogo();
                    // read MViewModel.info.getValue().homeTeamInfo.shortNameZh
                    infoValueHomeTeamInfoShortNameZh = infoValueHomeTeamInfo.getShortNameZh();
                }
                if (infoValueAwayTeamInfo != null) {
                    // read MViewModel.info.getValue().awayTeamInfo.shortNameZh
                    infoValueAwayTeamInfoShortNameZh = infoValueAwayTeamInfo.getShortNameZh();
                    // read MViewModel.info.getValue().awayTeamInfo.logo
                    infoValueAwayTeamInfoLogo = infoValueAwayTeamInfo.getLogo();
                }
        }
        // 0xa covers the listener (0x2) and full invalidation (0x8). Both team labels share one
        // listener, so the handler has to tell them apart by the clicked view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.homeTeam.setOnClickListener(onViewClick);
            this.wayTeam.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each short name shows in two places. The home name goes to homeTeam and mboundView4,
            // and the away name to wayTeam and mboundView5. The logos go to mboundView3 and
            // mboundView6 through CustomBindAdapter.headImgUrl.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeam, infoValueHomeTeamInfoShortNameZh);
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mboundView3, infoValueHomeTeamInfoLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoValueHomeTeamInfoShortNameZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoValueAwayTeamInfoShortNameZh);
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mboundView6, infoValueAwayTeamInfoLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wayTeam, infoValueAwayTeamInfoShortNameZh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.info
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): mViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
