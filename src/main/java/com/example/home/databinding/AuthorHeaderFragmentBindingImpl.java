/*
 * Binds the author header layout to an AuthorProfileViewModel and a click listener. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock and copies view-model values into the views. Two
 * LiveData sources are observed through local field slots: slot 0 holds the résumé text, and slot
 * 1 holds the author result whose bean drives the name, counts, avatar, badges and follow view.
 * The constructor must store every view and clear its tag before invalidateAll schedules the first
 * full pass.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

/**
 * Dirty bits used throughout are 0x1 for a résumé LiveData change, 0x2 for an author result
 * change, 0x4 for a new click listener, 0x8 for a new view model and 0x10 for a full invalidation.
 * Masks such as 0x1b, 0x19, 0x1a and 0x14 test several of these bits at once.
 */
public class AuthorHeaderFragmentBindingImpl extends AuthorHeaderFragmentBinding {

    /**
     * Null means mapBindings is given no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 12 through 22 of the bindings
     * array. For example, R.id.addConcern goes to slot 16, which the constructor casts as the
     * first view argument of the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 12);
        sViewsWithIds.put(R.id.desLayout, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.ex_header, 15);
        sViewsWithIds.put(R.id.addConcern, 16);
        sViewsWithIds.put(R.id.goodAt, 17);
        sViewsWithIds.put(R.id.expert, 18);
        sViewsWithIds.put(R.id.tvEvenRed, 19);
        sViewsWithIds.put(R.id.tvHistoryEvenRed, 20);
        sViewsWithIds.put(R.id.tvRecentRecord, 21);
        sViewsWithIds.put(R.id.mLeveAvatar, 22);
    }

    /**
     * These views are reached only through their slot numbers (0, 1, 2, 8, 9 and 10) and are
     * written by executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Starts with every bit set until the constructor calls invalidateAll, which replaces the
     * value with 0x10. Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AuthorHeaderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 23-slot array. Slots 12 to 22 are
        // filled from sViewsWithIds, and the lower slots hold the views that carry binding
        // expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private AuthorHeaderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The value 2 is the number of observable local fields, which matches slots 0 and 1 used
        // by updateLiveDataRegistration and onFieldChange. The casts must follow the base
        // constructor's parameter order, because a mismatched slot would throw ClassCastException
        // or bind the wrong view.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[16]
                , (com.ruffian.library.widget.RFrameLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[18]
                , (com.example.framework.widget.xview.view.XFlowLayout) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
        );
        // Clears the tag the layout left on each view once that view is held in a field.
        this.mConcerned.setTag(null);
        this.mExpertIcon.setTag(null);
        this.mVip.setTag(null);
        this.mVipPlus.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.personalSign.setTag(null);
        this.resumeTxt.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough here, because 0x10 passes every mask
            // tested in executeBindings and any earlier bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare. A variable of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        } else if (BR.mViewModel == variableId) {
            setMViewModel((com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        // The field is written before the bit is set, and executeBindings reads the field only
        // after it takes the bits.
        this.mOnViewClick = OnViewClick;
        synchronized (this) {
            // Bit 0x4 passes only mask 0x14, so a new listener re-runs the click block but no text
            // or visibility updates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }

    @Override
    public void setMViewModel(@Nullable com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized (this) {
            // Bit 0x8 passes masks 0x19 and 0x1a, so both LiveData registrations are redone
            // against the new view model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMViewModelResumeTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeMViewModelAuthorResult((com.kunminx.architecture.domain.message.MutableResult<com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMViewModelResumeTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelResumeTxt, int fieldId) {
        // Only BR._all marks the view dirty. Returning true tells the base class to schedule a
        // rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMViewModelAuthorResult(com.kunminx.architecture.domain.message.MutableResult<com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean> MViewModelAuthorResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshot and cleared together under the lock. A change that arrives during
        // this pass sets a fresh bit and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies make the whole pass use a single listener and view model even if a setter
        // runs meanwhile.
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel mViewModel = mMViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelResumeTxt = null;
        java.lang.String mViewModelResumeTxtGetValue = null;
        java.lang.String concernNameConcernName = null;
        java.lang.String mViewModelAuthorResultValueUserFaceUrl = null;
        com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean mViewModelAuthorResultValue = null;
        com.kunminx.architecture.domain.message.MutableResult<com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean> mViewModelAuthorResult = null;
        int mExpertIconVisibleInInsivisibleIntMExpertIconInt4Int8 = 0;
        int mVipVisibleInInsivisibleIntMVipInt4Int8 = 0;
        boolean mViewModelAuthorResultValueIsOnVip = false;
        int mVipPlusVisibleInInsivisibleIntMVipPlus4Int8 = 0;
        int mboundView2VisibleInInsivisibleIntMboundView24Int8 = 0;
        boolean mViewModelAuthorResultValueIsFollowed = false;
        boolean mViewModelAuthorResultValueIsOnVipPlus = false;
        boolean mViewModelAuthorResultValueIsOnExpert = false;
        java.lang.String mViewModelAuthorResultValueFansNum = null;
        java.lang.String mViewModelAuthorResultValueAttentionCount = null;
        int mViewModelAuthorResultValueIsQiumi = 0;
        java.lang.String mViewModelAuthorResultValueLikeNum = null;
        int mConcernedVisibleInInsivisibleIntMViewModelAuthorResultValueIsLoginUser4Int8Int0 = 0;
        java.lang.String mViewModelAuthorResultValueUserName = null;
        boolean mViewModelAuthorResultValueIsLoginUser = false;

        // Mask 0x1b gathers every bit that needs view-model reads. A listener change alone (0x4)
        // skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                // With a null view model, the LiveData stays null and the résumé text ends up
                // null.
                if (mViewModel != null) {
                    // read MViewModel.resumeTxt
                    mViewModelResumeTxt = mViewModel.getResumeTxt();
                }
                // The slot is re-registered on every matching pass. Passing null drops the
                // observer from any earlier LiveData, and passing a new object starts observing
                // it.
                updateLiveDataRegistration(0, mViewModelResumeTxt);

                if (mViewModelResumeTxt != null) {
                    // read MViewModel.resumeTxt.getValue()
                    mViewModelResumeTxtGetValue = mViewModelResumeTxt.getValue();
                }
            }
            // Mask 0x1a covers an author result change, a new view model or a full invalidation,
            // but not a résumé change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (mViewModel != null) {
                    // read MViewModel.authorResult
                    mViewModelAuthorResult = mViewModel.getAuthorResult();
                }
                // Slot 1 must match case 1 in onFieldChange so that changes to this result set bit
                // 0x2.
                updateLiveDataRegistration(1, mViewModelAuthorResult);


                if (mViewModelAuthorResult != null) {
                    // read MViewModel.authorResult.getValue()
                    mViewModelAuthorResultValue = mViewModelAuthorResult.getValue();
                }


                // With a null bean, the strings stay null, the flags stay false and isQiumi stays
                // 0. This gives a GONE expert icon, both VIP badges GONE, mboundView2 GONE and the
                // concerned view VISIBLE.
                if (mViewModelAuthorResultValue != null) {
                    // read MViewModel.authorResult.getValue().fansNum()
                    mViewModelAuthorResultValueFansNum = mViewModelAuthorResultValue.fansNum();
                    // read MViewModel.authorResult.getValue().getUserFaceUrl()
                    mViewModelAuthorResultValueUserFaceUrl = mViewModelAuthorResultValue.getUserFaceUrl();
                    // read MViewModel.authorResult.getValue().isOnVip()
                    mViewModelAuthorResultValueIsOnVip = mViewModelAuthorResultValue.isOnVip();
                    // read MViewModel.authorResult.getValue().attentionCount()
                    mViewModelAuthorResultValueAttentionCount = mViewModelAuthorResultValue.attentionCount();
                    // read MViewModel.authorResult.getValue().likeNum()
                    mViewModelAuthorResultValueLikeNum = mViewModelAuthorResultValue.likeNum();
                    // read MViewModel.authorResult.getValue().getUserName()
                    mViewModelAuthorResultValueUserName = mViewModelAuthorResultValue.getUserName();
                    // read MViewModel.authorResult.getValue().isOnVipPlus()
                    mViewModelAuthorResultValueIsOnVipPlus = mViewModelAuthorResultValue.isOnVipPlus();
                    // read MViewModel.authorResult.getValue().isFollowed()
                    mViewModelAuthorResultValueIsFollowed = mViewModelAuthorResultValue.isFollowed();
                    // read MViewModel.authorResult.getValue().concernName()
                    concernNameConcernName = mViewModelAuthorResultValue.concernName();
                    // read MViewModel.authorResult.getValue().isOnExpert()
                    mViewModelAuthorResultValueIsOnExpert = mViewModelAuthorResultValue.isOnExpert();
                    // read MViewModel.authorResult.getValue().isLoginUser()
                    mViewModelAuthorResultValueIsLoginUser = mViewModelAuthorResultValue.isLoginUser();
                    // read MViewModel.authorResult.getValue().isQiumi()
                    mViewModelAuthorResultValueIsQiumi = mViewModelAuthorResultValue.isQiumi();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (mViewModelAuthorResultValueIsOnVip) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (mViewModelAuthorResultValueIsOnVipPlus) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (mViewModelAuthorResultValueIsOnExpert) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (mViewModelAuthorResultValueIsLoginUser) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (mViewModelAuthorResultValueIsQiumi == 1) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read MViewModel.authorResult.getValue().isOnExpert() ? View.VISIBLE : View.GONE
                mExpertIconVisibleInInsivisibleIntMExpertIconInt4Int8 = ((mViewModelAuthorResultValueIsOnExpert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read MViewModel.authorResult.getValue().isOnVip() ? View.VISIBLE : View.GONE
                mVipVisibleInInsivisibleIntMVipInt4Int8 = ((mViewModelAuthorResultValueIsOnVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read MViewModel.authorResult.getValue().isOnVipPlus() ? View.VISIBLE : View.GONE
                mVipPlusVisibleInInsivisibleIntMVipPlus4Int8 = ((mViewModelAuthorResultValueIsOnVipPlus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read MViewModel.authorResult.getValue().isQiumi() == 1 ? View.VISIBLE : View.GONE
                mboundView2VisibleInInsivisibleIntMboundView24Int8 = ((mViewModelAuthorResultValueIsQiumi == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The login flag is inverted: isLoginUser true gives GONE, and false (including a null
            // bean) gives VISIBLE. For mboundView2, isQiumi 1 gives VISIBLE, and 0 or 2 gives
            // GONE.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read MViewModel.authorResult.getValue().isLoginUser() ? View.GONE : View.VISIBLE
                mConcernedVisibleInInsivisibleIntMViewModelAuthorResultValueIsLoginUser4Int8Int0 = ((mViewModelAuthorResultValueIsLoginUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Mask 0x14 means the listener is set again only for a new listener or a full
        // invalidation. A null listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mConcerned.setOnClickListener(onViewClick);
        }
        // All views derived from the bean are rewritten together, even when only one bean field
        // changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConcerned, concernNameConcernName);
            this.mConcerned.setVisibility(mConcernedVisibleInInsivisibleIntMViewModelAuthorResultValueIsLoginUser4Int8Int0);
            // Passes the followed flag and the face URL to CustomBindAdapter adapters. The URL may
            // be null when there is no bean.
            com.example.arouter.bindadapter.CustomBindAdapter.viewSelected(this.mConcerned, mViewModelAuthorResultValueIsFollowed);
            this.mExpertIcon.setVisibility(mExpertIconVisibleInInsivisibleIntMExpertIconInt4Int8);
            this.mVip.setVisibility(mVipVisibleInInsivisibleIntMVipInt4Int8);
            this.mVipPlus.setVisibility(mVipPlusVisibleInInsivisibleIntMVipPlus4Int8);
            com.example.arouter.bindadapter.CustomBindAdapter.headImgSizeUrl(this.mboundView1, mViewModelAuthorResultValueUserFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mViewModelAuthorResultValueLikeNum);
            this.mboundView2.setVisibility(mboundView2VisibleInInsivisibleIntMboundView24Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mViewModelAuthorResultValueAttentionCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mViewModelAuthorResultValueFansNum);
            // The personalSign view receives the user name from the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalSign, mViewModelAuthorResultValueUserName);
        }
        // Mask 0x19 excludes 0x2, so author result changes never rewrite the résumé text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resumeTxt, mViewModelResumeTxtGetValue);
        }
    }

}
