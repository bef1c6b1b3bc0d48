/*
 * Exposes two views of the empty_squads layout, a FrameLayout and a LoadingLayout, and declares no
 * bindable variables. The static methods inflate or wrap that layout through ViewDataBinding. They
 * use the default binding component unless one is passed in.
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

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;

public abstract class EmptySquadsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final LoadingLayout mLoading;

  /**
   * Both view references are assigned once from the views passed in and never replaced.
   */
  protected EmptySquadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyView, LoadingLayout mLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.mLoading = mLoading;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static EmptySquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptySquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptySquadsBinding>inflateInternal(inflater, R.layout.empty_squads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root to its
   * hierarchy.
   */
  @NonNull
  public static EmptySquadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptySquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptySquadsBinding>inflateInternal(inflater, R.layout.empty_squads, null, false, component);
  }

  /**
   * Wraps an existing view built from empty_squads instead of inflating a new one.
   */
  public static EmptySquadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptySquadsBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptySquadsBinding)bind(component, view, R.layout.empty_squads);
  }
}
