/*
 * Gives typed access to the single FrameLayout of R.layout.information_fragment, and provides
 * static factories that inflate that layout or wrap one that is already inflated. Each overload
 * forwards to ViewDataBinding with this layout id and either the default or a supplied component,
 * and the library returns the concrete binding as this type.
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

public abstract class InformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mInfoContent;

  /**
   * mInfoContent is final and is set once here, from the view located in the inflated tree.
   */
  protected InformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mInfoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mInfoContent = mInfoContent;
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationFragmentBinding>inflateInternal(inflater, R.layout.information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent and no attach, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<InformationFragmentBinding>inflateInternal(inflater, R.layout.information_fragment, null, false, component);
  }

  public static InformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated information_fragment layout for the cast to hold.
    return (InformationFragmentBinding)bind(component, view, R.layout.information_fragment);
  }
}
