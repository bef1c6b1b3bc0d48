/*
 * Abstract binding for fragment_ball_game_list that holds the four views with ids as final fields,
 * plus the click handler variable, and offers static ways to get an instance. Every inflate
 * overload ends in inflateInternal with this layout id, using the default DataBindingComponent
 * unless one is passed. bind wraps a view tree that is already inflated. Subclasses supply
 * setClick, and getClick only returns what they store in mClick.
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
 * Binding for fragment_ball_game_list: ivReset, loadingLayout, recyclerView, smartRefreshLayout; variables click.
 */
public abstract class FragmentBallGameListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivReset;

  @NonNull
  public final com.example.framework.widget.loading_layout.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick mClick;

  protected FragmentBallGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivReset, com.example.framework.widget.loading_layout.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    // The local field count tells the base class how many observable fields it will watch;
    // FragmentBallGameListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReset = ivReset;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick click);

  @Nullable
  public com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick getClick() {
    // Returns null until a handler has been stored.
    return mClick;
  }

  @NonNull
  public static FragmentBallGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameListBinding>inflateInternal(inflater, R.layout.fragment_ball_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view is not
    // attached, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameListBinding>inflateInternal(inflater, R.layout.fragment_ball_game_list, null, false, component);
  }

  public static FragmentBallGameListBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_ball_game_list, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBallGameListBinding)bind(component, view, R.layout.fragment_ball_game_list);
  }
}
