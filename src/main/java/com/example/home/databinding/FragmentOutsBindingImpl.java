/*
 * Maps the inflated fragment_outs tree into the fields of FragmentOutsBinding and keeps three
 * groups of views in step with three Boolean LiveData on OutsViewModel. The shared state is
 * mDirtyFlags, a bit set guarded by synchronized(this). setViewModel, invalidateAll and LiveData
 * callbacks arriving through onFieldChange set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads and re-registers only the affected LiveData, and passes each
 * value to CustomBindAdapter.setViewVisible. Bits 0 to 2 stand for the LiveData, bit 3 for the
 * model reference and bit 4 for a full invalidation, as the flag mapping at the end records.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;
import com.example.home.viewmodel.OutsViewModel;

/**
 * Adds three private fields for bound views that have no id; every other view comes from the
 * parent's fields.
 */
public class FragmentOutsBindingImpl extends FragmentOutsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps view ids to slots 10 to 51 of the bindings array. Slots 0 to 9 hold the views that
        // carry binding expressions, which mapBindings finds by their layout tags rather than by
        // id, so flHighScore, ivScore and the other bound views are absent here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 10);
        sViewsWithIds.put(R.id.clHomeHighScore, 11);
        sViewsWithIds.put(R.id.ivHomePlayerHead, 12);
        sViewsWithIds.put(R.id.tvHomePlayerName, 13);
        sViewsWithIds.put(R.id.tvHomePlayerScore, 14);
        sViewsWithIds.put(R.id.rvHomeScore, 15);
        sViewsWithIds.put(R.id.clAwayHighScore, 16);
        sViewsWithIds.put(R.id.ivAwayPlayerHead, 17);
        sViewsWithIds.put(R.id.tvAwayPlayerName, 18);
        sViewsWithIds.put(R.id.tvAwayPlayerScore, 19);
        sViewsWithIds.put(R.id.rvAwayScore, 20);
        sViewsWithIds.put(R.id.imageView4, 21);
        sViewsWithIds.put(R.id.clHeart, 22);
        sViewsWithIds.put(R.id.llTeamIcon, 23);
        sViewsWithIds.put(R.id.ivHomeCover1, 24);
        sViewsWithIds.put(R.id.ivAwayCover1, 25);
        sViewsWithIds.put(R.id.llTime, 26);
        sViewsWithIds.put(R.id.flAttackHeart, 27);
        sViewsWithIds.put(R.id.imageView5, 28);
        sViewsWithIds.put(R.id.clBoxScore, 29);
        sViewsWithIds.put(R.id.guideline2, 30);
        sViewsWithIds.put(R.id.ivHomeCover, 31);
        sViewsWithIds.put(R.id.tvHomeName, 32);
        sViewsWithIds.put(R.id.ivAwayCover, 33);
        sViewsWithIds.put(R.id.tvAwayName, 34);
        sViewsWithIds.put(R.id.rvBoxScore, 35);
        sViewsWithIds.put(R.id.llTeamARedCard, 36);
        sViewsWithIds.put(R.id.ivTeamARedCard, 37);
        sViewsWithIds.put(R.id.tvTeamARedCardNum, 38);
        sViewsWithIds.put(R.id.llTeamAYellowCard, 39);
        sViewsWithIds.put(R.id.ivTeamAYellowCard, 40);
        sViewsWithIds.put(R.id.tvTeamAYellowCardNum, 41);
        sViewsWithIds.put(R.id.llTeamBRedCard, 42);
        sViewsWithIds.put(R.id.ivTeamBRedCard, 43);
        sViewsWithIds.put(R.id.tvTeamBRedCardNum, 44);
        sViewsWithIds.put(R.id.llTeamBYellowCard, 45);
        sViewsWithIds.put(R.id.ivTeamBYellowCard, 46);
        sViewsWithIds.put(R.id.tvTeamBYellowCardNum, 47);
        sViewsWithIds.put(R.id.imageView6, 48);
        sViewsWithIds.put(R.id.rvEvent, 49);
        sViewsWithIds.put(R.id.view1, 50);
        sViewsWithIds.put(R.id.rvDesc, 51);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Text view with no id whose visibility follows dynamicVisibleState; it is reachable only
     * through this field.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Text view with no id whose visibility follows highScoreVisibleState, applied with
     * flHighScore and imageView3.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Runtime entry point: mapBindings walks the tree under root and fills an array of 52 slots, 0
     * to 51 to match the highest index in sViewsWithIds, which the private constructor then
     * unpacks.
     */
    public FragmentOutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentOutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observable slots, matching LiveData registrations 0, 1 and 2 in
        // executeBindings. The casts must follow the parameter order of FragmentOutsBinding's
        // constructor exactly, since a wrong index either throws ClassCastException or ties a
        // field to another view of the same type. For example, clAwayHighScore comes from slot 16,
        // the value put for R.id.clAwayHighScore above.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[50]
            );
        // Each of the ten tag-mapped views, slots 0 to 9, has the tag that mapBindings used to
        // find it cleared, so that tag is not left on the view.
        this.flHighScore.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.ivScore.setTag(null);
        // Slot 0 is the layout root, a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvDynamic.setTag(null);
        this.rvScore.setTag(null);
        this.tvScore.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this instance
        // instead of creating another.
        setRootTag(root);
        // Sets bit 4, so the first executeBindings reads every LiveData and applies all three
        // groups; until then the views keep what the layout declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 4 is in every mask that executeBindings tests
                // (0x19, 0x1a, 0x1c), so any narrower pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // Asks the runtime to schedule executeBindings rather than updating views inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OutsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OutsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in all three masks, so a new model or null forces every LiveData to be
            // fetched, registered and applied again: with flags 0x8, the results of 0x8 & 0x19,
            // 0x8 & 0x1a and 0x8 & 0x1c are all nonzero.
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks watching this binding's own viewModel property; the requestRebind
        // that follows handles the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for dynamicVisibleState,
        // 1 for highScoreVisibleState, 2 for scoreVisibleState. Returning true makes the runtime
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDynamicVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHighScoreVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelScoreVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots trigger no rebind.
        return false;
    }
    private boolean onChangeViewModelDynamicVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDynamicVisibleState, int fieldId) {
        // LiveData changes arrive with BR._all. The check sets bit 0, which only mask 0x19
        // contains, so only imageView2, mboundView5 and rvDynamic are reapplied.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which only mask 0x1a contains: flHighScore, imageView3 and mboundView8.
     */
    private boolean onChangeViewModelHighScoreVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHighScoreVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which only mask 0x1c contains: ivScore, rvScore and tvScore.
     */
    private boolean onChangeViewModelScoreVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScoreVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock, so a change arriving while views update
        // sets fresh bits and causes another pass instead of being wiped by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as false, so a group whose model or LiveData is missing is still given a
        // definite value.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHighScoreVisibleStateGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDynamicVisibleStateGetValue = false;
        // Read once, so every group in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.example.home.viewmodel.OutsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScoreVisibleStateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHighScoreVisibleState = null;
        java.lang.Boolean viewModelHighScoreVisibleStateGetValue = null;
        java.lang.Boolean viewModelDynamicVisibleStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDynamicVisibleState = null;
        java.lang.Boolean viewModelScoreVisibleStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScoreVisibleState = null;

        // 0x1f covers all five bits, so the read phase is skipped when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bit 4, bit 3 and bit 0: a full invalidation, a new model or a
            // dynamicVisibleState change.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dynamicVisibleState
                    viewModelDynamicVisibleState = viewModel.getDynamicVisibleState();
                }
                // Registers the current LiveData in slot 0, replacing any earlier one. With a null
                // model this passes null, which stops observing the old LiveData, so a discarded
                // model's changes no longer reach onFieldChange.
                updateLiveDataRegistration(0, viewModelDynamicVisibleState);


                // A LiveData with no value yet yields null, and safeUnbox turns that into false
                // instead of failing on unboxing.
                if (viewModelDynamicVisibleState != null) {
                    // read viewModel.dynamicVisibleState.getValue()
                    viewModelDynamicVisibleStateGetValue = viewModelDynamicVisibleState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dynamicVisibleState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDynamicVisibleStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDynamicVisibleStateGetValue);
            }
            // 0x1a is bit 4, bit 3 and bit 1: the high-score group.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.highScoreVisibleState
                    viewModelHighScoreVisibleState = viewModel.getHighScoreVisibleState();
                }
                // Slot 1 in the same way: it replaces the earlier registration, or drops it when
                // the model is null.
                updateLiveDataRegistration(1, viewModelHighScoreVisibleState);


                if (viewModelHighScoreVisibleState != null) {
                    // read viewModel.highScoreVisibleState.getValue()
                    viewModelHighScoreVisibleStateGetValue = viewModelHighScoreVisibleState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.highScoreVisibleState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHighScoreVisibleStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighScoreVisibleStateGetValue);
            }
            // 0x1c is bit 4, bit 3 and bit 2: the score group.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.scoreVisibleState
                    viewModelScoreVisibleState = viewModel.getScoreVisibleState();
                }
                // Slot 2, registered or dropped as for the other two.
                updateLiveDataRegistration(2, viewModelScoreVisibleState);


                if (viewModelScoreVisibleState != null) {
                    // read viewModel.scoreVisibleState.getValue()
                    viewModelScoreVisibleStateGetValue = viewModelScoreVisibleState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scoreVisibleState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelScoreVisibleStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScoreVisibleStateGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The apply phase repeats the read masks, so a group is written only when it was also
            // read above; with dirtyFlags 0x2 only these three calls run.
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.flHighScore, androidxDatabindingViewDataBindingSafeUnboxViewModelHighScoreVisibleStateGetValue);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.imageView3, androidxDatabindingViewDataBindingSafeUnboxViewModelHighScoreVisibleStateGetValue);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelHighScoreVisibleStateGetValue);
        }
        // Same mask as the dynamicVisibleState read.
        if ((dirtyFlags & 0x19L) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.imageView2, androidxDatabindingViewDataBindingSafeUnboxViewModelDynamicVisibleStateGetValue);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelDynamicVisibleStateGetValue);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.rvDynamic, androidxDatabindingViewDataBindingSafeUnboxViewModelDynamicVisibleStateGetValue);
        }
        // Same mask as the scoreVisibleState read; the three views always receive the same value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.ivScore, androidxDatabindingViewDataBindingSafeUnboxViewModelScoreVisibleStateGetValue);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.rvScore, androidxDatabindingViewDataBindingSafeUnboxViewModelScoreVisibleStateGetValue);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.tvScore, androidxDatabindingViewDataBindingSafeUnboxViewModelScoreVisibleStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dynamicVisibleState
        flag 1 (0x2L): viewModel.highScoreVisibleState
        flag 2 (0x4L): viewModel.scoreVisibleState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
