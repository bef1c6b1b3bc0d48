/*
 * Provides typed references to the reset image, loading layout, list and refresh container of
 * fragment_ball_game_hot, along with a click handler variable. Callers obtain it through the
 * static inflate and bind methods. These pass the layout resource to ViewDataBinding, which
 * creates the concrete binding and feeds the located views into the protected constructor. The
 * handler is held in a field and is set only through the abstract setClick.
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
 * Binding for fragment_ball_game_hot: ivReset, loadingLayout, recyclerView, smartRefreshLayout; variables click.
 */
public abstract class FragmentBallGameHotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivReset;

  @NonNull
  public final com.example.framework.widget.loading_layout.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected com.example.home.ui.sub_page.ball_game.BallGameHotFragment.ProxyClick mClick;

  /**
   * Stores each located view once. The fields are final, so a binding keeps the views it was built
   * with for its whole life.
   */
  protected FragmentBallGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivReset, com.example.framework.widget.loading_layout.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReset = ivReset;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Left to the implementation so it can mark the handler dirty and request a rebind as well as
   * store it.
   */
  public abstract void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameHotFragment.ProxyClick click);

  @Nullable
  public com.example.home.ui.sub_page.ball_game.BallGameHotFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBallGameHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameHotBinding>inflateInternal(inflater, R.layout.fragment_ball_game_hot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<FragmentBallGameHotBinding>inflateInternal(inflater, R.layout.fragment_ball_game_hot, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its existing binding or creates one.
   */
  public static FragmentBallGameHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBallGameHotBinding)bind(component, view, R.layout.fragment_ball_game_hot);
  }
}
