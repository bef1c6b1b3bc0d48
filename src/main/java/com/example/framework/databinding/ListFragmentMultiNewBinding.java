/*
 * Gives typed access to seven views of the list_fragment_multi_new layout: root, header, footer,
 * content and loading frames, a plain RecyclerView and a JsSmartRefreshLayout. It also provides
 * static factories for inflating or binding the layout. The overloads without a component argument
 * fetch DataBindingUtil's default component and hand it to the overloads that accept one. Those
 * overloads pass the layout id to the base library.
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
import com.example.framework.widget.JsSmartRefreshLayout;

public abstract class ListFragmentMultiNewBinding extends ViewDataBinding {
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
  public final RecyclerView mRecyclerView;

  @NonNull
  public final JsSmartRefreshLayout mSwipeRefreshLayout;

  /**
   * Parameters follow the alphabetical order of the fields. contentFrame and mLoading share the
   * FrameLayout type, so swapping their arguments would compile yet store the wrong views.
   */
  protected ListFragmentMultiNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, LinearLayout footer, LinearLayout header, LinearLayout layoutRoot,
      FrameLayout mLoading, RecyclerView mRecyclerView,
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
  public static ListFragmentMultiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFragmentMultiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFragmentMultiNewBinding>inflateInternal(inflater, R.layout.list_fragment_multi_new, root, attachToRoot, component);
  }

  @NonNull
  public static ListFragmentMultiNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFragmentMultiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ListFragmentMultiNewBinding>inflateInternal(inflater, R.layout.list_fragment_multi_new, null, false, component);
  }

  public static ListFragmentMultiNewBinding bind(@NonNull View view) {
    // The view should be the root of a list_fragment_multi_new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ListFragmentMultiNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListFragmentMultiNewBinding)bind(component, view, R.layout.list_fragment_multi_new);
  }
}
