/*
 * Binds the ThirdFragment layout's views to a click listener and a BallShowViewModel, tracking
 * what changed in a bit mask of dirty flags. Setters and the LiveData callback only set bits and
 * request a rebind; executeBindings later reads and clears the mask under the lock, then updates
 * just the views tied to the set bits. The view model's userInfo LiveData is observed through
 * local field slot 0, so a new user value marks bit 0x1 and reloads the avatar image. Every flag
 * access is synchronized on this instance because setters and LiveData callbacks may run apart
 * from the rebind pass.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

public class ThirdFragmentBindingImpl extends ThirdFragmentBinding  {

    /**
     * Null because the layout has no include tags to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to fixed slots 3 to 9 of the ten-slot bindings array; slots 0 to 2
        // are filled from tagged views instead, and the constructor below casts each slot to its
        // view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mContents, 3);
        sViewsWithIds.put(R.id.mAppBarLayout, 4);
        sViewsWithIds.put(R.id.mImageView, 5);
        sViewsWithIds.put(R.id.mToolbar, 6);
        sViewsWithIds.put(R.id.mFakStatusBar, 7);
        sViewsWithIds.put(R.id.mTabLayout, 8);
        sViewsWithIds.put(R.id.mViewPager, 9);
    }

    public ThirdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the ten-slot array that the private
        // constructor splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ThirdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the userInfo LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.example.framework.widget.FakStatusBar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[0]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // The three tagged views are found by their tags during mapBindings; clearing the tags
        // afterwards frees them for other use.
        this.mLoading.setTag(null);
        this.mSearch.setTag(null);
        this.mUserAvatar.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in both masks tested by executeBindings (0xd and 0xa), so
                // this one bit forces both the avatar and the listener updates.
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
     * Returns false for any variable id this layout does not declare, so the caller can tell the
     * value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onViewModel == variableId) {
            setOnViewModel((com.example.home.ui.sub_page.ball_show.BallShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            // Only the listener bit is set, so the next pass rebinds click listeners without
            // reloading the avatar: 0x2 & 0xd is 0, while 0x2 & 0xa is nonzero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    public void setOnViewModel(@Nullable com.example.home.ui.sub_page.ball_show.BallShowViewModel OnViewModel) {
        this.mOnViewModel = OnViewModel;
        synchronized(this) {
            // A new view model sets bit 0x4, which falls inside the 0xd mask, so the LiveData
            // registration and the avatar URL are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the userInfo LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeOnViewModelGetUserInfo((androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnViewModelGetUserInfo(androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> OnViewModelGetUserInfo, int fieldId) {
        // Only a whole-value change of the LiveData marks the userInfo bit; other field ids are
        // ignored and return false.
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
            // Copying and zeroing the mask under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onViewModelGetUserInfoUserFaceUrlPath = null;
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> onViewModelGetUserInfo = null;
        com.example.framework.bean.UserInfoBean onViewModelGetUserInfoGetValue = null;
        com.example.home.ui.sub_page.ball_show.BallShowViewModel onViewModel = mOnViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: the user info changed, the view model changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (onViewModel != null) {
                        // read onViewModel.userInfo
                        onViewModelGetUserInfo = onViewModel.getUserInfo();
                    }
                    // Re-registers slot 0 on every such pass so that, after a view model swap, the
                    // new view model's LiveData is the one being observed.
                    updateLiveDataRegistration(0, onViewModelGetUserInfo);


                    if (onViewModelGetUserInfo != null) {
                        // read onViewModel.userInfo.getValue()
                        onViewModelGetUserInfoGetValue = onViewModelGetUserInfo.getValue();
                    }


                    // If the view model, its LiveData or its current value is null, the path stays
                    // null and headImgUrl receives null.
                    if (onViewModelGetUserInfoGetValue != null) {
                        // read onViewModel.userInfo.getValue().userFaceUrlPath()
                        onViewModelGetUserInfoUserFaceUrlPath = onViewModelGetUserInfoGetValue.userFaceUrlPath();
                    }
        }
        // 0xa is 0x2 | 0x8: the click listener changed or everything was invalidated; both
        // clickable views share the one listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mSearch.setOnClickListener(onViewClick);
            this.mUserAvatar.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mUserAvatar, onViewModelGetUserInfoUserFaceUrlPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onViewModel.userInfo
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): onViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
