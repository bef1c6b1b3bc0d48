/*
 * Gives typed access to an IconText and a WrapListView in relevant_advise_fragment, assigned once
 * by the protected constructor. It also provides static factories that inflate that layout or bind
 * an existing view to it. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to those calling
 * ViewDataBinding.inflateInternal or bind with R.layout.relevant_advise_fragment. No bindable
 * variables are declared, so callers use it only to reach these two views.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.R;
import com.example.framework.widget.IconText;
import com.example.framework.widget.WrapListView;

public abstract class RelevantAdviseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final IconText mIconText;

  @NonNull
  public final WrapListView mWrapList;

  /**
   * A concrete subclass passes in the two views found under _root, together with its
   * observed-field count.
   */
  protected RelevantAdviseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconText mIconText, WrapListView mWrapList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIconText = mIconText;
    this.mWrapList = mWrapList;
  }

  @NonNull
  public static RelevantAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelevantAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, a non-null parent only supplies layout params for the inflated
    // root.
    return ViewDataBinding.<RelevantAdviseFragmentBinding>inflateInternal(inflater, R.layout.relevant_advise_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static RelevantAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelevantAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no container layout params.
    return ViewDataBinding.<RelevantAdviseFragmentBinding>inflateInternal(inflater, R.layout.relevant_advise_fragment, null, false, component);
  }

  public static RelevantAdviseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelevantAdviseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds or creates the binding for this root and layout id, and the result is
    // narrowed to this type.
    return (RelevantAdviseFragmentBinding)bind(component, view, R.layout.relevant_advise_fragment);
  }
}
