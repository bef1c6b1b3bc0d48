/*
 * Gives typed access to the loading layout, refresh layout and RecyclerView of
 * video_list_advise_fragment. The layout declares no binding variables, so the class only exposes
 * views. Instances come from the static inflate or bind methods, which route through
 * ViewDataBinding with R.layout.video_list_advise_fragment.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.R;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoListAdviseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout mLoadingLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Stores views already resolved by the subclass; there is no data to bind.
   */
  protected VideoListAdviseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout mLoadingLayout, RecyclerView mRecyclerView,
      SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoadingLayout = mLoadingLayout;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  /**
   * Default-component overload; attachToRoot behaves as in LayoutInflater.inflate.
   */
  @NonNull
  public static VideoListAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding registered for its layout id.
    return ViewDataBinding.<VideoListAdviseFragmentBinding>inflateInternal(inflater, R.layout.video_list_advise_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListAdviseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root itself.
    return ViewDataBinding.<VideoListAdviseFragmentBinding>inflateInternal(inflater, R.layout.video_list_advise_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated video_list_advise_fragment.
   */
  public static VideoListAdviseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListAdviseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup being keyed by R.layout.video_list_advise_fragment.
    return (VideoListAdviseFragmentBinding)bind(component, view, R.layout.video_list_advise_fragment);
  }
}
