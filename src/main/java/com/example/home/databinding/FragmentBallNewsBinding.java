/*
 * Abstract binding for fragment_ball_news. It keeps final references to the layout's app bar,
 * collapsing toolbar, tab strip, pager, loading layout, search field, avatar and other views, plus
 * two bindable variables. The static inflate and bind methods return an instance for this layout
 * id through the base class, with the default DataBindingComponent unless one is passed.
 * Subclasses implement the two setters, while the getters read mOnViewModel and mOnViewClick
 * directly.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.framework.widget.FakStatusBar;
import com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_news.BallNewsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Binding for fragment_ball_news. It exposes twelve views and two variables, a BallNewsViewModel
 * and a click listener.
 */
public abstract class FragmentBallNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final ImageButton mChannelSelector;

  @NonNull
  public final CoordinatorLayout mContents;

  @NonNull
  public final FakStatusBar mFakStatusBar;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final RTextView mSearch;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final CollapsingToolbarLayout mToolbarLayout;

  @NonNull
  public final RImageView mUserAvatar;

  @NonNull
  public final ViewPager2 mViewPager;

  @Bindable
  protected BallNewsViewModel mOnViewModel;

  @Bindable
  protected View.OnClickListener mOnViewClick;

  protected FragmentBallNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout mAppBarLayout, ImageButton mChannelSelector, CoordinatorLayout mContents,
      FakStatusBar mFakStatusBar, ImageView mImageView, LoadingLayout mLoading, RTextView mSearch,
      SlidingTabLayout2 mTabLayout, Toolbar mToolbar, CollapsingToolbarLayout mToolbarLayout,
      RImageView mUserAvatar, ViewPager2 mViewPager) {
    // The local field count is the number of observable fields the subclass will watch. The views
    // that follow are assigned in the same order as the fields above.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppBarLayout = mAppBarLayout;
    this.mChannelSelector = mChannelSelector;
    this.mContents = mContents;
    this.mFakStatusBar = mFakStatusBar;
    this.mImageView = mImageView;
    this.mLoading = mLoading;
    this.mSearch = mSearch;
    this.mTabLayout = mTabLayout;
    this.mToolbar = mToolbar;
    this.mToolbarLayout = mToolbarLayout;
    this.mUserAvatar = mUserAvatar;
    this.mViewPager = mViewPager;
  }

  /**
   * getOnViewModel reads mOnViewModel, so an implementation that does not assign that field leaves
   * the getter returning null.
   */
  public abstract void setOnViewModel(@Nullable BallNewsViewModel onViewModel);

  @Nullable
  public BallNewsViewModel getOnViewModel() {
    return mOnViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static FragmentBallNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If false, root, when given, is
    // used only to build the layout parameters.
    return ViewDataBinding.<FragmentBallNewsBinding>inflateInternal(inflater, R.layout.fragment_ball_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<FragmentBallNewsBinding>inflateInternal(inflater, R.layout.fragment_ball_news, null, false, component);
  }

  public static FragmentBallNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_ball_news instead of inflating a new one.
    return (FragmentBallNewsBinding)bind(component, view, R.layout.fragment_ball_news);
  }
}
