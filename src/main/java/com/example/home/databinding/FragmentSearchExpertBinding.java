/*
 * Typed handle for the fragment_search_expert layout, with no view fields and no variables. It
 * offers only the standard inflate and bind factories, all resolved through
 * R.layout.fragment_search_expert, and FragmentSearchExpertBindingImpl is the concrete class.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public abstract class FragmentSearchExpertBinding extends ViewDataBinding {
  /**
   * Takes no views beyond the root; the subclass passes 0 observable slots.
   */
  protected FragmentSearchExpertBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; with attachToRoot false, adding the root to a container is left to
   * the caller.
   */
  @NonNull
  public static FragmentSearchExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchExpertBinding>inflateInternal(inflater, R.layout.fragment_search_expert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentSearchExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchExpertBinding>inflateInternal(inflater, R.layout.fragment_search_expert, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search_expert; it must be that layout's root.
   */
  @NonNull
  public static FragmentSearchExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchExpertBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchExpertBinding)bind(component, view, R.layout.fragment_search_expert);
  }
}
