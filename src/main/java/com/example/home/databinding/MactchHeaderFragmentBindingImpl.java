/*
 * Binds the match header layout to a HeaderFragmentViewModel and a click listener. Setters and
 * LiveData callbacks only record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the view model's
 * matchDetail LiveData and sport type, and writes only the view groups whose mask matches. Bit
 * 0x8, set by invalidateAll, lies in every mask, so it forces a full pass; the constructor calls
 * invalidateAll so the first pass fills every view.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

public class MactchHeaderFragmentBindingImpl extends MactchHeaderFragmentBinding  {

    /**
     * Left null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 through 24 of the bindings
     * array; slots 0 to 7 are the tagged views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 8);
        sViewsWithIds.put(R.id.rootPanel, 9);
        sViewsWithIds.put(R.id.navigation, 10);
        sViewsWithIds.put(R.id.mToolbar, 11);
        sViewsWithIds.put(R.id.ivHomeTeamAPanel, 12);
        sViewsWithIds.put(R.id.ivHomeTeamLay, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.frameLayout1, 15);
        sViewsWithIds.put(R.id.tvScore, 16);
        sViewsWithIds.put(R.id.linearLayout1, 17);
        sViewsWithIds.put(R.id.tvOverTime, 18);
        sViewsWithIds.put(R.id.tvSpotKick, 19);
        sViewsWithIds.put(R.id.startTime, 20);
        sViewsWithIds.put(R.id.matchStatus, 21);
        sViewsWithIds.put(R.id.ivWayTeamPanel, 22);
        sViewsWithIds.put(R.id.ivWayTeamLay, 23);
        sViewsWithIds.put(R.id.mLive, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Collects 25 slots, 0 to 24, into one array and hands it to the private constructor.
     */
    public MactchHeaderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MactchHeaderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only slot 0 for the matchDetail LiveData.
        // Each view must be passed in the order the parent constructor declares, because many
        // arguments share a type and a swap would still compile.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RLinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ruffian.library.widget.RFrameLayout) bindings[13]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (com.ruffian.library.widget.RFrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (com.example.home.ui.sub_page.ball_game.header.widgets.HeaderLiveViewFrame) bindings[24]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (com.ruffian.library.widget.RLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views, then tags the root so
        // this binding can be found from it.
        this.animPanel.setTag(null);
        this.ivCover.setTag(null);
        this.ivHomeTeam.setTag(null);
        this.ivWayTeam.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHomeTeamName.setTag(null);
        this.tvWayTeamName.setTag(null);
        this.videoPanel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it, so narrower bits are dropped. This loses nothing, because
     * 0x8 is inside masks 0xd, 0xc and 0xa and every group is rewritten anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction, or after any setter, until executeBindings zeroes the flags.
     */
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
     * Returns false and stores nothing for any id other than onViewClick or mViewModel. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((com.example.home.ui.sub_page.ball_game.header.HeaderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is only in mask 0xa, so a new listener reaches animPanel and videoPanel without
     * re-reading the view model.
     */
    @Override
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in masks 0xd and 0xc, so a new view model re-reads matchDetail and the sport type
     * but leaves the listeners untouched.
     */
    @Override
    public void setMViewModel(@Nullable com.example.home.ui.sub_page.ball_game.header.HeaderFragmentViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0 is observed; any other id returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelMatchDetail((androidx.lifecycle.MutableLiveData<com.example.home.ui.bean.MatchDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice sets bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangeMViewModelMatchDetail(androidx.lifecycle.MutableLiveData<com.example.home.ui.bean.MatchDetail> MViewModelMatchDetail, int fieldId) {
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
        // Copies and zeroes the flags in one locked step. A setter running during this pass
        // therefore marks its change for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.home.ui.sub_page.ball_game.header.HeaderFragmentViewModel mViewModel = mMViewModel;
        java.lang.String mViewModelMatchDetailTeamHomeName = null;
        java.lang.String mViewModelMatchDetailTeamWayLog = null;
        java.lang.String mViewModelMatchDetailTeamHomeLog = null;
        int mViewModelMatchDetailDefaultGroupImg = 0;
        android.graphics.drawable.Drawable mboundViewSportTypeIvCoverAndroidDrawableBackgroundMViewModelSportTypeInt11IvCoverAndroidContentContextGetDrawableIvCoverAndroidContentContextGetDrawableMViewModelSportTypeInt01 = null;
        java.lang.String mViewModelMatchDetailTeamWayName = null;
        com.example.home.ui.bean.MatchDetail mViewModelMatchDetailValue = null;
        androidx.lifecycle.MutableLiveData<com.example.home.ui.bean.MatchDetail> mViewModelMatchDetail = null;
        int mViewModelSportType = 0;

        // Mask 0xd covers matchDetail, the view model and full invalidation. Example: after a
        // LiveData change alone the flags are 0x1, so 0x1 & 0xd is nonzero and names and logos
        // refresh, while 0x1 & 0xc is zero and the cover is left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.matchDetail
                    mViewModelMatchDetail = mViewModel.getMatchDetail();
                }
                // Moves the slot-0 observer onto the LiveData just read; when the view model or
                // its LiveData is null, null is passed and slot 0 stops observing.
                updateLiveDataRegistration(0, mViewModelMatchDetail);


                if (mViewModelMatchDetail != null) {
                    // read mViewModel.matchDetail.getValue()
                    mViewModelMatchDetailValue = mViewModelMatchDetail.getValue();
                }


                // If the LiveData holds no value, names and logo strings stay null and the default
                // image id stays 0, and those values are still written to the views below.
                if (mViewModelMatchDetailValue != null) {
                    // read mViewModel.matchDetail.getValue().teamHomeName
                    mViewModelMatchDetailTeamHomeName = mViewModelMatchDetailValue.teamHomeName();
                    // read mViewModel.matchDetail.getValue().teamHomeLog
                    mViewModelMatchDetailTeamHomeLog = mViewModelMatchDetailValue.teamHomeLog();
                    // read mViewModel.matchDetail.getValue().defaultGroupImg
                    mViewModelMatchDetailDefaultGroupImg = mViewModelMatchDetailValue.defaultGroupImg();
                    // read mViewModel.matchDetail.getValue().teamWayLog
                    mViewModelMatchDetailTeamWayLog = mViewModelMatchDetailValue.teamWayLog();
                    // read mViewModel.matchDetail.getValue().teamWayName
                    mViewModelMatchDetailTeamWayName = mViewModelMatchDetailValue.teamWayName();
                }
        }
        // Sport type is re-read only on a new view model or full invalidation; with a null view
        // model it stays 0.
        if ((dirtyFlags & 0xcL) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.getSportType()
                    mViewModelSportType = mViewModel.getSportType();
                }


                // read mViewModel.getSportType() == 1
                boolean mViewModelSportTypeInt1 = (mViewModelSportType) == (1);
            // Only a sport type of exactly 1 picks the football background; any other value,
            // including 0 from a null view model, picks basketball. Bits 0x20 and 0x10 record the
            // branch, as in the flag mapping.
            if((dirtyFlags & 0xcL) != 0) {
                if(mViewModelSportTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read getDrawable(mViewModel.getSportType() == 1 ? @drawable/ic_ball_game_football_bg : @drawable/ic_ball_game_basketball_bg)
                mboundViewSportTypeIvCoverAndroidDrawableBackgroundMViewModelSportTypeInt11IvCoverAndroidContentContextGetDrawableIvCoverAndroidContentContextGetDrawableMViewModelSportTypeInt01 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), mViewModelSportTypeInt1 ? com.example.home.R.drawable.ic_ball_game_football_bg : com.example.home.R.drawable.ic_ball_game_basketball_bg);
        }
        // Listener group under mask 0xa. A null listener is passed on as is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.animPanel.setOnClickListener(onViewClick);
            this.videoPanel.setOnClickListener(onViewClick);
        }
        // Uses the same 0xc test as the lookup above, so the drawable has always been computed
        // when this runs.
        if ((dirtyFlags & 0xcL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.ivCover, mboundViewSportTypeIvCoverAndroidDrawableBackgroundMViewModelSportTypeInt11IvCoverAndroidContentContextGetDrawableIvCoverAndroidContentContextGetDrawableMViewModelSportTypeInt01);
        }
        // Both logos receive the same defaultGroupImg as their second argument.
        if ((dirtyFlags & 0xdL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.ivHomeTeam, mViewModelMatchDetailTeamHomeLog, mViewModelMatchDetailDefaultGroupImg);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.ivWayTeam, mViewModelMatchDetailTeamWayLog, mViewModelMatchDetailDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTeamName, mViewModelMatchDetailTeamHomeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWayTeamName, mViewModelMatchDetailTeamWayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.matchDetail
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): mViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mViewModel.getSportType() == 1 ? @drawable/ic_ball_game_football_bg : @drawable/ic_ball_game_basketball_bg
        flag 5 (0x20L): mViewModel.getSportType() == 1 ? @drawable/ic_ball_game_football_bg : @drawable/ic_ball_game_basketball_bg
    flag mapping end*/
}
