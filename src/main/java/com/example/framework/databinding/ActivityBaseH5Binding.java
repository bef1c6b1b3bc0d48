/*
 * Holds typed references to the toolbar, title text and content frame of the activity_base_h5
 * layout, and offers static factories that build one. Every factory ends in the base library's
 * inflateInternal or bind with that layout id. The overloads without a component argument first
 * fetch DataBindingUtil's default component, then delegate to the overloads that take one.
 */
package com.example.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.R;

public abstract class ActivityBaseH5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  protected ActivityBaseH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mContainer, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = mContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBaseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated root is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseH5Binding>inflateInternal(inflater, R.layout.activity_base_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout's root gets no parent layout parameters.
    return ViewDataBinding.<ActivityBaseH5Binding>inflateInternal(inflater, R.layout.activity_base_h5, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_base_h5; the default component
   * is looked up here and passed on.
   */
  public static ActivityBaseH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityBaseH5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseH5Binding)bind(component, view, R.layout.activity_base_h5);
  }
}
