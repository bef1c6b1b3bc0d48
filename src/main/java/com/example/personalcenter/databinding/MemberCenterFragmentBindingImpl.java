/*
 * Drives the member-center views from a MemberCenterViewModel and a click listener through a
 * bitmask of dirty flags. Setters and LiveData callbacks each OR one bit into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears the mask, then refreshes only the
 * views whose inputs changed. The user-info and goods-price LiveData are observed as local fields
 * 0 and 1 and re-registered on each pass, so a new view model replaces the old observers. Bits:
 * 0x1 user-info value, 0x2 goods-price value, 0x4 listener, 0x8 view model, 0x10 full refresh.
 */
package com.example.personalcenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.framework.widget.DeleteTextView;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.ruffian.library.widget.RImageView;

public class MemberCenterFragmentBindingImpl extends MemberCenterFragmentBinding {

  /**
   * The layout has no included layouts, so this stays null.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 10–16 of the bindings array so mapBindings can place views that have
    // an id but no binding expression; views found through their binding tags take the lower
    // slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mAppBarLayout, 10);
    sViewsWithIds.put(R.id.mToolbarLayout, 11);
    sViewsWithIds.put(R.id.mToolbar, 12);
    sViewsWithIds.put(R.id.tlTitle, 13);
    sViewsWithIds.put(R.id.mViewPager2, 14);
    sViewsWithIds.put(R.id.bootLay, 15);
    sViewsWithIds.put(R.id.mLoading, 16);
  }
  // views
  @NonNull
  private final FrameLayout frameView;
  /**
   * These expression-bound views are held privately because the base class exposes no field for
   * them; each is taken from a fixed slot of the bindings array.
   */
  @NonNull
  private final RImageView avatarView;
  @NonNull
  private final TextView nameView;
  @NonNull
  private final ImageView expertView;
  @NonNull
  private final TextView levelView;
  @NonNull
  private final DeleteTextView priceView;

