/*
 * Binds the personal-center fragment layout to a PersonalMainViewModel and a ProxyClick handler
 * through the data binding library. The constructor takes the views that mapBindings found and
 * stores them in fields, clears their tags, and builds 27 click listeners that all call back into
 * _internalCallbackOnClick with a numeric source id. Shared state lives in the single mDirtyFlags
 * bit mask. Setters, observable-field callbacks and invalidateAll set bits in it under a lock.
 * executeBindings takes and clears those bits, re-reads and re-registers only the view-model
 * fields whose bits are set, then pushes text, image and visibility values into the views.
 * Listeners are attached only on a full invalidation, and the click handler is read at click time.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implements the callback listener interface so that each OnClickListener built in the constructor
 * can call _internalCallbackOnClick on this binding with its own source id. The view fields named
 * without the mbound prefix, and mClick and mViewmodel, belong to FragmentPersonalMainBinding,
 * which receives them through the super call.
 */
public class FragmentPersonalMainBindingImpl extends FragmentPersonalMainBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings is given null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 36 to 64 for views that have an id but no binding
     * expression. mapBindings stores each such view at its slot, so R.id.ivChatRoom ends up in
     * bindings[43], which the constructor passes on to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned in the static block so both tables exist before any instance calls mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 36);
        sViewsWithIds.put(R.id.ivQiumi, 37);
        sViewsWithIds.put(R.id.ivGoVip, 38);
        sViewsWithIds.put(R.id.ivMPlusBg, 39);
        sViewsWithIds.put(R.id.ivMBg, 40);
        sViewsWithIds.put(R.id.tvRemainDay, 41);
        sViewsWithIds.put(R.id.myLeiBall, 42);
        sViewsWithIds.put(R.id.ivChatRoom, 43);
        sViewsWithIds.put(R.id.ivChatRoomNew, 44);
        sViewsWithIds.put(R.id.tvChatRoom, 45);
        sViewsWithIds.put(R.id.llFeature2, 46);
        sViewsWithIds.put(R.id.ivVip1, 47);
        sViewsWithIds.put(R.id.tvVip1, 48);
        sViewsWithIds.put(R.id.ivWallet1, 49);
        sViewsWithIds.put(R.id.tvWallet1, 50);
        sViewsWithIds.put(R.id.ivNationalPromotion, 51);
        sViewsWithIds.put(R.id.ivNationalPromotion1, 52);
        sViewsWithIds.put(R.id.ivMyShare, 53);
        sViewsWithIds.put(R.id.ivMyShare1, 54);
        sViewsWithIds.put(R.id.ivHistoryFootprint, 55);
        sViewsWithIds.put(R.id.ivHistoryFootprint1, 56);
        sViewsWithIds.put(R.id.ivGiftBag, 57);
        sViewsWithIds.put(R.id.ivGiftBag1, 58);
        sViewsWithIds.put(R.id.ivServiceTel, 59);
        sViewsWithIds.put(R.id.ivServiceTel1, 60);
        sViewsWithIds.put(R.id.ivFeedback, 61);
        sViewsWithIds.put(R.id.ivFeedback1, 62);
        sViewsWithIds.put(R.id.ivSetting, 63);
        sViewsWithIds.put(R.id.ivSetting1, 64);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Each mboundViewN holds bindings[N]. None of these is passed to the superclass, so they can
     * only be reached through these fields inside this class.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Receives the view model's userLevel text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Clicks lead to goSignBoard through mCallback9, which carries source id 7.
     */
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView14;
    /**
     * First of thirteen feature entries, mboundView23 to mboundView35. Their listeners carry
     * source ids 15 to 27 in the same order.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    /**
     * Clicks lead to goLeiBall. Shown or hidden together with five other views by
     * versionManagerVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Clicks lead to goMyVip, the same handler as flGoVip. Its visibility follows
     * versionManagerVisible.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView27;
    /**
     * Clicks lead to goMyWallet, the third view that reaches that handler besides the two coin
     * views.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView28;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView29;
    /**
     * Clicks lead to goMyShare. Its visibility follows versionManagerVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView30;
    /**
     * Clicks lead to goMyFootPrint. Its visibility follows versionManagerVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView31;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView32;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView33;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView34;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView35;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallbackN wraps source id N minus 2: mCallback3 carries id 1 and mCallback29 carries
     * id 27. When tracing a click, use that id, not the number in the field name, to find the case
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit layout: 0x1 to 0x400 are the eleven observable view-model fields, in localFieldId order
     * 0 to 10. 0x800 is the click variable, 0x1000 the view-model variable, and 0x2000 a full
     * invalidation. The all-ones start value is overwritten with 0x2000 by the invalidateAll call
     * at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and fills a 65-slot array, indices 0 to 64. Slots 0
     * to 35 come from the layout's binding tags, and slots 36 to 64 come from sViewsWithIds.
     */
    public FragmentPersonalMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 tells the base class how many observable fields can be registered. It matches cases 0
     * to 10 in onFieldChange and the updateRegistration slots used in executeBindings. Each array
     * cast throws ClassCastException if the layout puts a different view type at that slot.
     */
    private FragmentPersonalMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[38]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (com.ruffian.library.widget.RLinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (com.example.arouter.widget.StatusBarView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those tag values do
        // not stay on the views after binding.
        this.flGoVip.setTag(null);
        this.ivBack.setTag(null);
        this.ivBg.setTag(null);
        this.ivExpertFlag.setTag(null);
        this.ivHead.setTag(null);
        this.ivJoinUsFlag.setTag(null);
        this.ivLevel.setTag(null);
        this.ivMFlag.setTag(null);
        this.ivMPlusFlag.setTag(null);
        this.ivMsg.setTag(null);
        this.ivScan.setTag(null);
        this.llFeature1.setTag(null);
        // The views without ids are taken from the same array here rather than in the superclass.
        // They must be assigned before the first executeBindings pass, which the final
        // invalidateAll requests.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.ruffian.library.widget.RLinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.cardview.widget.CardView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.cardview.widget.CardView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.tvCoinNum.setTag(null);
        this.tvCoinNum1.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFansNum1.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvFollowNum1.setTag(null);
        this.tvName.setTag(null);
        // Marks the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.example.personalcenter.generated.callback.OnClickListener(this, 25);
        // Each listener, like mCallback27 on the line above, only stores this binding and a source
        // id. Creating them attaches nothing; executeBindings sets them on the views when the
        // 0x2000 bit is set.
        mCallback15 = new com.example.personalcenter.generated.callback.OnClickListener(this, 13);
        mCallback16 = new com.example.personalcenter.generated.callback.OnClickListener(this, 14);
        mCallback28 = new com.example.personalcenter.generated.callback.OnClickListener(this, 26);
        mCallback9 = new com.example.personalcenter.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.example.personalcenter.generated.callback.OnClickListener(this, 23);
        mCallback13 = new com.example.personalcenter.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.example.personalcenter.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.example.personalcenter.generated.callback.OnClickListener(this, 12);
        mCallback26 = new com.example.personalcenter.generated.callback.OnClickListener(this, 24);
        mCallback7 = new com.example.personalcenter.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.example.personalcenter.generated.callback.OnClickListener(this, 21);
        mCallback11 = new com.example.personalcenter.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.example.personalcenter.generated.callback.OnClickListener(this, 17);
        mCallback6 = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.example.personalcenter.generated.callback.OnClickListener(this, 10);
        mCallback24 = new com.example.personalcenter.generated.callback.OnClickListener(this, 22);
        mCallback5 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.example.personalcenter.generated.callback.OnClickListener(this, 15);
        mCallback21 = new com.example.personalcenter.generated.callback.OnClickListener(this, 19);
        mCallback29 = new com.example.personalcenter.generated.callback.OnClickListener(this, 27);
        mCallback4 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.example.personalcenter.generated.callback.OnClickListener(this, 18);
        mCallback10 = new com.example.personalcenter.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.example.personalcenter.generated.callback.OnClickListener(this, 20);
        mCallback18 = new com.example.personalcenter.generated.callback.OnClickListener(this, 16);
        mCallback3 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Called last so the first binding pass finds every view field and listener already
        // assigned. It sets the 0x2000 bit, which attaches listeners and reads all view-model
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending individual bits. Nothing is
                // lost, because every mask in executeBindings includes 0x2000, so a full pass
                // re-reads everything those bits would have covered.
                mDirtyFlags = 0x2000L;
        }
        // Asks the base class for a binding pass; the new values reach the views only when
        // executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including the click bit 0x800 that
     * executeBindings never tests. There are no child bindings to consult, since sIncludes is
     * null.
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
     * Dispatches on the BR id. Any other id returns false, telling the caller the variable does
     * not belong to this layout. Null is accepted for both variables, but a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.PersonalMainFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.example.personalcenter.viewmodel.PersonalMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which no mask in executeBindings tests (0x37ff leaves it out), so a new
     * handler changes no view. Clicks still reach the new handler because _internalCallbackOnClick
     * reads mClick on every click. notifyPropertyChanged lets anyone observing this binding see
     * the change.
     */
    public void setClick(@Nullable com.example.personalcenter.ui.PersonalMainFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of every per-field mask, 0x3001 through 0x3400. Replacing the view model
     * therefore makes the next pass re-read and re-register all eleven observable fields and
     * refresh every text, image and visibility bound to them.
     */
    public void setViewmodel(@Nullable com.example.personalcenter.viewmodel.PersonalMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a field registered through updateRegistration reports a
     * change. localFieldId is the slot used at registration; for example, slot 7 is fansNums
     * because executeBindings calls updateRegistration(7, viewmodelFansNums). Returning true marks
     * the binding as needing a pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFollowNums((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelMMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelVersionManagerVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelExpertVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelUserLevel((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelMPlusMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelFansNums((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelAgentVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewmodelCoinCount((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelHeadImg((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        // Slots outside 0 to 10 match no case and report no change.
        return false;
    }
    /**
     * Only BR._all counts as a change; any other property id returns false and leaves the flags
     * untouched. Bit 0x1 makes the next pass re-read followNums and reset tvFollowNum's text.
     */
    private boolean onChangeViewmodelFollowNums(com.example.framework.callback.databind.StringObservableField ViewmodelFollowNums, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read mMembershipVisible and reapply it to ivMFlag's
     * visibility.
     */
    private boolean onChangeViewmodelMMembershipVisible(androidx.databinding.ObservableInt ViewmodelMMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives six views at once: flGoVip, llFeature1, and mboundView25, 27, 30 and 31.
     */
    private boolean onChangeViewmodelVersionManagerVisible(androidx.databinding.ObservableInt ViewmodelVersionManagerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only ivExpertFlag's visibility.
     */
    private boolean onChangeViewmodelExpertVisible(androidx.databinding.ObservableInt ViewmodelExpertVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the level text in mboundView13.
     */
    private boolean onChangeViewmodelUserLevel(com.example.framework.callback.databind.StringObservableField ViewmodelUserLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes tvName's text.
     */
    private boolean onChangeViewmodelUserName(com.example.framework.callback.databind.StringObservableField ViewmodelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes ivMPlusFlag's visibility.
     */
    private boolean onChangeViewmodelMPlusMembershipVisible(androidx.databinding.ObservableInt ViewmodelMPlusMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes tvFansNum only. tvFansNum1 gets a listener but never any text from this
     * binding.
     */
    private boolean onChangeViewmodelFansNums(com.example.framework.callback.databind.StringObservableField ViewmodelFansNums, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes ivJoinUsFlag's visibility.
     */
    private boolean onChangeViewmodelAgentVisible(androidx.databinding.ObservableInt ViewmodelAgentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes tvCoinNum only. tvCoinNum1 gets no text here.
     */
    private boolean onChangeViewmodelCoinCount(com.example.framework.callback.databind.StringObservableField ViewmodelCoinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sends the new head image string to CustomBindAdapter.headImgUrl for ivHead.
     */
    private boolean onChangeViewmodelHeadImg(com.example.framework.callback.databind.StringObservableField ViewmodelHeadImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, then works from the local
     * copy. A change that arrives during the pass sets fresh bits for a later pass instead of
     * being lost. When the view model or a field is null, the views get the defaults declared
     * below: null strings and int 0. Because 0 is View.VISIBLE, a missing view model shows every
     * visibility-bound view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFollowNumsGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelMMembershipVisibleGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelExpertVisibleGet = 0;
        java.lang.String viewmodelUserLevelGet = null;
        com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;
        com.example.framework.callback.databind.StringObservableField viewmodelFollowNums = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelMPlusMembershipVisibleGet = 0;
        java.lang.String viewmodelFansNumsGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelAgentVisibleGet = 0;
        java.lang.String viewmodelCoinCountGet = null;
        com.example.framework.callback.databind.StringObservableField viewmodelCoinCount = null;
        androidx.databinding.ObservableInt viewmodelMMembershipVisible = null;
        java.lang.String viewmodelUserNameGet = null;
        androidx.databinding.ObservableInt viewmodelVersionManagerVisible = null;
        com.example.personalcenter.viewmodel.PersonalMainViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableInt viewmodelMPlusMembershipVisible = null;
        androidx.databinding.ObservableInt viewmodelAgentVisible = null;
        com.example.framework.callback.databind.StringObservableField viewmodelHeadImg = null;
        com.example.framework.callback.databind.StringObservableField viewmodelFansNums = null;
        com.example.framework.callback.databind.StringObservableField viewmodelUserName = null;
        com.example.framework.callback.databind.StringObservableField viewmodelUserLevel = null;
        androidx.databinding.ObservableInt viewmodelExpertVisible = null;
        java.lang.String viewmodelHeadImgGet = null;

        // 0x37ff covers all eleven field bits plus 0x1000 and 0x2000, but not 0x800, so a
        // click-only change skips every view-model read. Example: after onChangeViewmodelFansNums,
        // dirtyFlags is 0x80. Then 0x80 & 0x37ff is non-zero, only the 0x3080 block below runs,
        // and only tvFansNum's text is set.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Entered when followNums changed (0x1), the view model was replaced (0x1000), or
            // everything was invalidated (0x2000).
            if ((dirtyFlags & 0x3001L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.followNums
                            viewmodelFollowNums = viewmodel.getFollowNums();
                        }
                        // Registers slot 0 on the current field object so later changes arrive at
                        // onFieldChange case 0. If the view model is null, the null argument drops
                        // the previous registration, so an old view model's field stops driving
                        // this view.
                        updateRegistration(0, viewmodelFollowNums);


                // A null field leaves the string null, and tvFollowNum is then set to null text.
                if (viewmodelFollowNums != null) {
                    // read viewmodel.followNums.get()
                    viewmodelFollowNumsGet = viewmodelFollowNums.get();
                }
            }
            // Same read, register and get steps for slot 1. A missing field leaves the int at 0.
            if ((dirtyFlags & 0x3002L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.mMembershipVisible
                            viewmodelMMembershipVisible = viewmodel.getMMembershipVisible();
                        }
                        updateRegistration(1, viewmodelMMembershipVisible);


                if (viewmodelMMembershipVisible != null) {
                    // read viewmodel.mMembershipVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelMMembershipVisibleGet = viewmodelMMembershipVisible.get();
                }
            }
            // Slot 2. Its value is later applied to six views, so this single read feeds all of
            // them.
            if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.versionManagerVisible
                            viewmodelVersionManagerVisible = viewmodel.getVersionManagerVisible();
                        }
                        updateRegistration(2, viewmodelVersionManagerVisible);


                if (viewmodelVersionManagerVisible != null) {
                    // read viewmodel.versionManagerVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet = viewmodelVersionManagerVisible.get();
                }
            }
            // Slot 3, read only when expertVisible, the view model or the full-invalidation bit is
            // dirty.
            if ((dirtyFlags & 0x3008L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.expertVisible
                            viewmodelExpertVisible = viewmodel.getExpertVisible();
                        }
                        updateRegistration(3, viewmodelExpertVisible);


                if (viewmodelExpertVisible != null) {
                    // read viewmodel.expertVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelExpertVisibleGet = viewmodelExpertVisible.get();
                }
            }
            // Slot 4. The string ends up in mboundView13.
            if ((dirtyFlags & 0x3010L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.userLevel
                            viewmodelUserLevel = viewmodel.getUserLevel();
                        }
                        updateRegistration(4, viewmodelUserLevel);


                if (viewmodelUserLevel != null) {
                    // read viewmodel.userLevel.get()
                    viewmodelUserLevelGet = viewmodelUserLevel.get();
                }
            }
            // Slot 5. The string ends up in tvName.
            if ((dirtyFlags & 0x3020L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.userName
                            viewmodelUserName = viewmodel.getUserName();
                        }
                        updateRegistration(5, viewmodelUserName);


                if (viewmodelUserName != null) {
                    // read viewmodel.userName.get()
                    viewmodelUserNameGet = viewmodelUserName.get();
                }
            }
            // Slot 6. The int ends up as ivMPlusFlag's visibility.
            if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.mPlusMembershipVisible
                            viewmodelMPlusMembershipVisible = viewmodel.getMPlusMembershipVisible();
                        }
                        updateRegistration(6, viewmodelMPlusMembershipVisible);


                if (viewmodelMPlusMembershipVisible != null) {
                    // read viewmodel.mPlusMembershipVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelMPlusMembershipVisibleGet = viewmodelMPlusMembershipVisible.get();
                }
            }
            // Slot 7, which matches case 7 in onFieldChange.
            if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fansNums
                            viewmodelFansNums = viewmodel.getFansNums();
                        }
                        updateRegistration(7, viewmodelFansNums);


                if (viewmodelFansNums != null) {
                    // read viewmodel.fansNums.get()
                    viewmodelFansNumsGet = viewmodelFansNums.get();
                }
            }
            // Slot 8. The int ends up as ivJoinUsFlag's visibility.
            if ((dirtyFlags & 0x3100L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.agentVisible
                            viewmodelAgentVisible = viewmodel.getAgentVisible();
                        }
                        updateRegistration(8, viewmodelAgentVisible);


                if (viewmodelAgentVisible != null) {
                    // read viewmodel.agentVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAgentVisibleGet = viewmodelAgentVisible.get();
                }
            }
            // Slot 9. The string ends up in tvCoinNum.
            if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.coinCount
                            viewmodelCoinCount = viewmodel.getCoinCount();
                        }
                        updateRegistration(9, viewmodelCoinCount);


                if (viewmodelCoinCount != null) {
                    // read viewmodel.coinCount.get()
                    viewmodelCoinCountGet = viewmodelCoinCount.get();
                }
            }
            // Slot 10, the last registered slot. This is why the constructor passes 11 to the base
            // class.
            if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.headImg
                            viewmodelHeadImg = viewmodel.getHeadImg();
                        }
                        updateRegistration(10, viewmodelHeadImg);


                if (viewmodelHeadImg != null) {
                    // read viewmodel.headImg.get()
                    viewmodelHeadImgGet = viewmodelHeadImg.get();
                }
            }
        }
        // Listener attachment and the fixed background image happen only on a full invalidation:
        // the constructor's first pass or a later invalidateAll. Neither depends on click or
        // viewmodel, so the setters never trigger them again. Example: ivBack gets mCallback3,
        // which carries id 1 and leads to back().
        if ((dirtyFlags & 0x2000L) != 0) {

            this.flGoVip.setOnClickListener(mCallback16);
            this.ivBack.setOnClickListener(mCallback3);
            // The background is a fixed drawable resource, resolved through AppCompatResources
            // against ivBg's own context and handed to CustomBindAdapter.imageUrl.
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.ivBg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBg.getContext(), R.drawable.ic_personal_bg1));
            this.ivHead.setOnClickListener(mCallback6);
            // ivLevel (id 5) and mboundView12 (id 6) lead to the same goMembershipLevel handler.
            this.ivLevel.setOnClickListener(mCallback7);
            this.ivMsg.setOnClickListener(mCallback5);
            this.ivScan.setOnClickListener(mCallback4);
            this.mboundView12.setOnClickListener(mCallback8);
            this.mboundView14.setOnClickListener(mCallback9);
            // The feature entries get ids 15 to 27 in layout order. Ids 19 and 20 repeat goMyVip
            // and goMyWallet, which other views also reach.
            this.mboundView23.setOnClickListener(mCallback17);
            this.mboundView24.setOnClickListener(mCallback18);
            this.mboundView25.setOnClickListener(mCallback19);
            this.mboundView26.setOnClickListener(mCallback20);
            this.mboundView27.setOnClickListener(mCallback21);
            this.mboundView28.setOnClickListener(mCallback22);
            this.mboundView29.setOnClickListener(mCallback23);
            this.mboundView30.setOnClickListener(mCallback24);
            this.mboundView31.setOnClickListener(mCallback25);
            this.mboundView32.setOnClickListener(mCallback26);
            this.mboundView33.setOnClickListener(mCallback27);
            this.mboundView34.setOnClickListener(mCallback28);
            this.mboundView35.setOnClickListener(mCallback29);
            // Both coin views lead to goMyWallet. Both follow views call goMyRelationship with 0
            // and both fans views with 1, so each argument is shared by two views.
            this.tvCoinNum.setOnClickListener(mCallback10);
            this.tvCoinNum1.setOnClickListener(mCallback11);
            this.tvFansNum.setOnClickListener(mCallback14);
            this.tvFansNum1.setOnClickListener(mCallback15);
            this.tvFollowNum.setOnClickListener(mCallback12);
            this.tvFollowNum1.setOnClickListener(mCallback13);
        }
        // One view-model int controls six views. Its raw value goes straight to setVisibility, so
        // it must hold one of View's visibility constants.
        if ((dirtyFlags & 0x3004L) != 0) {

            this.flGoVip.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet);
            this.llFeature1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet);
            this.mboundView25.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet);
            this.mboundView27.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet);
            this.mboundView30.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet);
            this.mboundView31.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelVersionManagerVisibleGet);
        }
        // Runs when expertVisible, the view model or the full-invalidation bit is dirty.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.ivExpertFlag.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelExpertVisibleGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The string is passed even when it is null, for example when no view model is set.
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.ivHead, viewmodelHeadImgGet);
        }
        // Driven by agentVisible, slot 8.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.ivJoinUsFlag.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelAgentVisibleGet);
        }
        // Driven by mMembershipVisible, slot 1.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.ivMFlag.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelMMembershipVisibleGet);
        }
        // Driven by mPlusMembershipVisible, slot 6.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.ivMPlusFlag.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelMPlusMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // TextViewBindingAdapter.setText skips the TextView call when the new text equals the
            // current one, so repeated passes with the same value do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewmodelUserLevelGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Only tvCoinNum is updated; tvCoinNum1 keeps whatever the layout gave it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinNum, viewmodelCoinCountGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Only tvFansNum is updated; tvFansNum1 keeps its layout text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, viewmodelFansNumsGet);
        }
        // Only tvFollowNum is updated; tvFollowNum1 keeps its layout text.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, viewmodelFollowNumsGet);
        }
        // Last step of the pass. The order among these independent view updates does not matter,
        // because each one reads only locals computed above.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewmodelUserNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from ivBack through mCallback3.
                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from ivScan through mCallback4.
                    click.goScan();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from ivMsg through mCallback5.
                    click.goMessageNotify();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from ivHead through mCallback6.
                    click.goPersonalInfo();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from ivLevel through mCallback7.
                    click.goMembershipLevel();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView12 through mCallback8. The call is the same as case
                    // 5.
                    click.goMembershipLevel();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView14 through mCallback9.
                    click.goSignBoard();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from tvCoinNum through mCallback10.
                    click.goMyWallet();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from tvCoinNum1 through mCallback11. The call is the same as case 8.
                    click.goMyWallet();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from tvFollowNum through mCallback12, with argument 0.
                    click.goMyRelationship(0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from tvFollowNum1 through mCallback13, with the same argument 0 as
                    // case 10.
                    click.goMyRelationship(0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from tvFansNum through mCallback14, with argument 1.
                    click.goMyRelationship(1);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from tvFansNum1 through mCallback15, with the same argument 1 as
                    // case 12.
                    click.goMyRelationship(1);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from flGoVip through mCallback16. Case 19 makes the same call.
                    click.goMyVip();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView23 through mCallback17.
                    click.goSolutionCenter();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView24 through mCallback18.
                    click.goDataModel();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView25 through mCallback19. That view hides with
                    // versionManagerVisible, so this case fires only while it is visible.
                    click.goLeiBall();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView26 through mCallback20.
                    click.goChatRoom();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView27 through mCallback21. This duplicates case 14's
                    // handler.
                    click.goMyVip();
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView28 through mCallback22. This is the third path to
                    // goMyWallet, after cases 8 and 9.
                    click.goMyWallet();
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView29 through mCallback23.
                    click.goNationalPromotion();
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView30 through mCallback24.
                    click.goMyShare();
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView31 through mCallback25.
                    click.goMyFootPrint();
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView32 through mCallback26.
                    click.goPersonalActivities();
                }
                break;
            }
            case 25: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView33 through mCallback27.
                    click.goCustom();
                }
                break;
            }
            case 26: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView34 through mCallback28.
                    click.goFeedback();
                }
                break;
            }
            case 27: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PersonalMainFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView35 through mCallback29, the highest id, 27.
                    click.goSetting();
                }
                break;
            }
        }
    }
}
