/*
 * Exposes six views of the fragment_simple_list_0 layout, using the plain RecyclerView and
 * SmartRefreshLayout classes rather than project subclasses. It also provides static factories
 * that inflate or bind that layout. Overloads without a component look up DataBindingUtil's
 * default component and forward it. Those with one pass the layout id straight to the base
 * library.
 */
package com.example.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All six fields are final, annotated non-null and assigned once in the constructor.
 */
public abstract class FragmentSimpleList0Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  /**
   * Arguments come in alphabetical field order. header, footer and layoutRoot are all
   * LinearLayout, so a subclass passing them in another order would still compile but bind the
   * wrong views.
   */
  protected FragmentSimpleList0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, LinearLayout footer, LinearLayout header, LinearLayout layoutRoot,
      RecyclerView mRecyclerView, SmartRefreshLayout mSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.footer = footer;
    this.header = header;
    this.layoutRoot = layoutRoot;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentSimpleList0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleList0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleList0Binding>inflateInternal(inflater, R.layout.fragment_simple_list_0, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimpleList0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleList0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSimpleList0Binding>inflateInternal(inflater, R.layout.fragment_simple_list_0, null, false, component);
  }

  public static FragmentSimpleList0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentSimpleList0Binding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base library for the fragment_simple_list_0 binding, using the given view as root,
    // and casts it to this type.
    return (FragmentSimpleList0Binding)bind(component, view, R.layout.fragment_simple_list_0);
  }
}
