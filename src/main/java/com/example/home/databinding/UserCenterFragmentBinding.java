/*
 * Holds the bound view of the user_center_fragment layout, a single FrameLayout, and offers static
 * ways to get a binding by inflating that layout or by binding a view already inflated from it.
 * Every overload without a component argument passes DataBindingUtil's default component and
 * delegates to the matching overload that takes one. Both inflate overloads end in inflateInternal
 * with the layout id; the single-argument form passes no parent and does not attach.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public abstract class UserCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mUserContent;

  protected UserCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mUserContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here, so subclasses and callers share the same FrameLayout reference for the
    // binding's lifetime.
    this.mUserContent = mUserContent;
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCenterFragmentBinding>inflateInternal(inflater, R.layout.user_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned binding's root
    // view to a hierarchy.
    return ViewDataBinding.<UserCenterFragmentBinding>inflateInternal(inflater, R.layout.user_center_fragment, null, false, component);
  }

  public static UserCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UserCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding can be matched to this layout before it is cast.
    return (UserCenterFragmentBinding)bind(component, view, R.layout.user_center_fragment);
  }
}
