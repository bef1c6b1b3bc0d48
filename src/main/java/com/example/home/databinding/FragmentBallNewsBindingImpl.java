/*
 * Connects the ball-news fragment layout to a click listener and a BallNewsViewModel. The
 * constructor maps the inflated tree into twelve view slots, passes them to the base class and
 * marks everything dirty. Both setters and the user-info observer set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * refreshes only what they cover: the click listener on three views, or the avatar loaded from the
 * current user's face URL.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;

public class FragmentBallNewsBindingImpl extends FragmentBallNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Views found by id fill slots 4 to 11; slots 0 to 3 go to the four views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.mContents, 4);
    sViewsWithIds.put(R.id.mAppBarLayout, 5);
    sViewsWithIds.put(R.id.mToolbarLayout, 6);
    sViewsWithIds.put(R.id.mImageView, 7);
    sViewsWithIds.put(R.id.mToolbar, 8);
    sViewsWithIds.put(R.id.mFakStatusBar, 9);
    sViewsWithIds.put(R.id.mTabLayout, 10);
    sViewsWithIds.put(R.id.mViewPager, 11);
  }

  public FragmentBallNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve is the slot count, one past the highest index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentBallNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[5]
      , (android.widget.ImageButton) bindings[3]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
      , (com.example.framework.widget.FakStatusBar) bindings[9]
      , (android.widget.ImageView) bindings[7]
      , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[0]
      , (com.ruffian.library.widget.RTextView) bindings[2]
      , (com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2) bindings[10]
      , (androidx.appcompat.widget.Toolbar) bindings[8]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
      , (com.ruffian.library.widget.RImageView) bindings[1]
      , (androidx.viewpager2.widget.ViewPager2) bindings[11]
      );
    this.mChannelSelector.setTag(null);
    this.mLoading.setTag(null);
    this.mSearch.setTag(null);
    this.mUserAvatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.onViewClick == variableId) {
      setOnViewClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.onViewModel == variableId) {
      setOnViewModel((com.example.home.ui.sub_page.ball_news.BallNewsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
    this.mOnViewClick = OnViewClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onViewClick);
    super.requestRebind();
  }
  @Override
  public void setOnViewModel(@Nullable com.example.home.ui.sub_page.ball_news.BallNewsViewModel OnViewModel) {
    this.mOnViewModel = OnViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOnViewModelGetUserInfo((com.kunminx.architecture.domain.message.MutableResult<com.example.framework.bean.UserInfoBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOnViewModelGetUserInfo(com.kunminx.architecture.domain.message.MutableResult<com.example.framework.bean.UserInfoBean> OnViewModelGetUserInfo, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true.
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
    // Copying and zeroing inside the lock means bits a setter adds during the pass are kept for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onViewClick = mOnViewClick;
    com.example.home.ui.sub_page.ball_news.BallNewsViewModel onViewModel = mOnViewModel;
    java.lang.String onViewModelGetUserInfoGetUserFaceUrlPath = null;
    com.example.framework.bean.UserInfoBean onViewModelGetUserInfoGet1 = null;
    com.kunminx.architecture.domain.message.MutableResult<com.example.framework.bean.UserInfoBean> onViewModelGetUserInfo = null;

    // Mask 0xd is bits 0x1, 0x4 and 0x8: new user data, a new view model, or full invalidation.
    if ((dirtyFlags & 0xdL) != 0) {

                if (onViewModel != null) {
                    // read onViewModel.getUserInfo()
                    onViewModelGetUserInfo = onViewModel.getUserInfo();
                }
                // Runs even with a null view model, so the observer follows the current model's
                // result; its changes come back through onFieldChange as field 0.
                updateLiveDataRegistration(0, onViewModelGetUserInfo);

                if (onViewModelGetUserInfo != null) {
          // read onViewModel.getUserInfo().getValue()
          onViewModelGetUserInfoGet1 = onViewModelGetUserInfo.getValue();
        }

                if (onViewModelGetUserInfoGet1 != null) {
          // read onViewModel.getUserInfo().getValue().userFaceUrlPath()
          onViewModelGetUserInfoGetUserFaceUrlPath = onViewModelGetUserInfoGet1.userFaceUrlPath();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mChannelSelector.setOnClickListener(onViewClick);
      this.mSearch.setOnClickListener(onViewClick);
      this.mUserAvatar.setOnClickListener(onViewClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      com.example.arouter.bindadapter.CustomBindAdapter.headImgSizeUrl(this.mUserAvatar, onViewModelGetUserInfoGetUserFaceUrlPath);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, which both masks
   * include, so the first pass binds everything.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onViewModel.getUserInfo()
      flag 1 (0x2L): onViewClick
      flag 2 (0x4L): onViewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
