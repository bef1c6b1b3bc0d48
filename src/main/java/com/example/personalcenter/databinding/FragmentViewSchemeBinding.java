/*
 * Declares the scheme-list layout binding, which exposes the list view and the swipe-to-refresh
 * container found in the layout. It declares no variables, so it only maps views. The static
 * inflate and bind methods create or attach an instance for R.layout.fragment_view_scheme. The
 * shorter forms pass the default binding component to the longer ones.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.personalcenter.R;

public abstract class FragmentViewSchemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The views arrive already found by the concrete subclass; _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected FragmentViewSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentViewSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root; with attachToRoot false, root only supplies layout
    // parameters and the view is not added.
    return ViewDataBinding.<FragmentViewSchemeBinding>inflateInternal(inflater, R.layout.fragment_view_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentViewSchemeBinding>inflateInternal(inflater, R.layout.fragment_view_scheme, null, false, component);
  }

  public static FragmentViewSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewSchemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree with the given component; the cast holds only if view is this
    // layout's root.
    return (FragmentViewSchemeBinding)bind(component, view, R.layout.fragment_view_scheme);
  }
}
