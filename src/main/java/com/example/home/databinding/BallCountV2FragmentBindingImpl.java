/*
 * Wires BallCountV2FragmentBinding to its views and keeps them in step with the bound variables
 * through a bitmask of dirty flags. Setters and LiveData change callbacks OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the mask under the
 * object lock, then recomputes only the outputs whose bits are set. The avatar gets its click
 * listener from onViewClick and its image URL from the view model's userInfo LiveData, which is
 * re-registered as observed slot 0 whenever the view model changes.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_countv2.BallCountV2ViewModel;

public class BallCountV2FragmentBindingImpl extends BallCountV2FragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the views that are found by id, with their slots in the array that mapBindings fills.
    // Slots 0 and 1 are absent here because they are found by binding tags, which the constructor
    // then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.magical, 2);
    sViewsWithIds.put(R.id.tlTitle, 3);
    sViewsWithIds.put(R.id.subPage, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public BallCountV2FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the number of slots, 0 to 4, matching the indices the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BallCountV2FragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields; only the userInfo LiveData, slot 0, is watched.
    super(bindingComponent, root, 1
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.viewpager2.widget.ViewPager2) bindings[4]
      , (com.google.android.material.tabs.TabLayout) bindings[3]
      );
    // The tag used to locate the view is cleared once the reference is held.
    this.mUserAvatar.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies in both masks 0xd and 0xa, so a full invalidation recomputes the avatar URL
        // and the listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings has taken the flags, including before the first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so callers can detect an unknown
    // variable. For a known id, a value of the wrong type fails the cast with ClassCastException.
    if (BR.onViewClick == variableId) {
      setOnViewClick((View.OnClickListener) variable);
    }
    else if (BR.onViewModel == variableId) {
      setOnViewModel((BallCountV2ViewModel) variable);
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
      // Bit 0x2 is only in mask 0xa, so a new listener does not re-read the view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onViewClick);
    super.requestRebind();
  }
  @Override
  public void setOnViewModel(@Nullable BallCountV2ViewModel OnViewModel) {
    this.mOnViewModel = OnViewModel;
    synchronized(this) {
      // Bit 0x4 is in mask 0xd, so a new view model re-reads getUserInfo and re-registers the
      // LiveData observer.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the slot registered by updateLiveDataRegistration(0, ...) in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeOnViewModelGetUserInfo((androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOnViewModelGetUserInfo(androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> OnViewModelGetUserInfo, int fieldId) {
    // Only a whole-object notification, BR._all, marks the avatar dirty. Returning true asks the
    // base class for a rebind.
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
    // Reading and zeroing the flags in one locked step means a change that arrives during the pass
    // sets fresh bits and triggers another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onViewClick = mOnViewClick;
    java.lang.String javaLangStringUserFaceUrlPathOnViewModelGetUserInfoValue = null;
    com.example.home.ui.sub_page.ball_countv2.BallCountV2ViewModel onViewModel = mOnViewModel;
    androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> onViewModelGetUserInfo = null;
    com.example.framework.bean.UserInfoBean onViewModelGetUserInfoValue = null;

    // Mask 0xd combines bit 0x1 (userInfo changed), bit 0x4 (view model replaced) and bit 0x8
    // (invalidateAll).
    if ((dirtyFlags & 0xdL) != 0) {



            if (onViewModel != null) {
              // read onViewModel.getUserInfo()
              onViewModelGetUserInfo = onViewModel.getUserInfo();
            }
        // Called even when the LiveData is null, so any registration left from a previous view
        // model is replaced.
        updateLiveDataRegistration(0, onViewModelGetUserInfo);


            // Each step stays null when the one before it is null. A missing view model, LiveData
            // or value therefore passes a null URL to headImgUrl.
            if (onViewModelGetUserInfo != null) {
              // read onViewModel.getUserInfo().getValue()
              onViewModelGetUserInfoValue = onViewModelGetUserInfo.getValue();
            }


            if (onViewModelGetUserInfoValue != null) {
              // read com.example.framework.bean.UserInfoBean.userFaceUrlPath()
              javaLangStringUserFaceUrlPathOnViewModelGetUserInfoValue = onViewModelGetUserInfoValue.userFaceUrlPath();
            }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      // For example, after setOnViewClick alone dirtyFlags is 0x2. Since 0x2 & 0xa is nonzero and
      // 0x2 & 0xd is zero, only the listener is reapplied.
      this.mUserAvatar.setOnClickListener(onViewClick);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mUserAvatar, javaLangStringUserFaceUrlPathOnViewModelGetUserInfoValue);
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