  /**
   * mapBindings walks the view tree once and fills a 17-slot array, which the private constructor
   * unpacks by index.
   */
  public MemberCenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private MemberCenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two observed LiveData fields: userInfo uses id 0 and
    // goodsPrice uses id 1.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (com.ruffian.library.widget.RLinearLayout) bindings[4]
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[16]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
        , (androidx.viewpager2.widget.ViewPager2) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (com.ruffian.library.widget.RTextView) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[13]
        );
    // The tags were only needed so mapBindings could locate each view; resetting them to null
    // leaves every view tag empty.
    this.chargeIdeal.setTag(null);
    this.llLevelExplain.setTag(null);
    this.frameView = (android.widget.FrameLayout) bindings[0];
    this.frameView.setTag(null);
    this.avatarView = (com.ruffian.library.widget.RImageView) bindings[1];
    this.avatarView.setTag(null);
    this.nameView = (android.widget.TextView) bindings[2];
    this.nameView.setTag(null);
    this.expertView = (android.widget.ImageView) bindings[3];
    this.expertView.setTag(null);
    this.levelView = (android.widget.TextView) bindings[5];
    this.levelView.setTag(null);
    this.priceView = (com.example.framework.widget.DeleteTextView) bindings[7];
    this.priceView.setTag(null);
    this.needPay.setTag(null);
    this.payingNow.setTag(null);
    // setRootTag links the root view to this binding so DataBindingUtil.getBinding can find it;
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every section test in executeBindings includes 0x10, so the next pass rebinds every
        // view; assigning instead of OR-ing also replaces the all-ones initial value.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero bit means a change has not yet reached the views.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the BR id; an unknown id returns false, so callers can tell the variable is
    // not part of this layout.
    boolean variableSet = true;
    if (BR.onViewClick == variableId) {
      setOnViewClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.mViewModel == variableId) {
      setMViewModel((com.example.personalcenter.ui.member_center.MemberCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
    // The field is written before the flag, so the pass requested below reads the new listener;
    // bit 0x4 matches only the listener mask 0x14.
    this.mOnViewClick = OnViewClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onViewClick);
    super.requestRebind();
  }
  public void setMViewModel(@Nullable com.example.personalcenter.ui.member_center.MemberCenterViewModel MViewModel) {
    // Bit 0x8 is in both the user-info mask 0x19 and the price mask 0x1a, so a new view model
    // re-reads and re-registers both LiveData values, while listener wiring is left as it is.
    this.mMViewModel = MViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMViewModelUserInfo((com.kunminx.architecture.domain.message.MutableResult<com.example.framework.bean.UserInfoBean>) object, fieldId);
      case 1 :
        return onChangeMViewModelGoodsPrice((com.kunminx.architecture.domain.message.MutableResult<com.example.personalcenter.ui.member_center.widget.PayingPriceModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMViewModelUserInfo(com.kunminx.architecture.domain.message.MutableResult<com.example.framework.bean.UserInfoBean> MViewModelUserInfo, int fieldId) {
    // Only BR._all sets the bit; any other field id returns false and triggers no rebind.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
    return false;
    }
  private boolean onChangeMViewModelGoodsPrice(com.kunminx.architecture.domain.message.MutableResult<com.example.personalcenter.ui.member_center.widget.PayingPriceModel> MViewModelGoodsPrice, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
    return false;
    }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives while views are updating
    // sets a fresh bit and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay in place whenever the view model, a LiveData or its value is null: texts
    // are set to null and both visibilities become GONE.
    java.lang.String mViewModelUserInfoUserName = null;
    java.lang.String mViewModelUserInfoUserFaceUrlPath = null;
    java.lang.String mViewModelUserInfoLeveTag = null;
    int mViewModelUserInfoExpertAvatarVISIBLEIntegerGONE = 0;
    int StringValueOfMemberVISIBLEIntegerGONE = 0;
    com.kunminx.architecture.domain.message.MutableResult<com.example.framework.bean.UserInfoBean> mViewModelUserInfo = null;
    java.lang.String mViewModelGoodsPricePrimaryPrice = null;
    android.view.View.OnClickListener onViewClick = mOnViewClick;
    com.kunminx.architecture.domain.message.MutableResult<com.example.personalcenter.ui.member_center.widget.PayingPriceModel> mViewModelGoodsPrice = null;
    boolean mViewModelGoodsPriceIsMember = false;
    com.example.framework.bean.UserInfoBean mViewModelUserInfoValue = null;
    com.example.personalcenter.ui.member_center.MemberCenterViewModel mViewModel = mMViewModel;
    java.lang.String mViewModelGoodsPriceCurrentPrice = null;
    com.example.personalcenter.ui.member_center.widget.PayingPriceModel mViewModelGoodsPriceValue = null;
    boolean mViewModelUserInfoIsExpert = false;

    // 0x1b is the union of every bit that touches view-model data (0x1, 0x2, 0x8, 0x10), so a
    // listener-only change (0x4) skips all reading.
    if ((dirtyFlags & 0x1bL) != 0) {



            // Example: userInfo emits and sets 0x1; 0x1 & 0x19 is non-zero, so this block runs,
            // while 0x1 & 0x1a is zero and the price block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mViewModel != null) {
                        // read mViewModel.userInfo
                        mViewModelUserInfo = mViewModel.getUserInfo();
                    }
                    // Registration runs even when the LiveData is null, so switching to a null
                    // view model stops observing the old userInfo.
                    updateLiveDataRegistration(0, mViewModelUserInfo);


                    if (mViewModelUserInfo != null) {
                        // read mViewModel.userInfo.value
                        mViewModelUserInfoValue = mViewModelUserInfo.getValue();
                    }


                    // All four user values come from one snapshot of the value; if it is null,
                    // isExpert stays false and expertView becomes GONE.
                    if (mViewModelUserInfoValue != null) {
                        // read mViewModel.userInfo.value.userName
                        mViewModelUserInfoUserName = mViewModelUserInfoValue.getUserName();
                        // read mViewModel.userInfo.value.leveTag
                        mViewModelUserInfoLeveTag = mViewModelUserInfoValue.leveTag();
                        // read mViewModel.userInfo.value.isExpert
                        mViewModelUserInfoIsExpert = mViewModelUserInfoValue.isExpert();
                        // read mViewModel.userInfo.value.userFaceUrlPath
                        mViewModelUserInfoUserFaceUrlPath = mViewModelUserInfoValue.userFaceUrlPath();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(mViewModelUserInfoIsExpert) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read mViewModel.userInfo.value.isExpert ? @android:integer/VISIBLE : @android:integer/GONE
                    mViewModelUserInfoExpertAvatarVISIBLEIntegerGONE = ((mViewModelUserInfoIsExpert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (mViewModel != null) {
                        // read mViewModel.goodsPrice
                        mViewModelGoodsPrice = mViewModel.getGoodsPrice();
                    }
                    // Id 1 must match case 1 in onFieldChange, which routes goodsPrice emissions
                    // to bit 0x2.
                    updateLiveDataRegistration(1, mViewModelGoodsPrice);


                    if (mViewModelGoodsPrice != null) {
                        // read mViewModel.goodsPrice.value
                        mViewModelGoodsPriceValue = mViewModelGoodsPrice.getValue();
                    }


                    // isMember controls priceView: true shows it with primaryPrice, false sets it
                    // GONE; needPay shows currentPrice in both cases.
                    if (mViewModelGoodsPriceValue != null) {
                        // read mViewModel.goodsPrice.value.primaryPrice
                        mViewModelGoodsPricePrimaryPrice = mViewModelGoodsPriceValue.mPrimaryPrice();
                        // read mViewModel.goodsPrice.value.isMember
                        mViewModelGoodsPriceIsMember = mViewModelGoodsPriceValue.isMember();
                        // read mViewModel.goodsPrice.value.currentPrice
                        mViewModelGoodsPriceCurrentPrice = mViewModelGoodsPriceValue.mCurrentPrice();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(mViewModelGoodsPriceIsMember) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read mViewModel.goodsPrice.value.isMember ? @android:integer/VISIBLE : @android:integer/GONE
                    StringValueOfMemberVISIBLEIntegerGONE = ((mViewModelGoodsPriceIsMember) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
    // Mask 0x14: the same listener goes to chargeIdeal, llLevelExplain and payingNow, so the
    // handler must check which view was clicked; a null listener removes the handler from all
    // three.
    if ((dirtyFlags & 0x14L) != 0) {

            this.chargeIdeal.setOnClickListener(onViewClick);
            this.llLevelExplain.setOnClickListener(onViewClick);
            this.payingNow.setOnClickListener(onViewClick);
    }
    if ((dirtyFlags & 0x19L) != 0) {

            // headImgUrl comes from CustomBindAdapter and receives null when there is no user
            // value.
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.avatarView, mViewModelUserInfoUserFaceUrlPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mViewModelUserInfoUserName);
            this.expertView.setVisibility(mViewModelUserInfoExpertAvatarVISIBLEIntegerGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, mViewModelUserInfoLeveTag);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, mViewModelGoodsPricePrimaryPrice);
            this.priceView.setVisibility(StringValueOfMemberVISIBLEIntegerGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.needPay, mViewModelGoodsPriceCurrentPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
