/*
 * Binds the fans-number screen layout to a view model and a click proxy. It keeps a 64-bit dirty
 * mask that records which parts of the UI are stale. Sixteen observable fields on the view model
 * each own one bit, from 0x1 to 0x8000. Setting the click proxy, setting the view model and a full
 * invalidation own 0x10000, 0x20000 and 0x40000. Setters and field-change callbacks only set bits
 * and ask for a rebind; executeBindings later takes and clears the mask, re-reads the fields whose
 * bits are set (or all of them when the view-model or full bit is set), re-registers observers and
 * pushes values into views. Clicks go through twelve numbered listener objects that call back into
 * _internalCallbackOnClick, which forwards to the click proxy current at tap time.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implements the callback listener interface so that each numbered listener built in the
 * constructor can route its tap back here. View fields used below but not declared here, such as
 * ivBack, ivHead, tvName and tvTitle, come from the superclass through the constructor's super
 * call.
 */
public class FragmentFansNoBindingImpl extends FragmentFansNoBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are pulled in with include, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that carry an id but no binding expression, each keyed to its slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 29 to 40 are given to these id-only views. That leaves slot 0 for the root and
        // slots 1 to 28 for the views that take values or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        // If a view is added to this map, its slot must stay below the 41 passed to mapBindings,
        // or it has no room in the array.
        sViewsWithIds.put(R.id.statusBarView, 29);
        sViewsWithIds.put(R.id.ivQiumi, 30);
        sViewsWithIds.put(R.id.ivLevel, 31);
        sViewsWithIds.put(R.id.ivRank, 32);
        sViewsWithIds.put(R.id.linearLayout1, 33);
        sViewsWithIds.put(R.id.guideline1, 34);
        sViewsWithIds.put(R.id.guideline2, 35);
        sViewsWithIds.put(R.id.guideline3, 36);
        sViewsWithIds.put(R.id.ivRankBg, 37);
        sViewsWithIds.put(R.id.rvLevel, 38);
        sViewsWithIds.put(R.id.sharpBubble, 39);
        sViewsWithIds.put(R.id.imageView1, 40);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Shows viewModel.fansScore, which is tracked as field 12 and bit 0x1000.
     */
    @NonNull
    private final android.widget.TextView fansScoreView;
    /**
     * Shows viewModel.fansNum, which is tracked as field 8 and bit 0x100.
     */
    @NonNull
    private final android.widget.TextView fansNumView;
    /**
     * Shows viewModel.releasePreNum, which is tracked as field 11 and bit 0x800.
     */
    @NonNull
    private final android.widget.TextView releasePreNumView;
    /**
     * Shows viewModel.hitNum, which is tracked as field 14 and bit 0x4000.
     */
    @NonNull
    private final android.widget.TextView hitNumView;
    /**
     * Shows viewModel.viewNum, which is tracked as field 0 and bit 0x1.
     */
    @NonNull
    private final android.widget.TextView viewNumView;
    /**
     * Takes historyClickListener, so a tap here arrives as source id 2 and calls goFanNoHistory.
     */
    @NonNull
    private final android.widget.LinearLayout historyLayout;
    /**
     * Takes rulesClickListener, so a tap here arrives as source id 3 and calls goFansRule.
     */
    @NonNull
    private final android.widget.LinearLayout rulesLayout;
    /**
     * The eight level views take the level listeners in order. level0View arrives as source id 4
     * and calls selectLevel(0).
     */
    @NonNull
    private final android.widget.TextView level0View;
    /**
     * Arrives as source id 5 and calls selectLevel(1).
     */
    @NonNull
    private final android.widget.TextView level1View;
    /**
     * Arrives as source id 6 and calls selectLevel(2).
     */
    @NonNull
    private final android.widget.TextView level2View;
    /**
     * Arrives as source id 7 and calls selectLevel(3).
     */
    @NonNull
    private final android.widget.TextView level3View;
    /**
     * Arrives as source id 8 and calls selectLevel(4).
     */
    @NonNull
    private final android.widget.TextView level4View;
    /**
     * Arrives as source id 9 and calls selectLevel(5).
     */
    @NonNull
    private final android.widget.TextView level5View;
    /**
     * Arrives as source id 10 and calls selectLevel(6).
     */
    @NonNull
    private final android.widget.TextView level6View;
    /**
     * Arrives as source id 11 and calls selectLevel(7), the highest level index any tap can send.
     */
    @NonNull
    private final android.widget.TextView level7View;
    /**
     * Shows viewModel.giftContent, which is tracked as field 15 and bit 0x8000.
     */
    @NonNull
    private final android.widget.TextView giftContentView;
    /**
     * Shows viewModel.userLevel, which is tracked as field 3 and bit 0x8.
     */
    @NonNull
    private final android.widget.TextView userLevelTextView;
    /**
     * Shows viewModel.fansDays, which is tracked as field 7 and bit 0x80.
     */
    @NonNull
    private final android.widget.TextView fansDaysView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Built with source id 12 even though it is created first, and attached to ivClaim; a tap
     * reaches the branch that calls claimGift.
     */
    @Nullable
    private final android.view.View.OnClickListener claimClickListener;
    /**
     * Built with source id 2 and attached to historyLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener historyClickListener;
    /**
     * Built with source id 3 and attached to rulesLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener rulesClickListener;
    /**
     * The eight level listeners carry source ids 4 through 11. Subtracting four from the id gives
     * the level that is passed to selectLevel.
     */
    @Nullable
    private final android.view.View.OnClickListener level0ClickListener;
    /**
     * Carries source id 5, which maps to level 1.
     */
    @Nullable
    private final android.view.View.OnClickListener level1ClickListener;
    /**
     * Carries source id 6, which maps to level 2.
     */
    @Nullable
    private final android.view.View.OnClickListener level2ClickListener;
    /**
     * Carries source id 7, which maps to level 3.
     */
    @Nullable
    private final android.view.View.OnClickListener level3ClickListener;
    /**
     * Carries source id 8, which maps to level 4.
     */
    @Nullable
    private final android.view.View.OnClickListener level4ClickListener;
    /**
     * Carries source id 9, which maps to level 5.
     */
    @Nullable
    private final android.view.View.OnClickListener level5ClickListener;
    /**
     * Carries source id 10, which maps to level 6.
     */
    @Nullable
    private final android.view.View.OnClickListener level6ClickListener;
    /**
     * Carries source id 11, which maps to level 7.
     */
    @Nullable
    private final android.view.View.OnClickListener level7ClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Locates every view of the inflated layout in one pass over the root. The 41 is the size of
     * the slot array, one more than the highest slot used, which is 40.
     */
    public FragmentFansNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built before the private constructor runs, so the constructor can pass
        // its entries straight to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands it on. The 16 given to super is the number of
     * observable fields this binding can track, matching localFieldId 0 to 15 in onFieldChange and
     * updateRegistration.
     */
    private FragmentFansNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so their order must match the superclass constructor's
        // parameters. A view moved to another slot in the layout has to be moved here as well.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.example.arouter.widget.sharpview.SharpLinearLayout) bindings[39]
            , (com.example.arouter.widget.StatusBarView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing the tags that mapBindings used to find these views frees them, so later code
        // can set its own tags on them.
        this.ivBack.setTag(null);
        this.ivClaim.setTag(null);
        this.ivExpertFlag.setTag(null);
        this.ivHead.setTag(null);
        this.ivJoinUsFlag.setTag(null);
        this.ivMFlag.setTag(null);
        this.ivMPlusFlag.setTag(null);
        // Slot 0 is the root of the layout; it is the only view here cast to NestedScrollView.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.fansScoreView = (android.widget.TextView) bindings[10];
        this.fansScoreView.setTag(null);
        this.fansNumView = (android.widget.TextView) bindings[11];
        this.fansNumView.setTag(null);
        this.releasePreNumView = (android.widget.TextView) bindings[12];
        this.releasePreNumView.setTag(null);
        this.hitNumView = (android.widget.TextView) bindings[13];
        this.hitNumView.setTag(null);
        this.viewNumView = (android.widget.TextView) bindings[14];
        this.viewNumView.setTag(null);
        this.historyLayout = (android.widget.LinearLayout) bindings[15];
        this.historyLayout.setTag(null);
        this.rulesLayout = (android.widget.LinearLayout) bindings[16];
        this.rulesLayout.setTag(null);
        this.level0View = (android.widget.TextView) bindings[18];
        this.level0View.setTag(null);
        this.level1View = (android.widget.TextView) bindings[19];
        this.level1View.setTag(null);
        this.level2View = (android.widget.TextView) bindings[20];
        this.level2View.setTag(null);
        this.level3View = (android.widget.TextView) bindings[21];
        this.level3View.setTag(null);
        this.level4View = (android.widget.TextView) bindings[22];
        this.level4View.setTag(null);
        this.level5View = (android.widget.TextView) bindings[23];
        this.level5View.setTag(null);
        this.level6View = (android.widget.TextView) bindings[24];
        this.level6View.setTag(null);
        this.level7View = (android.widget.TextView) bindings[25];
        this.level7View.setTag(null);
        this.giftContentView = (android.widget.TextView) bindings[27];
        this.giftContentView.setTag(null);
        this.userLevelTextView = (android.widget.TextView) bindings[8];
        this.userLevelTextView.setTag(null);
        this.fansDaysView = (android.widget.TextView) bindings[9];
        this.fansDaysView.setTag(null);
        this.tvLevelExplain.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so the binding can be recovered later from the
        // root alone.
        setRootTag(root);
        // listeners
        claimClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 12);
        backClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        historyClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        rulesClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        level0ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        level1ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 5);
        level2ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 6);
        level3ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 7);
        level4ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 8);
        level5ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 9);
        level6ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 10);
        level7ClickListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 11);
        // The mask starts at -1 with every bit set. invalidateAll narrows it to the
        // full-invalidation bit and schedules the first executeBindings, which attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40000 already appears in every mask that
                // executeBindings tests, so other pending bits would add nothing, and it is the
                // only bit that attaches the click listeners.
                mDirtyFlags = 0x40000L;
        }
        // Only schedules the work; the views change when executeBindings runs, not before
        // invalidateAll returns.
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including the click bit 0x10000, which no test in
     * executeBindings looks at. Reading the mask under the same lock the setters use keeps this
     * from seeing a half-written long.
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
     * Routes a variable id from a generic setter to the typed setter. An unknown id returns false
     * and changes nothing. A value of the wrong type fails with ClassCastException at the cast,
     * before any state is touched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.FansNoFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.FansNoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.FansNoFragment.ProxyClick Click) {
        // The proxy is stored before the bit is set, so any pass that sees the bit also sees the
        // new proxy.
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x10000, so a new proxy causes no view update.
            // It takes effect on the next tap, when _internalCallbackOnClick reads mClick.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding object, not the views, that the click variable changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.FansNoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20000 is in every field mask. The next executeBindings therefore re-reads all
            // sixteen fields from the new model and moves every observer registration onto it.
            mDirtyFlags |= 0x20000L;
        }
        // Passing null is allowed: the next pass sets every text to null, passes null to
        // headImgUrl and sets all four flag views to visibility 0, which is VISIBLE.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the localFieldId given to updateRegistration. The case number, the handler's bit
     * and the registration index stay equal, with field n owning bit 1 << n, so fansScore at 12
     * owns 0x1000. An id outside 0 to 15 returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on each index having been registered with the matching observable
                // type: StringObservableField for text fields, ObservableInt for visibility flags.
                return onChangeViewModelViewNum((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLevelExplain((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelExpertVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUserLevel((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelGiftTitle((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelAgentVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelFansDays((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelFansNum((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelMPlusMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelHeadImg((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelReleasePreNum((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelFansScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelMMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelHitNum((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelGiftContent((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id reported when a whole observable field changes; any other
     * fieldId returns false and leaves the mask alone. The fifteen handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelViewNum(com.example.framework.callback.databind.StringObservableField ViewModelViewNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * levelExplain owns bit 0x2, which drives tvLevelExplain.
     */
    private boolean onChangeViewModelLevelExplain(com.example.framework.callback.databind.StringObservableField ViewModelLevelExplain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * expertVisible owns bit 0x4, which drives ivExpertFlag's visibility.
     */
    private boolean onChangeViewModelExpertVisible(androidx.databinding.ObservableInt ViewModelExpertVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * userLevel owns bit 0x8, which drives userLevelTextView.
     */
    private boolean onChangeViewModelUserLevel(com.example.framework.callback.databind.StringObservableField ViewModelUserLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * userName owns bit 0x10, which drives tvName.
     */
    private boolean onChangeViewModelUserName(com.example.framework.callback.databind.StringObservableField ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * giftTitle owns bit 0x20, which drives tvTitle.
     */
    private boolean onChangeViewModelGiftTitle(com.example.framework.callback.databind.StringObservableField ViewModelGiftTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * agentVisible owns bit 0x40, which drives ivJoinUsFlag's visibility.
     */
    private boolean onChangeViewModelAgentVisible(androidx.databinding.ObservableInt ViewModelAgentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * fansDays owns bit 0x80, which drives fansDaysView.
     */
    private boolean onChangeViewModelFansDays(com.example.framework.callback.databind.StringObservableField ViewModelFansDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * fansNum owns bit 0x100, which drives fansNumView.
     */
    private boolean onChangeViewModelFansNum(com.example.framework.callback.databind.StringObservableField ViewModelFansNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * mPlusMembershipVisible owns bit 0x200, which drives ivMPlusFlag's visibility.
     */
    private boolean onChangeViewModelMPlusMembershipVisible(androidx.databinding.ObservableInt ViewModelMPlusMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * headImg owns bit 0x400, which drives the image on ivHead.
     */
    private boolean onChangeViewModelHeadImg(com.example.framework.callback.databind.StringObservableField ViewModelHeadImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * releasePreNum owns bit 0x800, which drives releasePreNumView.
     */
    private boolean onChangeViewModelReleasePreNum(com.example.framework.callback.databind.StringObservableField ViewModelReleasePreNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * fansScore owns bit 0x1000, which drives fansScoreView.
     */
    private boolean onChangeViewModelFansScore(com.example.framework.callback.databind.StringObservableField ViewModelFansScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * mMembershipVisible owns bit 0x2000, which drives ivMFlag's visibility.
     */
    private boolean onChangeViewModelMMembershipVisible(androidx.databinding.ObservableInt ViewModelMMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * hitNum owns bit 0x4000, which drives hitNumView.
     */
    private boolean onChangeViewModelHitNum(com.example.framework.callback.databind.StringObservableField ViewModelHitNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * giftContent owns bit 0x8000, the highest field bit; it drives giftContentView.
     */
    private boolean onChangeViewModelGiftContent(com.example.framework.callback.databind.StringObservableField ViewModelGiftContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind scheduled by a setter, a field change or invalidateAll comes due. Each
     * stale part is applied once from a snapshot of the mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under one lock means a change that lands while views are
        // being updated sets a fresh bit. That change then gets its own later pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, so a missing view model or field still yields a defined
        // value: null text or visibility 0.
        java.lang.String viewModelViewNumGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelViewNum = null;
        com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
        java.lang.String viewModelLevelExplainGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelLevelExplain = null;
        int viewModelExpertVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelExpertVisible = null;
        java.lang.String viewModelUserLevelGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelUserLevel = null;
        java.lang.String viewModelUserNameGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelUserName = null;
        // Copying the view model to a local means every field below is read from the same object,
        // even if setViewModel runs during this pass.
        com.example.personalcenter.viewmodel.FansNoViewModel viewModel = mViewModel;
        java.lang.String viewModelGiftTitleGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelGiftTitle = null;
        int viewModelAgentVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelAgentVisible = null;
        java.lang.String viewModelFansDaysGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelFansDays = null;
        java.lang.String viewModelFansNumGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelFansNum = null;
        int viewModelMPlusMembershipVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelMPlusMembershipVisible = null;
        java.lang.String viewModelHeadImgGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelHeadImg = null;
        java.lang.String viewModelReleasePreNumGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelReleasePreNum = null;
        java.lang.String viewModelFansScoreGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelFansScore = null;
        int viewModelMMembershipVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelMMembershipVisible = null;
        java.lang.String viewModelHitNumGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelHitNum = null;
        java.lang.String viewModelGiftContentGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelGiftContent = null;

        // 0x6ffff covers the sixteen field bits plus the view-model and full-invalidation bits. A
        // mask holding only the click bit skips every read.
        if ((dirtyFlags & 0x6ffffL) != 0) {


            // Each block reads its observable from the view model, registers it under its index
            // and then unwraps the value. Its mask is the field's own bit plus 0x60000, so a new
            // view model or a full invalidation refreshes every block.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewNum
                        viewModelViewNum = viewModel.getViewNum();
                    }
                    // The registration is made even when the field is null, which drops any
                    // observer left on an old model's field. Changes there then stop marking this
                    // binding dirty.
                    updateRegistration(0, viewModelViewNum);


                    // A null field leaves the text local null, and that null is what the text
                    // adapter below receives.
                    if (viewModelViewNum != null) {
                        // read viewModel.viewNum.get()
                        viewModelViewNumGet = viewModelViewNum.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelExplain
                        viewModelLevelExplain = viewModel.getLevelExplain();
                    }
                    // Index 1 here must match case 1 in onFieldChange, or changes to levelExplain
                    // would set the wrong bit.
                    updateRegistration(1, viewModelLevelExplain);


                    if (viewModelLevelExplain != null) {
                        // read viewModel.levelExplain.get()
                        viewModelLevelExplainGet = viewModelLevelExplain.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expertVisible
                        viewModelExpertVisible = viewModel.getExpertVisible();
                    }
                    // A null view model or a null field leaves 0, which setVisibility treats as
                    // VISIBLE.
                    updateRegistration(2, viewModelExpertVisible);


                    if (viewModelExpertVisible != null) {
                        // read viewModel.expertVisible.get()
                        viewModelExpertVisibleGet = viewModelExpertVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userLevel
                        viewModelUserLevel = viewModel.getUserLevel();
                    }
                    updateRegistration(3, viewModelUserLevel);


                    if (viewModelUserLevel != null) {
                        // read viewModel.userLevel.get()
                        viewModelUserLevelGet = viewModelUserLevel.get();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(4, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.giftTitle
                        viewModelGiftTitle = viewModel.getGiftTitle();
                    }
                    updateRegistration(5, viewModelGiftTitle);


                    if (viewModelGiftTitle != null) {
                        // read viewModel.giftTitle.get()
                        viewModelGiftTitleGet = viewModelGiftTitle.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agentVisible
                        viewModelAgentVisible = viewModel.getAgentVisible();
                    }
                    updateRegistration(6, viewModelAgentVisible);


                    if (viewModelAgentVisible != null) {
                        // read viewModel.agentVisible.get()
                        viewModelAgentVisibleGet = viewModelAgentVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fansDays
                        viewModelFansDays = viewModel.getFansDays();
                    }
                    updateRegistration(7, viewModelFansDays);


                    if (viewModelFansDays != null) {
                        // read viewModel.fansDays.get()
                        viewModelFansDaysGet = viewModelFansDays.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fansNum
                        viewModelFansNum = viewModel.getFansNum();
                    }
                    updateRegistration(8, viewModelFansNum);


                    if (viewModelFansNum != null) {
                        // read viewModel.fansNum.get()
                        viewModelFansNumGet = viewModelFansNum.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPlusMembershipVisible
                        viewModelMPlusMembershipVisible = viewModel.getMPlusMembershipVisible();
                    }
                    updateRegistration(9, viewModelMPlusMembershipVisible);


                    if (viewModelMPlusMembershipVisible != null) {
                        // read viewModel.mPlusMembershipVisible.get()
                        viewModelMPlusMembershipVisibleGet = viewModelMPlusMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headImg
                        viewModelHeadImg = viewModel.getHeadImg();
                    }
                    // headImg is registered under index 10. Its string is passed on unchanged to
                    // the image adapter below.
                    updateRegistration(10, viewModelHeadImg);


                    if (viewModelHeadImg != null) {
                        // read viewModel.headImg.get()
                        viewModelHeadImgGet = viewModelHeadImg.get();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.releasePreNum
                        viewModelReleasePreNum = viewModel.getReleasePreNum();
                    }
                    updateRegistration(11, viewModelReleasePreNum);


                    if (viewModelReleasePreNum != null) {
                        // read viewModel.releasePreNum.get()
                        viewModelReleasePreNumGet = viewModelReleasePreNum.get();
                    }
            }
            // Worked example: if only fansScore changed, the mask is 0x1000. It passes the outer
            // 0x6ffff test, matches this 0x61000 block and no other, and so only fansScoreView is
            // updated below.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fansScore
                        viewModelFansScore = viewModel.getFansScore();
                    }
                    updateRegistration(12, viewModelFansScore);


                    if (viewModelFansScore != null) {
                        // read viewModel.fansScore.get()
                        viewModelFansScoreGet = viewModelFansScore.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mMembershipVisible
                        viewModelMMembershipVisible = viewModel.getMMembershipVisible();
                    }
                    updateRegistration(13, viewModelMMembershipVisible);


                    if (viewModelMMembershipVisible != null) {
                        // read viewModel.mMembershipVisible.get()
                        viewModelMMembershipVisibleGet = viewModelMMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hitNum
                        viewModelHitNum = viewModel.getHitNum();
                    }
                    updateRegistration(14, viewModelHitNum);


                    if (viewModelHitNum != null) {
                        // read viewModel.hitNum.get()
                        viewModelHitNumGet = viewModelHitNum.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.giftContent
                        viewModelGiftContent = viewModel.getGiftContent();
                    }
                    updateRegistration(15, viewModelGiftContent);


                    if (viewModelGiftContent != null) {
                        // read viewModel.giftContent.get()
                        viewModelGiftContentGet = viewModelGiftContent.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        // The listener fields are final and read mClick at tap time, so a later setClick needs no
        // reattachment.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.ivBack.setOnClickListener(backClickListener);
            this.ivClaim.setOnClickListener(claimClickListener);
            this.historyLayout.setOnClickListener(historyClickListener);
            this.rulesLayout.setOnClickListener(rulesClickListener);
            this.level0View.setOnClickListener(level0ClickListener);
            this.level1View.setOnClickListener(level1ClickListener);
            this.level2View.setOnClickListener(level2ClickListener);
            this.level3View.setOnClickListener(level3ClickListener);
            this.level4View.setOnClickListener(level4ClickListener);
            this.level5View.setOnClickListener(level5ClickListener);
            this.level6View.setOnClickListener(level6ClickListener);
            this.level7View.setOnClickListener(level7ClickListener);
        }
        // The int goes straight to setVisibility, so the view model is expected to hold a View
        // visibility constant such as VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x60004L) != 0) {
            this.ivExpertFlag.setVisibility(viewModelExpertVisibleGet);
        }
        // Passes the head image string to the project's headImgUrl adapter together with ivHead;
        // with no view model, that string is null.
        if ((dirtyFlags & 0x60400L) != 0) {
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.ivHead, viewModelHeadImgGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            this.ivJoinUsFlag.setVisibility(viewModelAgentVisibleGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.ivMFlag.setVisibility(viewModelMMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            this.ivMPlusFlag.setVisibility(viewModelMPlusMembershipVisibleGet);
        }
        // Each view update repeats its read block's mask. A view is touched only when its own
        // field, the view model or a full invalidation is dirty, which avoids needless redraws.
        if ((dirtyFlags & 0x61000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansScoreView, viewModelFansScoreGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansNumView, viewModelFansNumGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releasePreNumView, viewModelReleasePreNumGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hitNumView, viewModelHitNumGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewNumView, viewModelViewNumGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftContentView, viewModelGiftContentGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLevelTextView, viewModelUserLevelGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansDaysView, viewModelFansDaysGet);
        }
        // tvLevelExplain, tvName and tvTitle come from the superclass but are filled here like the
        // other text views.
        if ((dirtyFlags & 0x60002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelExplain, viewModelLevelExplainGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelGiftTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor: 1 back, 2 history, 3
        // rules, 4 to 11 selectLevel(0) to selectLevel(7), and 12 claimGift. An id with no case
        // does nothing, and the tapped view is not passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                // Reading mClick once into a local keeps the null check and the call on the same
                // object, even if setClick swaps it in between. With no proxy set, the tap is
                // silently ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.goFanNoHistory();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.goFansRule();
                }
                break;
            }
            // Worked example of the level mapping: source id 4 minus four is level 0.
            case 4: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Level indexes stay in the range 0 to 7, because only ids 4 to 11 reach
                    // selectLevel.
                    click.selectLevel(0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.selectLevel(1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.selectLevel(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.selectLevel(3);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.selectLevel(4);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.selectLevel(5);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.selectLevel(6);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Source id 11 minus four gives 7, the last level view.
                    click.selectLevel(7);
                }
                break;
            }
            // Claim uses the last source id even though its listener is created first in the
            // constructor.
            case 12: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.FansNoFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.claimGift();
                }
                break;
            }
        }
    }
}
