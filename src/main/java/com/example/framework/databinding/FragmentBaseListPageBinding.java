/*
 * Holds typed references to seven views of the fragment_base_list_page layout: its root
 * LinearLayout, header and footer rows, a content frame, a loading frame, a JsRecyclerView and a
 * JsSmartRefreshLayout. It also provides static factories. The two- and three-argument inflate and
 * the one-argument bind look up DataBindingUtil's default component. They forward it to the
 * overloads that take it, which call the base library with the layout id.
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

import com.example.framework.R;
import com.example.framework.widget.JsRecyclerView;
import com.example.framework.widget.JsSmartRefreshLayout;

/**
 * Fields are final and set only in the constructor; layoutRoot is the layout's root view, which
 * the Impl subclass fills from slot 0 of its bindings array.
 */
public abstract class FragmentBaseListPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FrameLayout mLoading;

  @NonNull
  public final JsRecyclerView mRecyclerView;

  @NonNull
  public final JsSmartRefreshLayout mSwipeRefreshLayout;

  /**
   * Parameters follow the alphabetical order of the fields, not the view tree's order. Several
   * share the LinearLayout or FrameLayout type, so a subclass that swapped two of them would still
   * compile but store the wrong views.
   */
  protected FragmentBaseListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, LinearLayout footer, LinearLayout header, LinearLayout layoutRoot,
      FrameLayout mLoading, JsRecyclerView mRecyclerView,
      JsSmartRefreshLayout mSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.footer = footer;
    this.header = header;
    this.layoutRoot = layoutRoot;
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseListPageBinding>inflateInternal(inflater, R.layout.fragment_base_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseListPageBinding>inflateInternal(inflater, R.layout.fragment_base_list_page, null, false, component);
  }

  public static FragmentBaseListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentBaseListPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseListPageBinding)bind(component, view, R.layout.fragment_base_list_page);
  }
}
