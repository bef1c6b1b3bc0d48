/*
 * Keeps a layout's avatar image in step with a ball-count view model and a click listener. Setters
 * and the LiveData callback only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and reapplies just the parts they mark. The view model's
 * user-info LiveData is observed as local field 0, so a new value re-runs the avatar URL lookup.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

public class FourFragmentBindingImpl extends FourFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills; slots 0 and 1, the root
        // LinearLayout and the avatar, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magical, 2);
        sViewsWithIds.put(R.id.tlTitle, 3);
        sViewsWithIds.put(R.id.subPage, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FourFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FourFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData registered at id 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both masks that executeBindings tests (0xd and 0xa), so this one bit
                // reapplies both the avatar URL and the click listener; it also replaces the
                // initial all-ones value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onViewModel == variableId) {
            setOnViewModel((com.example.home.ui.sub_page.ball_count.BallCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            // Bit 1 is only in mask 0xa, so a new listener is reattached without re-reading the
            // user info.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    public void setOnViewModel(@Nullable com.example.home.ui.sub_page.ball_count.BallCountViewModel OnViewModel) {
        this.mOnViewModel = OnViewModel;
        synchronized(this) {
            // Bit 2 is in mask 0xd, so the next pass re-reads getUserInfo and observes the new
            // instance's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnViewModelGetUserInfo((androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnViewModelGetUserInfo(androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> OnViewModelGetUserInfo, int fieldId) {
        // Only BR._all counts; it sets bit 0, which mask 0xd turns into a fresh avatar URL on the
        // next pass.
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
        // Reading and zeroing the flags in one locked step means a setter called during the pass
        // sets fresh bits, and those bits request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.home.ui.sub_page.ball_count.BallCountViewModel onViewModel = mOnViewModel;
        java.lang.String userInfoUserFaceUrlPath = null;
        androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> onViewModelGetUserInfo = null;
        com.example.framework.bean.UserInfoBean userFaceUrlPathUserInfoBeanNull3 = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (onViewModel != null) {
                    // read onViewModel.getUserInfo()
                    onViewModelGetUserInfo = onViewModel.getUserInfo();
                }
                // Runs even with a null view model; passing null drops the observer from any
                // LiveData registered earlier.
                updateLiveDataRegistration(0, onViewModelGetUserInfo);


                if (onViewModelGetUserInfo != null) {
                    // read onViewModel.getUserInfo().getValue()
                    userFaceUrlPathUserInfoBeanNull3 = onViewModelGetUserInfo.getValue();
                }


                // Any null link in the chain leaves the URL null, and headImgUrl still runs with
                // it. Example: flags 0x4 with a view model whose LiveData holds no value gives
                // headImgUrl(avatar, null).
                if (userFaceUrlPathUserInfoBeanNull3 != null) {
                    // read onViewModel.getUserInfo().getValue().userFaceUrlPath()
                    userInfoUserFaceUrlPath = userFaceUrlPathUserInfoBeanNull3.userFaceUrlPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.mUserAvatar.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mUserAvatar, userInfoUserFaceUrlPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onViewModel.getUserInfo()
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): onViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
