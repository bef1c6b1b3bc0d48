/*
 * Declares typed handles to the views of ball_count_v2_fragment: an avatar image, a second image,
 * a ViewPager2 page host and a TabLayout. It also declares two bindable variables, a
 * BallCountV2ViewModel and a click listener. The setters are abstract so the concrete binding can
 * mark state dirty and schedule a rebind, while the getters just return the stored fields. Static
 * inflate and bind overloads resolve the layout through ViewDataBinding, using the default
 * component when none is given.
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
import com.example.home.ui.sub_page.ball_countv2.BallCountV2ViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class BallCountV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView mUserAvatar;

  @NonNull
  public final ImageView magical;

  @NonNull
  public final ViewPager2 subPage;

  @NonNull
  public final TabLayout tlTitle;

  /**
   * Holds whatever was last passed to setOnViewModel and may be null. The binding reads it when it
   * refreshes the views.
   */
  @Bindable
  protected BallCountV2ViewModel mOnViewModel;

  /**
   * Holds the listener last passed to setOnViewClick. It may be null, in which case null is what
   * gets applied to the views.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  protected BallCountV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView mUserAvatar, ImageView magical, ViewPager2 subPage, TabLayout tlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mUserAvatar = mUserAvatar;
    this.magical = magical;
    this.subPage = subPage;
    this.tlTitle = tlTitle;
  }

  /**
   * Implementations store the value and request a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setOnViewModel(@Nullable BallCountV2ViewModel onViewModel);

  @Nullable
  public BallCountV2ViewModel getOnViewModel() {
    return mOnViewModel;
  }

  /**
   * Same contract as setOnViewModel: store the value, then schedule a rebind.
   */
  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static BallCountV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallCountV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the detached variant below, and each passes
    // R.layout.ball_count_v2_fragment.
    return ViewDataBinding.<BallCountV2FragmentBinding>inflateInternal(inflater, R.layout.ball_count_v2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BallCountV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallCountV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BallCountV2FragmentBinding>inflateInternal(inflater, R.layout.ball_count_v2_fragment, null, false, component);
  }

  public static BallCountV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BallCountV2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from ball_count_v2_fragment.
    return (BallCountV2FragmentBinding)bind(component, view, R.layout.ball_count_v2_fragment);
  }
}
