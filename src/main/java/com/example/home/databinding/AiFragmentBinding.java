/*
 * Typed view holder for the ai_fragment layout: it exposes three views found at inflation and two
 * bindable variables, a click listener and an AIFragmentViewModel, whose setters
 * AiFragmentBindingImpl implements. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.ai_fragment, and the shorter ones fill in DataBindingUtil's default component.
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

import com.example.framework.widget.FakStatusBar;
import com.example.home.R;
import com.example.home.ui.sub_page.ai.AIFragmentViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FakStatusBar mFakStatusBar;

  @NonNull
  public final FrameLayout mPanel;

  @NonNull
  public final ShapeableImageView mUserAvatar;

  /**
   * Written by setOnViewClick; when null, the avatar ends up with no click listener.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Supplies the user info whose face URL drives the avatar image; it may be null.
   */
  @Bindable
  protected AIFragmentViewModel mOnViewModel;

  protected AiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakStatusBar mFakStatusBar, FrameLayout mPanel, ShapeableImageView mUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFakStatusBar = mFakStatusBar;
    this.mPanel = mPanel;
    this.mUserAvatar = mUserAvatar;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener OnViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  public abstract void setOnViewModel(@Nullable AIFragmentViewModel OnViewModel);

  @Nullable
  public AIFragmentViewModel getOnViewModel() {
    return mOnViewModel;
  }

  @NonNull
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params, and the view is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ai_fragment and returns the binding attached to its root view.
    return ViewDataBinding.<AiFragmentBinding>inflateInternal(inflater, R.layout.ai_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view stays detached.
    return ViewDataBinding.<AiFragmentBinding>inflateInternal(inflater, R.layout.ai_fragment, null, false, component);
  }

  public static AiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an ai_fragment layout.
    return (AiFragmentBinding)bind(component, view, R.layout.ai_fragment);
  }
}
