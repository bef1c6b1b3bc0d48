/*
 * Base type for the four_fragment layout binding. It exposes an avatar image, an image view, a
 * ViewPager2 and a TabLayout as public final fields, and holds two bindable variables: a
 * BallCountViewModel and a click listener. A concrete subclass implements both setters, and the
 * getters return whatever was last stored, or null before then. The static inflate and bind
 * methods all resolve to R.layout.four_fragment.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_count.BallCountViewModel;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RImageView;

public abstract class FourFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RImageView mUserAvatar;

  @NonNull
  public final ImageView magical;

  @NonNull
  public final ViewPager2 subPage;

  @NonNull
  public final TabLayout tlTitle;

  @Bindable
  protected BallCountViewModel mOnViewModel;

  /**
   * Null until setOnViewClick stores a listener; getOnViewClick returns the field as is.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Views arrive already found and cast by the subclass. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected FourFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView mUserAvatar, ImageView magical, ViewPager2 subPage, TabLayout tlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mUserAvatar = mUserAvatar;
    this.magical = magical;
    this.subPage = subPage;
    this.tlTitle = tlTitle;
  }

  public abstract void setOnViewModel(@Nullable BallCountViewModel onViewModel);

  @Nullable
  public BallCountViewModel getOnViewModel() {
    return mOnViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static FourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot follows the standard LayoutInflater rule
    // for adding the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FourFragmentBinding>inflateInternal(inflater, R.layout.four_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FourFragmentBinding>inflateInternal(inflater, R.layout.four_fragment, null, false, component);
  }

  public static FourFragmentBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from four_fragment.
    return (FourFragmentBinding)bind(component, view, R.layout.four_fragment);
  }
}
