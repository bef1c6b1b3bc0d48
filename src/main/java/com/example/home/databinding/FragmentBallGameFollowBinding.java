/*
 * Gives typed access to the loading layout, list and refresh container of
 * fragment_ball_game_follow; the layout has no variables. The static inflate and bind methods hand
 * the layout resource to ViewDataBinding, which builds the concrete binding and passes the located
 * views into the protected constructor. Callers then use the public final fields directly.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

/**
 * Binding for fragment_ball_game_follow: loadingLayout, recyclerView, smartRefreshLayout.
 */
public abstract class FragmentBallGameFollowBinding extends ViewDataBinding {
  @NonNull
  public final com.example.framework.widget.loading_layout.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The concrete binding passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected FragmentBallGameFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.example.framework.widget.loading_layout.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentBallGameFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing a parent without attaching still lets the
    // inflater apply the parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameFollowBinding>inflateInternal(inflater, R.layout.fragment_ball_game_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentBallGameFollowBinding>inflateInternal(inflater, R.layout.fragment_ball_game_follow, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its existing binding or creates one.
   */
  public static FragmentBallGameFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBallGameFollowBinding)bind(component, view, R.layout.fragment_ball_game_follow);
  }
}
