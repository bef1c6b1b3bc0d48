/*
 * Declares the typed view fields and the viewModel property for
 * R.layout.fragment_ball_game_details, plus static factories that either inflate that layout or
 * bind an already inflated view. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one,
 * which hands off to ViewDataBinding. The concrete subclass supplies the views through the
 * constructor and implements setViewModel, and getViewModel reads whatever the subclass stored.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.framework.widget.JsTabLayout;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.framework.widget.wrap_content_height_view_pager.WrapContentHeightViewPager;
import com.example.home.R;
import com.example.home.viewmodel.BallGameDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_ball_game_details (the match detail page): the header container, the app
 * bar with its toolbar and tabs, the page pager, the bottom panel pager and the loading layout,
 * with one variable, viewModel.
 */
public abstract class FragmentBallGameDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clFootBall;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final WrapContentHeightViewPager mBootPanel;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final MaterialToolbar mToolbar;

  @NonNull
  public final JsTabLayout tlTitle;

  @NonNull
  public final ViewPager vpMain;

  @Bindable
  protected BallGameDetailsViewModel mViewModel;

  protected FragmentBallGameDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout clFootBall, AppBarLayout mAppBar,
      WrapContentHeightViewPager mBootPanel, LoadingLayout mLoading, MaterialToolbar mToolbar,
      JsTabLayout tlTitle, ViewPager vpMain) {
    // _localFieldCount tells the base class how many observable slots to keep; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFootBall = clFootBall;
    this.mAppBar = mAppBar;
    this.mBootPanel = mBootPanel;
    this.mLoading = mLoading;
    this.mToolbar = mToolbar;
    this.tlTitle = tlTitle;
    this.vpMain = vpMain;
  }

  public abstract void setViewModel(@Nullable BallGameDetailsViewModel viewModel);

  @Nullable
  public BallGameDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBallGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentBallGameDetailsBinding>inflateInternal(inflater, R.layout.fragment_ball_game_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the new view is returned detached, for the caller to add.
    return ViewDataBinding.<FragmentBallGameDetailsBinding>inflateInternal(inflater, R.layout.fragment_ball_game_details, null, false, component);
  }

  public static FragmentBallGameDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_ball_game_details; the cast relies on the binding the base
    // class resolves for that layout id.
    return (FragmentBallGameDetailsBinding)bind(component, view, R.layout.fragment_ball_game_details);
  }
}
