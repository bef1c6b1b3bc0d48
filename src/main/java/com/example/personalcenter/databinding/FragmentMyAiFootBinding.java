/*
 * Binding for the fragment_my_ai_foot layout, holding its recycler view and swipe-refresh layout
 * and declaring no variables. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default one.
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

public abstract class FragmentMyAiFootBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * _localFieldCount is the number of observable-field slots the subclass will register.
   */
  protected FragmentMyAiFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentMyAiFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAiFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAiFootBinding>inflateInternal(inflater, R.layout.fragment_my_ai_foot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAiFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAiFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentMyAiFootBinding>inflateInternal(inflater, R.layout.fragment_my_ai_foot, null, false, component);
  }

  public static FragmentMyAiFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAiFootBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast expects a view inflated from fragment_my_ai_foot.
    return (FragmentMyAiFootBinding)bind(component, view, R.layout.fragment_my_ai_foot);
  }
}
