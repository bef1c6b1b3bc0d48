/*
 * Holds typed references to the three views of R.layout.fragment_squads and provides static
 * factories that either inflate that layout or wrap a view tree that already exists. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The
 * library builds the concrete binding, and callers receive it as this abstract type. The view
 * fields are final and are set once in the constructor, so a binding keeps pointing at the views
 * it was built with.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;

public abstract class FragmentSquadsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final FrameLayout squareContent;

  @NonNull
  public final NestedScrollView squareContentLay;

  /**
   * Receives views that were already located in the inflated tree. The local field count goes
   * straight to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected FragmentSquadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout mLoading, FrameLayout squareContent, NestedScrollView squareContentLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoading = mLoading;
    this.squareContent = squareContent;
    this.squareContentLay = squareContentLay;
  }

  @NonNull
  public static FragmentSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSquadsBinding>inflateInternal(inflater, R.layout.fragment_squads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached and without parent
    // layout params, so the caller has to add it to a container.
    return ViewDataBinding.<FragmentSquadsBinding>inflateInternal(inflater, R.layout.fragment_squads, null, false, component);
  }

  public static FragmentSquadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_squads layout, because the cast relies on
    // the library returning the binding class for that layout id.
    return (FragmentSquadsBinding)bind(component, view, R.layout.fragment_squads);
  }
}
