/*
 * Binds the author profile layout, whose root is a LoadingLayout, to an AuthorProfileViewModel and
 * a click listener. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears those bits under the object lock and writes the follow button,
 * avatar and an image's visibility from the author result bean. Only one LiveData, the author
 * result, is observed, through local field slot 0. The constructor stores and untags each view
 * before invalidateAll schedules the first full pass.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

/**
 * Dirty bits are 0x1 for an author result change, 0x2 for a new click listener, 0x4 for a new view
 * model and 0x8 for a full invalidation. Mask 0xd drives the bean views, and mask 0xa drives the
 * listener.
 */
public class AuthorProfileFragmentBindingImpl extends AuthorProfileFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without expressions to slots 4 through 12. Slots 0 to 3 hold the
     * LoadingLayout root, mboundView1, mboundView2 and addConcern.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 4);
        sViewsWithIds.put(R.id.mToolbarLayout, 5);
        sViewsWithIds.put(R.id.mHeader, 6);
        sViewsWithIds.put(R.id.mToolbarLay, 7);
        sViewsWithIds.put(R.id.mToolbar, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.mTabLayout, 11);
        sViewsWithIds.put(R.id.subPage, 12);
    }

    /**
     * Reached only by slot number and written by executeBindings.
     */
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * All bits are set until invalidateAll replaces the value with 0x8. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AuthorProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings fills a 13-slot array from the root view, and sViewsWithIds supplies slots 4
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AuthorProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // One observable local field is used, matching slot 0 in updateLiveDataRegistration and
        // onFieldChange. bindings[0] is the root, so mLoading is the layout's root view.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[0]
                , (com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2) bindings[11]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
        // Clears the tags left by the layout once each view is held in a field.
        this.addConcern.setTag(null);
        this.mLoading.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 passes both masks used in executeBindings, so it alone forces a full pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. A wrong variable type throws
        // ClassCastException.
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
        this.mOnViewClick = OnViewClick;
        synchronized (this) {
            // Bit 0x2 passes only mask 0xa, so the listener is set again without re-reading the
            // bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }

    @Override
    public void setMViewModel(@Nullable com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized (this) {
            // Bit 0x4 passes mask 0xd, so the author result registration is redone against the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeMViewModelAuthorResult((com.kunminx.architecture.domain.message.MutableResult<com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMViewModelAuthorResult(com.kunminx.architecture.domain.message.MutableResult<com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean> MViewModelAuthorResult, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock, so a change arriving mid-pass
        // sets a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel mViewModel = mMViewModel;
        java.lang.String mViewModelAuthorResultValueUserFaceUrl = null;
        boolean mViewModelAuthorResultValueIsFollowed = false;
        int mboundView2VisibleInInsivisibleIntMboundView24Int8 = 0;
        com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean mViewModelAuthorResultValue = null;
        int mAddConcernVisibleInInsivisibleIntMAddConcernInt4Int8 = 0;
        java.lang.String mViewModelAuthorResultValueConcernName = null;
        com.kunminx.architecture.domain.message.MutableResult<com.example.home.ui.sub_page.author_profile.model.AuthorProfileBean> mViewModelAuthorResult = null;
        int mViewModelAuthorResultValueIsQiumi = 0;
        boolean mViewModelAuthorResultValueIsLoginUser = false;

        // Skipped when only the listener changed (0x2), since no bean value depends on it.
        if ((dirtyFlags & 0xdL) != 0) {

            if (mViewModel != null) {
                // read MViewModel.authorResult
                mViewModelAuthorResult = mViewModel.getAuthorResult();
            }
            // Re-registering with null, when there is no view model, drops any earlier observer on
            // slot 0.
            updateLiveDataRegistration(0, mViewModelAuthorResult);


            if (mViewModelAuthorResult != null) {
                // read MViewModel.authorResult.getValue()
                mViewModelAuthorResultValue = mViewModelAuthorResult.getValue();
            }


            // With a null bean, the URL and concern name stay null, isFollowed and isLoginUser
            // stay false and isQiumi stays 0. This leaves addConcern VISIBLE and mboundView2 GONE.
            if (mViewModelAuthorResultValue != null) {
                // read MViewModel.authorResult.getValue().getUserFaceUrl()
                mViewModelAuthorResultValueUserFaceUrl = mViewModelAuthorResultValue.getUserFaceUrl();
                // read MViewModel.authorResult.getValue().isFollowed()
                mViewModelAuthorResultValueIsFollowed = mViewModelAuthorResultValue.isFollowed();
                // read MViewModel.authorResult.getValue().concernName()
                mViewModelAuthorResultValueConcernName = mViewModelAuthorResultValue.concernName();
                // read MViewModel.authorResult.getValue().isLoginUser()
                mViewModelAuthorResultValueIsLoginUser = mViewModelAuthorResultValue.isLoginUser();
                // read MViewModel.authorResult.getValue().isQiumi()
                mViewModelAuthorResultValueIsQiumi = mViewModelAuthorResultValue.isQiumi();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (mViewModelAuthorResultValueIsLoginUser) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (mViewModelAuthorResultValueIsQiumi == 1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read MViewModel.authorResult.getValue().isLoginUser() ? View.GONE : View.VISIBLE
            mAddConcernVisibleInInsivisibleIntMAddConcernInt4Int8 = ((mViewModelAuthorResultValueIsLoginUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read MViewModel.authorResult.getValue().isQiumi() == 1 ? View.VISIBLE : View.GONE
            mboundView2VisibleInInsivisibleIntMboundView24Int8 = ((mViewModelAuthorResultValueIsQiumi == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa passes for a new listener or a full invalidation, but not for a view model or
        // result change.
        if ((dirtyFlags & 0xaL) != 0) {

            this.addConcern.setOnClickListener(onViewClick);
        }
        // All bean-derived views are rewritten together. As an example, isLoginUser true hides
        // addConcern with GONE, and isQiumi 1 shows mboundView2 while any other value sets it
        // GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addConcern, mViewModelAuthorResultValueConcernName);
            this.addConcern.setVisibility(mAddConcernVisibleInInsivisibleIntMAddConcernInt4Int8);
            com.example.arouter.bindadapter.CustomBindAdapter.viewSelected(this.addConcern, mViewModelAuthorResultValueIsFollowed);
            // Passes the face URL, which may be null, to CustomBindAdapter.headImgSizeUrl for the
            // avatar image.
            com.example.arouter.bindadapter.CustomBindAdapter.headImgSizeUrl(this.mboundView1, mViewModelAuthorResultValueUserFaceUrl);
            this.mboundView2.setVisibility(mboundView2VisibleInInsivisibleIntMboundView24Int8);
        }
    }

}
