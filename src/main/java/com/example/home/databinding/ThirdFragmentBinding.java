/*
 * Abstract binding for the third_fragment layout that holds its ten views as final fields plus two
 * bindable variables, a BallShowViewModel and a click listener. The variable setters are abstract,
 * so a concrete subclass stores each value in the protected @Bindable field, and the getters here
 * return those fields. As in the other bindings, inflate builds the tree from the layout and bind
 * wraps an already inflated view, using DataBindingUtil's default component when none is given.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.home.ui.sub_page.ball_show.BallShowViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout mAppBarLayout;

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
  public final ShapeableImageView mUserAvatar;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Null until setOnViewModel stores a value.
   */
  @Bindable
  protected BallShowViewModel mOnViewModel;

  /**
   * Null until setOnViewClick stores a value.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  protected ThirdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout mAppBarLayout, CoordinatorLayout mContents, FakStatusBar mFakStatusBar,
      ImageView mImageView, LoadingLayout mLoading, RTextView mSearch, SlidingTabLayout2 mTabLayout,
      Toolbar mToolbar, ShapeableImageView mUserAvatar, ViewPager2 mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppBarLayout = mAppBarLayout;
    this.mContents = mContents;
    this.mFakStatusBar = mFakStatusBar;
    this.mImageView = mImageView;
    this.mLoading = mLoading;
    this.mSearch = mSearch;
    this.mTabLayout = mTabLayout;
    this.mToolbar = mToolbar;
    this.mUserAvatar = mUserAvatar;
    this.mViewPager = mViewPager;
  }

  public abstract void setOnViewModel(@Nullable BallShowViewModel onViewModel);

  /**
   * Returns the stored field, which is null before the first setOnViewModel call.
   */
  @Nullable
  public BallShowViewModel getOnViewModel() {
    return mOnViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  /**
   * Returns the stored listener, which is null before the first setOnViewClick call.
   */
  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  /**
   * attachToRoot controls whether the tree is added to root, which may be null.
   */
  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThirdFragmentBinding>inflateInternal(inflater, R.layout.third_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThirdFragmentBinding>inflateInternal(inflater, R.layout.third_fragment, null, false, component);
  }

  /**
   * Binds to a view already inflated from third_fragment.
   */
  public static ThirdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the third_fragment layout and casts it to this type.
    return (ThirdFragmentBinding)bind(component, view, R.layout.third_fragment);
  }
}
