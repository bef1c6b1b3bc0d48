/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of video_sub_list_fragment. It
 * declares no bindable variables, so it only exposes the two views. Callers obtain it only through
 * the static inflate or bind methods, which pass R.layout.video_sub_list_fragment to
 * ViewDataBinding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoSubListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Stores the two views resolved by the concrete subclass.
   */
  protected VideoSubListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  /**
   * Default-component overload; attachToRoot behaves as in LayoutInflater.inflate.
   */
  @NonNull
  public static VideoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding registered for that layout id.
    return ViewDataBinding.<VideoSubListFragmentBinding>inflateInternal(inflater, R.layout.video_sub_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment and layout params to the caller.
    return ViewDataBinding.<VideoSubListFragmentBinding>inflateInternal(inflater, R.layout.video_sub_list_fragment, null, false, component);
  }

  /**
   * Valid only on the root view of an inflated video_sub_list_fragment.
   */
  public static VideoSubListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSubListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast holds because the lookup is keyed by R.layout.video_sub_list_fragment.
    return (VideoSubListFragmentBinding)bind(component, view, R.layout.video_sub_list_fragment);
  }
}
