/*
 * Declares the typed handle for the member_center_fragment layout. Public final fields expose its
 * views, two bindable variables carry a click listener and a MemberCenterViewModel, and static
 * inflate/bind factories create instances. The setters are abstract, so the subclass decides how a
 * stored value reaches the views; callers inflate or bind first, then call setMViewModel and
 * setOnViewClick before the views show data. Every inflate and bind path ends in ViewDataBinding,
 * using the default component unless one is passed.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.member_center.MemberCenterViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract so callers can reach the views through plain fields while the subclass implements the
 * two setters and the binding logic.
 */
public abstract class MemberCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bootLay;

  @NonNull
  public final TextView chargeIdeal;

  @NonNull
  public final RLinearLayout llLevelExplain;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final MaterialToolbar mToolbar;

  @NonNull
  public final CollapsingToolbarLayout mToolbarLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final TextView needPay;

  @NonNull
  public final RTextView payingNow;

  @NonNull
  public final TabLayout tlTitle;

  /**
   * Backing field for the click listener; the subclass setter writes it and getOnViewClick returns
   * it, null until first set.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  @Bindable
  protected MemberCenterViewModel mMViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable fields it may track.
   */
  protected MemberCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bootLay, TextView chargeIdeal, RLinearLayout llLevelExplain,
      AppBarLayout mAppBarLayout, LoadingLayout mLoading, MaterialToolbar mToolbar,
      CollapsingToolbarLayout mToolbarLayout, ViewPager2 mViewPager2, TextView needPay,
      RTextView payingNow, TabLayout tlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bootLay = bootLay;
    this.chargeIdeal = chargeIdeal;
    this.llLevelExplain = llLevelExplain;
    this.mAppBarLayout = mAppBarLayout;
    this.mLoading = mLoading;
    this.mToolbar = mToolbar;
    this.mToolbarLayout = mToolbarLayout;
    this.mViewPager2 = mViewPager2;
    this.needPay = needPay;
    this.payingNow = payingNow;
    this.tlTitle = tlTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the getter reflects the last
   * value passed here.
   */
  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  public abstract void setMViewModel(@Nullable MemberCenterViewModel mViewModel);

  @Nullable
  public MemberCenterViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Inflates member_center_fragment with the default component; when attachToRoot is false, root
   * only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static MemberCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberCenterFragmentBinding>inflateInternal(inflater, R.layout.member_center_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout params.
   */
  @NonNull
  public static MemberCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemberCenterFragmentBinding>inflateInternal(inflater, R.layout.member_center_fragment, null, false, component);
  }

  /**
   * The view must be the root of member_center_fragment, because the overload casts the base-class
   * result to this type.
   */
  public static MemberCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemberCenterFragmentBinding)bind(component, view, R.layout.member_center_fragment);
  }
}
