/*
 * Abstract binding for the fragment_my_ai layout. It holds the status bar, swipe-refresh layout
 * and recycler view found in that layout, plus two bindable variables: a MyAiViewModel and a
 * MyAiFragment.ProxyClick. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, and the overloads without a component fill in DataBindingUtil's default one.
 * The setters are left to a subclass.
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

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.MyAiFragment;
import com.example.personalcenter.viewmodel.MyAiViewModel;

public abstract class FragmentMyAiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  protected MyAiViewModel mViewModel;

  @Bindable
  protected MyAiFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable-field slots the subclass will register.
   */
  protected FragmentMyAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, StatusBarView statusBarView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable MyAiViewModel viewModel);

  @Nullable
  public MyAiViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable MyAiFragment.ProxyClick click);

  @Nullable
  public MyAiFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMyAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAiBinding>inflateInternal(inflater, R.layout.fragment_my_ai, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentMyAiBinding>inflateInternal(inflater, R.layout.fragment_my_ai, null, false, component);
  }

  public static FragmentMyAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one; the cast expects a view
    // inflated from fragment_my_ai.
    return (FragmentMyAiBinding)bind(component, view, R.layout.fragment_my_ai);
  }
}
