/*
 * Holds typed references to the three id-bearing views of fragment_publish_pre_order_list and the
 * two bindable variables, and supplies static factories that inflate or bind that layout. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_publish_pre_order_list. The view fields are final and set once in the
 * constructor; mViewModel and mClick change only through the subclass setters.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.PublishPreOrderListFragment;
import com.example.personalcenter.viewmodel.PublishPreOrderListViewModel;

/**
 * Exposes the pre-order pool list of fragment_publish_pre_order_list (refresh layout, list and
 * loading layout) plus the viewModel and click variables; the setters are left to the Impl.
 */
public abstract class FragmentPublishPreOrderListBinding extends ViewDataBinding {
  /**
   * Set once from the view array the subclass passes in; marked NonNull, so the layout has to
   * contain this view.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvPreOrder;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Null until setViewModel runs; getViewModel hands the field back as is.
   */
  @Bindable
  protected PublishPreOrderListViewModel mViewModel;

  /**
   * Null until setClick runs; getClick returns it unchanged.
   */
  @Bindable
  protected PublishPreOrderListFragment.ProxyClick mClick;

  /**
   * _localFieldCount sizes the base class's table of observable slots; the subclass passes 4, one
   * per view model field it watches.
   */
  protected FragmentPublishPreOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView rvPreOrder,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.rvPreOrder = rvPreOrder;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable PublishPreOrderListViewModel viewModel);

  @Nullable
  public PublishPreOrderListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable PublishPreOrderListFragment.ProxyClick click);

  @Nullable
  public PublishPreOrderListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPublishPreOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishPreOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, and attachToRoot decides whether the new view is added to
    // root or only takes its layout params.
    return ViewDataBinding.<FragmentPublishPreOrderListBinding>inflateInternal(inflater, R.layout.fragment_publish_pre_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishPreOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishPreOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentPublishPreOrderListBinding>inflateInternal(inflater, R.layout.fragment_publish_pre_order_list, null, false, component);
  }

  public static FragmentPublishPreOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishPreOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; returns the binding that wraps it, cast to
    // this type.
    return (FragmentPublishPreOrderListBinding)bind(component, view, R.layout.fragment_publish_pre_order_list);
  }
}
