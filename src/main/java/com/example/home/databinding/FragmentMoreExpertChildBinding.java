/*
 * Gives typed access to the four id-bearing views of the fragment_more_expert_child layout: a
 * loading layout, a recycler view, a swipe-to-refresh container and a tab layout. No bindable
 * variable is declared, so an instance only exposes these view references after inflate or bind
 * has built or wrapped the view tree. The factories come in pairs: the short forms pass the
 * default binding component to the deprecated long forms. The inflate form without a parent never
 * attaches the root.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMoreExpertChildBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tlTitle;

  /**
   * Parameters follow alphabetical field order rather than layout order. The subclass must cast
   * each view from its own slot of the bindings array into the matching position.
   */
  protected FragmentMoreExpertChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout, TabLayout tlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tlTitle = tlTitle;
  }

  @NonNull
  public static FragmentMoreExpertChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExpertChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreExpertChildBinding>inflateInternal(inflater, R.layout.fragment_more_expert_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreExpertChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExpertChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the returned root is detached and has no parent
    // layout params, so the caller must add it to a container.
    return ViewDataBinding.<FragmentMoreExpertChildBinding>inflateInternal(inflater, R.layout.fragment_more_expert_child, null, false, component);
  }

  public static FragmentMoreExpertChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreExpertChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that layout id producing this class's subclass when bind wraps an
    // existing view.
    return (FragmentMoreExpertChildBinding)bind(component, view, R.layout.fragment_more_expert_child);
  }
}
