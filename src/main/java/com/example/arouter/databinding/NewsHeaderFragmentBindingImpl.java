/*
 * Binds a NewsHeaderViewModel and a click listener to the header views of news_header_fragment.
 * The setters store a value, set a dirty bit and request a rebind; the base class then runs
 * executeBindings, which copies and clears the bits and refreshes only the view groups whose
 * inputs changed. The model's mNewsDetail LiveData is registered as local field 0. When it emits,
 * onFieldChange sets bit 0x1 so that the title, author and follow views are read again. All shared
 * state lives in mDirtyFlags, which is guarded by synchronized(this).
 */
package com.example.arouter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.BR;
import com.example.arouter.R;

public class NewsHeaderFragmentBindingImpl extends NewsHeaderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that carry no expressions are listed here, in slots 6 to 11. Slot 0 is the
        // root, and slots 1 to 5 are the views with expressions, which mapBindings locates through
        // their layout tags.
        sViewsWithIds.put(R.id.mHeaderBrand, 6);
        sViewsWithIds.put(R.id.mAuthorLayout, 7);
        sViewsWithIds.put(R.id.mPublishTime, 8);
        sViewsWithIds.put(R.id.goodAt, 9);
        sViewsWithIds.put(R.id.headerCover, 10);
        sViewsWithIds.put(R.id.mBottomLine, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsHeaderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five tagged views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NewsHeaderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 sizes the base class's observer table for the single observed LiveData, local field 0.
        super(bindingComponent, root, 1
            , (com.example.framework.widget.xview.view.XFlowLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.example.framework.widget.widget_helper.RImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Each tagged view's layout tag is cleared once mapping is done, and the root tag then
        // records this binding.
        this.mAuthorAvatar.setTag(null);
        this.mAuthorName.setTag(null);
        this.mAvatarLayout.setTag(null);
        this.mConcerned.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks, 0xd and 0xa, so a full invalidate refreshes every
                // view group in the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, so the caller can tell the variable was not
        // applied.
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((com.example.arouter.ball_new_detail.header.NewsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnViewClick(@Nullable View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a new listener rewires the click listeners without
            // re-reading the news data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    @Override
    public void setMViewModel(@Nullable com.example.arouter.ball_new_detail.header.NewsHeaderViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xd, so a new model makes the next pass read its mNewsDetail
            // and switch the LiveData registration over to it.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about the new model before the rebind happens.
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the mNewsDetail LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelMNewsDetail((androidx.lifecycle.MutableLiveData<com.example.arouter.ball_new_detail.model.NewsDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelMNewsDetail(androidx.lifecycle.MutableLiveData<com.example.arouter.ball_new_detail.model.NewsDetail> MViewModelMNewsDetail, int fieldId) {
        // A LiveData change arrives as BR._all. Setting 0x1 and returning true tells the base
        // class to schedule a rebind, and 0x1 lies in mask 0xd.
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
        synchronized(this) {
            // Bits are copied and cleared inside the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnViewClick = this.mOnViewClick;
        com.example.arouter.ball_new_detail.header.NewsHeaderViewModel mMViewModel = this.mMViewModel;
        // These defaults (null, false, 0) are what the views receive when the model, its LiveData
        // or the current detail is null.
        java.lang.String mMViewModelMNewsDetailConcernName = null;
        boolean mMViewModelMNewsDetailRealUserInfoLogin = false;
        com.example.arouter.globle_data.UserInfoModel mMViewModelMNewsDetailUserInfo = null;
        boolean mMViewModelMNewsDetailIsFollowed = false;
        java.lang.String mMViewModelMNewsDetailTitle = null;
        androidx.lifecycle.MutableLiveData<com.example.arouter.ball_new_detail.model.NewsDetail> mMViewModelMNewsDetail = null;
        int mMViewModelMNewsDetailRealUserInfoVisibleFollow = 0;
        com.example.arouter.ball_new_detail.model.NewsDetail mMViewModelMNewsDetailValue = null;
        java.lang.String mMViewModelMNewsDetailUserInfoUserFaceUrl = null;
        java.lang.String mMViewModelMNewsDetailUserInfoUserName = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (mMViewModel != null) {
                    // read mViewModel.mNewsDetail
                    mMViewModelMNewsDetail = mMViewModel.getMNewsDetail();
                }
                // Runs even when the LiveData is null, so the registration for local field 0
                // always follows the current model's mNewsDetail.
                updateLiveDataRegistration(0, mMViewModelMNewsDetail);


                if (mMViewModelMNewsDetail != null) {
                    // read mViewModel.mNewsDetail.getValue()
                    mMViewModelMNewsDetailValue = mMViewModelMNewsDetail.getValue();
                }
                // Stays false when there is no detail value, which keeps the follow label VISIBLE.
                mMViewModelMNewsDetailRealUserInfoLogin = false;
                if (mMViewModelMNewsDetailValue != null) {
                    // read mViewModel.mNewsDetail.getValue().isLoginUser()
                    mMViewModelMNewsDetailRealUserInfoLogin = mMViewModelMNewsDetailValue.isLoginUser();
                    // read mViewModel.mNewsDetail.getValue().concernName()
                    mMViewModelMNewsDetailConcernName = mMViewModelMNewsDetailValue.concernName();
                    // read mViewModel.mNewsDetail.getValue().isFollowed()
                    mMViewModelMNewsDetailIsFollowed = mMViewModelMNewsDetailValue.isFollowed();
                    // read mViewModel.mNewsDetail.getValue().getUserInfo()
                    mMViewModelMNewsDetailUserInfo = mMViewModelMNewsDetailValue.getUserInfo();
                    // read mViewModel.mNewsDetail.getValue().getTitle()
                    mMViewModelMNewsDetailTitle = mMViewModelMNewsDetailValue.getTitle();
                }
            // Example: if isLoginUser() is true, bit 0x20 is set on the local copy and the follow
            // label's visibility becomes GONE; otherwise bit 0x10 is set and the label is VISIBLE.
            if((dirtyFlags & 0xdL) != 0) {
                if(mMViewModelMNewsDetailRealUserInfoLogin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mViewModel.mNewsDetail.getValue().isLoginUser() ? View.GONE : View.VISIBLE
                mMViewModelMNewsDetailRealUserInfoVisibleFollow = ((mMViewModelMNewsDetailRealUserInfoLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // With no user info, the avatar URL and user name stay null and are passed on as
                // null.
                if (mMViewModelMNewsDetailUserInfo != null) {
                    // read mViewModel.mNewsDetail.getValue().getUserInfo().getUserFaceUrl()
                    mMViewModelMNewsDetailUserInfoUserFaceUrl = mMViewModelMNewsDetailUserInfo.getUserFaceUrl();
                    // read mViewModel.mNewsDetail.getValue().getUserInfo().getUserName()
                    mMViewModelMNewsDetailUserInfoUserName = mMViewModelMNewsDetailUserInfo.getUserName();
                }
        }
        // Mask 0xd covers invalidateAll (0x8), a new model (0x4) and a LiveData emission (0x1).
        if ((dirtyFlags & 0xdL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.headImgSizeUrl(this.mAuthorAvatar, mMViewModelMNewsDetailUserInfoUserFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAuthorName, mMViewModelMNewsDetailUserInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConcerned, mMViewModelMNewsDetailConcernName);
            // Visibility comes from isLoginUser(): GONE for true, VISIBLE otherwise.
            this.mConcerned.setVisibility(mMViewModelMNewsDetailRealUserInfoVisibleFollow);
            com.example.arouter.bindadapter.CustomBindAdapter.viewSelected(this.mConcerned, mMViewModelMNewsDetailIsFollowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, mMViewModelMNewsDetailTitle);
        }
        // Mask 0xa covers invalidateAll (0x8) and a new listener (0x2). The same listener serves
        // both views, so a handler tells them apart by the clicked view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mAvatarLayout.setOnClickListener(mOnViewClick);
            this.mConcerned.setOnClickListener(mOnViewClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.mNewsDetail
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): mViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mViewModel.mNewsDetail.getValue().isLoginUser() is false
        flag 5 (0x20L): mViewModel.mNewsDetail.getValue().isLoginUser() is true
    flag mapping end*/
}
