/*
 * Keeps the ball_lei_frame_fragment views in step with a BallLeiFrameViewModel and a click
 * listener through a dirty-flag bitmask. Setters and observed-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the mask under the lock, then
 * runs only the branches whose mask meets it. Two sources are observed: titleName at slot 0 feeds
 * the title TextView, and the userInfo LiveData at slot 1 feeds the avatar URL. The avatar,
 * mPagePop and mShare share one listener.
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
import com.example.home.ui.sub_page.ball_lei.BallLeiFrameViewModel;

public class BallLeiFrameFragmentBindingImpl extends BallLeiFrameFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only webBall is found by id, at slot 5. Slots 0 to 4 are found by binding tags, which the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webBall, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  /**
   * Private, since its text comes only from mViewModel.titleName in executeBindings.
   */
  @NonNull
  private final android.widget.TextView titleText;

  public BallLeiFrameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 is the number of slots, 0 to 5, matching the indices read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BallLeiFrameFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 counts the observed local fields: titleName at slot 0 and userInfo at slot 1.
    super(bindingComponent, root, 2
      , (com.ruffian.library.widget.RImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      );
    // Each locating tag is cleared once the view reference is held.
    this.authorAvatar.setTag(null);
    this.mPagePop.setTag(null);
    this.mShare.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    // Forces a first pass that fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 lies in masks 0x1b, 0x19, 0x1a and 0x14, so every branch of executeBindings
        // runs.
        mDirtyFlags = 0x10L;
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
    // Returns false for any id this layout does not declare. A known id given the wrong type fails
    // the cast.
    if (BR.onViewClick == variableId) {
      setOnViewClick((View.OnClickListener) variable);
    }
    else if (BR.mViewModel == variableId) {
      setMViewModel((BallLeiFrameViewModel) variable);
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
      // Bit 0x4 is only in mask 0x14, so a new listener is reapplied without reading the view
      // model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onViewClick);
    super.requestRebind();
  }
  @Override
  public void setMViewModel(@Nullable BallLeiFrameViewModel mViewModel) {
    this.mMViewModel = mViewModel;
    synchronized(this) {
      // Bit 0x8 lies in 0x19 and 0x1a, so a new view model re-reads and re-registers both
      // titleName and userInfo.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match updateRegistration(0, ...) and updateLiveDataRegistration(1, ...) in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeMViewModelTitleName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
      case 1 :
        return onChangeMViewModelGetUserInfo((androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMViewModelTitleName(com.example.framework.callback.databind.StringObservableField MViewModelTitleName, int fieldId) {
    // A change reported as BR._all on titleName sets bit 0x1. Any other field id is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMViewModelGetUserInfo(androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> MViewModelGetUserInfo, int fieldId) {
    // A BR._all change on the userInfo LiveData sets bit 0x2, which only the avatar branch, mask
    // 0x1a, reads.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together means bits set during this pass start another pass
    // rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onViewClick = mOnViewClick;
    com.example.home.ui.sub_page.ball_lei.BallLeiFrameViewModel mViewModel = mMViewModel;
    java.lang.String mViewModelTitleNameGet = null;
    com.example.framework.bean.UserInfoBean mViewModelGetUserInfoValue = null;
    com.example.framework.callback.databind.StringObservableField mViewModelTitleName = null;
    java.lang.String javaLangStringUserFaceUrlPathOnViewModelGetUserInfoValue = null;
    androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> mViewModelGetUserInfo = null;

    // Mask 0x1b is the union of the two inner masks, so a listener-only change skips every
    // view-model read.
    if ((dirtyFlags & 0x1bL) != 0) {


        // For example, a titleName change gives 0x1. Since 0x1 & 0x19 is nonzero and 0x1 & 0x1a is
        // zero, only the title is re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (mViewModel != null) {
                  // read mViewModel.titleName
                  mViewModelTitleName = mViewModel.getTitleName();
                }
            // Registers even when the field is null, replacing the observer on any earlier
            // titleName.
            updateRegistration(0, mViewModelTitleName);


                // A null view model or field leaves the text null, and that null is what reaches
                // setText.
                if (mViewModelTitleName != null) {
                  // read mViewModel.titleName.get()
                  mViewModelTitleNameGet = mViewModelTitleName.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (mViewModel != null) {
                  // read mViewModel.getUserInfo()
                  mViewModelGetUserInfo = mViewModel.getUserInfo();
                }
            // Slot 1 is re-pointed at the current LiveData, or cleared when it is null.
            updateLiveDataRegistration(1, mViewModelGetUserInfo);


                if (mViewModelGetUserInfo != null) {
                  // read mViewModel.getUserInfo().getValue()
                  mViewModelGetUserInfoValue = mViewModelGetUserInfo.getValue();
                }


                // Any missing link in the chain (view model, LiveData or value) leaves the avatar
                // URL null.
                if (mViewModelGetUserInfoValue != null) {
                  // read com.example.framework.bean.UserInfoBean.userFaceUrlPath()
                  javaLangStringUserFaceUrlPathOnViewModelGetUserInfoValue = mViewModelGetUserInfoValue.userFaceUrlPath();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {

      // All three views get the same listener, including null, which applies null to every one.
      this.authorAvatar.setOnClickListener(onViewClick);
      this.mPagePop.setOnClickListener(onViewClick);
      this.mShare.setOnClickListener(onViewClick);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // Runs on userInfo changes (0x2), a new view model (0x8) or full invalidation (0x10).
      com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.authorAvatar, javaLangStringUserFaceUrlPathOnViewModelGetUserInfoValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The adapter compares the new text with the current text before setting it, so rebinding an
      // unchanged title leaves the view as it is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mViewModelTitleNameGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mViewModel.titleName
      flag 1 (0x2L): mViewModel.getUserInfo()
      flag 2 (0x4L): onViewClick
      flag 3 (0x8L): mViewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
