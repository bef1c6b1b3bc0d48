/*
 * Declares the typed views and the click-handler variable for the fragment_ball_game_basketball
 * layout: a reset image, a loading layout, a list and a pull-to-refresh container. The handler is
 * kept in mClick and read through getClick, while setClick is left to a subclass. Instances come
 * from the inflate overloads, which all call inflateInternal with this layout, or from bind on a
 * view already inflated from it.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.BallGameBasketballFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBallGameBasketballBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * May be null; it stays null until setClick is called.
   */
  @Bindable
  protected BallGameBasketballFragment.ProxyClick mClick;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it. The four views are stored as given and are final.
   */
  protected FragmentBallGameBasketballBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReset, LoadingLayout loadingLayout,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReset = ivReset;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setClick(@Nullable BallGameBasketballFragment.ProxyClick click);

  @Nullable
  public BallGameBasketballFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBallGameBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameBasketballBinding>inflateInternal(inflater, R.layout.fragment_ball_game_basketball, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentBallGameBasketballBinding>inflateInternal(inflater, R.layout.fragment_ball_game_basketball, null, false, component);
  }

  public static FragmentBallGameBasketballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameBasketballBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding is built, so the view must come from this
    // layout.
    return (FragmentBallGameBasketballBinding)bind(component, view, R.layout.fragment_ball_game_basketball);
  }
}
