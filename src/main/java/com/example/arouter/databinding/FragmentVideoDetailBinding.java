/*
 * Holds typed references to the views of the fragment_video_detail layout and provides static
 * factories that inflate that layout or bind a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_video_detail. The concrete subclass passes every
 * view to the protected constructor, and because the fields are final each is assigned exactly
 * once.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.arouter.R;
import com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsing;

  @NonNull
  public final CoordinatorLayout mContents;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final MaterialToolbar mToolbar;

  @NonNull
  public final LinearLayout mToolbarLay;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final FrameLayout videoPlayer;

  /**
   * _localFieldCount sizes the base class's table of observed fields;
   * FragmentVideoDetailBindingImpl passes 0 because this layout observes nothing.
   */
  protected FragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheet, AppBarLayout mAppBarLayout, CollapsingToolbarLayout mCollapsing,
      CoordinatorLayout mContents, LoadingLayout mLoading, SlidingTabLayout2 mTabLayout,
      MaterialToolbar mToolbar, LinearLayout mToolbarLay, ViewPager2 mViewPager,
      FrameLayout videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsing = mCollapsing;
    this.mContents = mContents;
    this.mLoading = mLoading;
    this.mTabLayout = mTabLayout;
    this.mToolbar = mToolbar;
    this.mToolbarLay = mToolbarLay;
    this.mViewPager = mViewPager;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience overload that only adds the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, LayoutInflater still uses a non-null parent to build the
    // root's layout params but does not add the root to it.
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is detached and gets no layout params from
    // a container.
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, null, false, component);
  }

  public static FragmentVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up or creates the binding for this root and layout id, and the result
    // is narrowed to this type.
    return (FragmentVideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
  }
}
