/*
 * Keeps the football squads screen in step with the view model's mode LiveData. Each bind pass
 * reads the current mode value, takes home and away team names, logos, managers, formations and
 * market values from it, and writes them into thirty tagless text and image views. Three dirty
 * bits drive this: the LiveData reporting a change, the view model being set, and a full
 * invalidate. executeBindings takes and clears them under the lock, and any set bit re-reads the
 * whole chain and rewrites every bound view. setVariable and setMViewModel bring the model in, and
 * onFieldChange brings LiveData changes in.
 */
package com.example.home.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;

@SuppressLint("RestrictedApi")
public class FootBallSquadsBindingImpl extends FootBallSquadsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tagless bound views fill slots 0 to 30 of the bindings array, so the fourteen id'd views
        // take 31 to 44 and mapBindings is asked for 45 slots. For example, headPanel lands in
        // slot 32 and is cast from bindings[32] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mPanel, 31);
        sViewsWithIds.put(R.id.headPanel, 32);
        sViewsWithIds.put(R.id.mArrays, 33);
        sViewsWithIds.put(R.id.mZLinePlaceView, 34);
        sViewsWithIds.put(R.id.mLists, 35);
        sViewsWithIds.put(R.id.homeFirstXGrid, 36);
        sViewsWithIds.put(R.id.wayFirstXGrid, 37);
        sViewsWithIds.put(R.id.bootPanel, 38);
        sViewsWithIds.put(R.id.tiBuPanel, 39);
        sViewsWithIds.put(R.id.homeTiBuXGrid, 40);
        sViewsWithIds.put(R.id.wayTiBuXGrid, 41);
        sViewsWithIds.put(R.id.injuryInfoPanel, 42);
        sViewsWithIds.put(R.id.mHomeInjuryInfoXGrid, 43);
        sViewsWithIds.put(R.id.mWayInjuryInfoXGrid, 44);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array. mboundView0 is the root and is never
     * written by executeBindings; slots 1 to 30 are rewritten on every bind pass.
     */
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView12;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView26;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView30;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FootBallSquadsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the total slot count: 31 tagless views, root included, plus 14 with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FootBallSquadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the mode LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (com.example.home.widget.ScrollListView) bindings[36]
            , (com.example.home.widget.ScrollListView) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[33]
            , (com.example.home.widget.ScrollListView) bindings[43]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (com.example.home.widget.ScrollListView) bindings[44]
            , (com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.ZLinePlaceView) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (com.example.home.widget.ScrollListView) bindings[37]
            , (com.example.home.widget.ScrollListView) bindings[41]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.ruffian.library.widget.RImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.ruffian.library.widget.RImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.ruffian.library.widget.RImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.ruffian.library.widget.RImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.ruffian.library.widget.RImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.ruffian.library.widget.RImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (com.ruffian.library.widget.RImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ruffian.library.widget.RImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x4
        // and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone is enough to trigger a complete pass,
                // since executeBindings tests against 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a bind pass clears the flags; any set bit
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mViewModel id is accepted. Any other id leaves state untouched and returns
        // false, so the caller knows it was not handled.
        if (BR.mViewModel == variableId) {
            setMViewModel((com.example.home.ui.sub_page.ball_game.squads.football_squads.FootBallSquadsViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable com.example.home.ui.sub_page.ball_game.squads.football_squads.FootBallSquadsViewMode MViewModel) {
        // There is no equality check, so setting the same model again still marks it dirty and
        // rebinds.
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x1 or 0x4 is kept. Right after construction
            // the flags are 0x4, and a first setMViewModel makes them 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that mViewModel changed; the rebind request follows.
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the mode LiveData registered in executeBindings. It is the only field
        // slot, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelMode((androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelMode(androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsMode> MViewModelMode, int fieldId) {
        // A LiveData change reaches here with fieldId BR._all. It sets 0x1 and returns true, and
        // on true the base class requests a rebind. Any other fieldId returns false and leaves the
        // flags unchanged.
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
        // The snapshot and the clear happen under the same lock the setters use. A change that
        // lands during the rest of this pass therefore sets a fresh bit and gets its own pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0 and keeps that default when any link of the chain below
        // is null. For example, a null view model leaves every text null and passes 0 as the
        // second image argument.
        java.lang.String mViewModelModeHomeFormationJavaLangObjectNullString = null;
        java.lang.String mViewModelModeAwayTeamInfoNameZh = null;
        com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsMode mViewModelModeValue = null;
        java.lang.String mViewModelModeHomeTeamInfoOnMarketValue = null;
        java.lang.String mViewModelModeAwayTeamInfoOnLogo = null;
        java.lang.String mViewModelModeHomeTeamInfoNameZh = null;
        java.lang.String mViewModelModeAwayTeamInfoOnMarketValue = null;
        com.example.home.ui.sub_page.ball_game.squads.football_squads.FootBallSquadsViewMode mViewModel = mMViewModel;
        java.lang.String mViewModelModeHomeTeamInfoOnLogo = null;
        com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootballTeamInfo mViewModelModeHomeTeamInfoFootballTeamInfo = null;
        java.lang.String mViewModelModeAwayTeamInfoManageNameZhStr = null;
        com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootballTeamInfo mViewModelModeAwayTeamInfoFootballTeamInfo = null;
        java.lang.String mViewModelModeHomeTeamInfoManageNameZhStr = null;
        int mViewModelModeDefaultGroupImg = 0;
        com.example.home.ui.sub_page.ball_game.squads.football_squads.model.TeamInfo mViewModelModeAwayTeamInfo = null;
        java.lang.String mViewModelModeAwayFormationJavaLangObjectNullString = null;
        java.lang.String mViewModelModeAwayFormation = null;
        java.lang.String mViewModelModeHomeFormation = null;
        androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsMode> mViewModelMode = null;
        com.example.home.ui.sub_page.ball_game.squads.football_squads.model.TeamInfo mViewModelModeHomeTeamInfo = null;

        // The mask 0x7 covers all three flags, so any dirty bit re-reads the whole chain,
        // whichever one fired.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.mode
                    mViewModelMode = mViewModel.getMode();
                }
                // This runs even when mode is null, and passing null drops the observer from
                // whatever LiveData slot 0 held before. A new LiveData is observed in slot 0 so
                // its changes come back through onFieldChange. Under the data binding library,
                // that observation only happens once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, mViewModelMode);


                // getValue reads the current value without subscribing; it is null until the
                // LiveData has been given a value.
                if (mViewModelMode != null) {
                    // read mViewModel.mode.getValue()
                    mViewModelModeValue = mViewModelMode.getValue();
                }


                // Formations are read in two forms. The getters feed views 5 and 8, and the
                // homeFormation() and awayFormation() methods feed views 18 and 21.
                // defaultGroupImg stays 0 when there is no mode value.
                if (mViewModelModeValue != null) {
                    // read mViewModel.mode.getValue().homeFormation
                    mViewModelModeHomeFormation = mViewModelModeValue.getHomeFormation();
                    // read mViewModel.mode.getValue().homeTeamInfo
                    mViewModelModeHomeTeamInfo = mViewModelModeValue.getHomeTeamInfo();
                    // read mViewModel.mode.getValue().awayTeamInfo
                    mViewModelModeAwayTeamInfo = mViewModelModeValue.getAwayTeamInfo();
                    // read mViewModel.mode.getValue().homeFormation()
                    mViewModelModeHomeFormationJavaLangObjectNullString = mViewModelModeValue.homeFormation();
                    // read mViewModel.mode.getValue().awayFormation()
                    mViewModelModeAwayFormationJavaLangObjectNullString = mViewModelModeValue.awayFormation();
                    // read mViewModel.mode.getValue().awayFormation
                    mViewModelModeAwayFormation = mViewModelModeValue.getAwayFormation();
                    // read mViewModel.mode.getValue().defaultGroupImg()
                    mViewModelModeDefaultGroupImg = mViewModelModeValue.defaultGroupImg();
                }


                // Home and away team info are checked separately, so one side's views can fill in
                // while the other side's stay blank.
                if (mViewModelModeHomeTeamInfo != null) {
                    // read mViewModel.mode.getValue().homeTeamInfo.manageNameZhStr()
                    mViewModelModeHomeTeamInfoManageNameZhStr = mViewModelModeHomeTeamInfo.manageNameZhStr();
                    // read mViewModel.mode.getValue().homeTeamInfo.nameZh
                    mViewModelModeHomeTeamInfoNameZh = mViewModelModeHomeTeamInfo.getNameZh();
                    // read mViewModel.mode.getValue().homeTeamInfo.footballTeamInfo
                    mViewModelModeHomeTeamInfoFootballTeamInfo = mViewModelModeHomeTeamInfo.getFootballTeamInfo();
                    // read mViewModel.mode.getValue().homeTeamInfo.onLogo()
                    mViewModelModeHomeTeamInfoOnLogo = mViewModelModeHomeTeamInfo.onLogo();
                }


                if (mViewModelModeAwayTeamInfo != null) {
                    // read mViewModel.mode.getValue().awayTeamInfo.nameZh
                    mViewModelModeAwayTeamInfoNameZh = mViewModelModeAwayTeamInfo.getNameZh();
                    // read mViewModel.mode.getValue().awayTeamInfo.footballTeamInfo
                    mViewModelModeAwayTeamInfoFootballTeamInfo = mViewModelModeAwayTeamInfo.getFootballTeamInfo();
                    // read mViewModel.mode.getValue().awayTeamInfo.onLogo()
                    mViewModelModeAwayTeamInfoOnLogo = mViewModelModeAwayTeamInfo.onLogo();
                    // read mViewModel.mode.getValue().awayTeamInfo.manageNameZhStr()
                    mViewModelModeAwayTeamInfoManageNameZhStr = mViewModelModeAwayTeamInfo.manageNameZhStr();
                }


                // Market value needs the nested football team info. When that info is null, home
                // views 6 and 19 (or away views 9 and 22) get null text.
                if (mViewModelModeHomeTeamInfoFootballTeamInfo != null) {
                    // read mViewModel.mode.getValue().homeTeamInfo.footballTeamInfo.onMarketValue()
                    mViewModelModeHomeTeamInfoOnMarketValue = mViewModelModeHomeTeamInfoFootballTeamInfo.onMarketValue();
                }


                if (mViewModelModeAwayTeamInfoFootballTeamInfo != null) {
                    // read mViewModel.mode.getValue().awayTeamInfo.footballTeamInfo.onMarketValue()
                    mViewModelModeAwayTeamInfoOnMarketValue = mViewModelModeAwayTeamInfoFootballTeamInfo.onMarketValue();
                }
        }
        // Uses the same mask as the read block, so the views are written in the same pass that
        // re-read the values, and all thirty are rewritten each time.
        if ((dirtyFlags & 0x7L) != 0) {

            // The home logo goes to views 1, 4, 13, 23 and 27, and the away logo to 7, 12, 16, 26
            // and 30, each with defaultGroupImg as the extra argument.
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView1, mViewModelModeHomeTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            // Text targets by side: home name 2, 14, 24 and 28, away name 11, 15, 25 and 29; home
            // manager 3 and 17, away manager 10 and 20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mViewModelModeAwayTeamInfoManageNameZhStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mViewModelModeAwayTeamInfoNameZh);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView12, mViewModelModeAwayTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView13, mViewModelModeHomeTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mViewModelModeHomeTeamInfoNameZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, mViewModelModeAwayTeamInfoNameZh);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView16, mViewModelModeAwayTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, mViewModelModeHomeTeamInfoManageNameZhStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, mViewModelModeHomeFormationJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mViewModelModeHomeTeamInfoOnMarketValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mViewModelModeHomeTeamInfoNameZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, mViewModelModeAwayTeamInfoManageNameZhStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, mViewModelModeAwayFormationJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, mViewModelModeAwayTeamInfoOnMarketValue);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView23, mViewModelModeHomeTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, mViewModelModeHomeTeamInfoNameZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, mViewModelModeAwayTeamInfoNameZh);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView26, mViewModelModeAwayTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView27, mViewModelModeHomeTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, mViewModelModeHomeTeamInfoNameZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, mViewModelModeAwayTeamInfoNameZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mViewModelModeHomeTeamInfoManageNameZhStr);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView30, mViewModelModeAwayTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView4, mViewModelModeHomeTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mViewModelModeHomeFormation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mViewModelModeHomeTeamInfoOnMarketValue);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrlLoad(this.mboundView7, mViewModelModeAwayTeamInfoOnLogo, mViewModelModeDefaultGroupImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mViewModelModeAwayFormation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mViewModelModeAwayTeamInfoOnMarketValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.mode
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
