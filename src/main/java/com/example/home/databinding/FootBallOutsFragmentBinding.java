/*
 * Gives typed access to the four custom views of the foot_ball_outs_fragment layout:
 * MatchOutsBestPlayer, HeartbeatChart, MatchNews and MatchOutsDynamic. No bindable variables are
 * declared, so callers hand data to these views themselves. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view.
 * Both use the default binding component unless one is passed.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.HeartbeatChart;
import com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.MatchNews;
import com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.MatchOutsBestPlayer;
import com.example.home.ui.sub_page.ball_game.match_outs.football.widgets.MatchOutsDynamic;

public abstract class FootBallOutsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MatchOutsBestPlayer mBestPlayer;

  @NonNull
  public final HeartbeatChart mHeartbeatChart;

  @NonNull
  public final MatchNews mMatchNews;

  @NonNull
  public final MatchOutsDynamic mMatchOutsDynamic;

  /**
   * Each view reference is assigned once from the views passed in.
   */
  protected FootBallOutsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MatchOutsBestPlayer mBestPlayer, HeartbeatChart mHeartbeatChart, MatchNews mMatchNews,
      MatchOutsDynamic mMatchOutsDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBestPlayer = mBestPlayer;
    this.mHeartbeatChart = mHeartbeatChart;
    this.mMatchNews = mMatchNews;
    this.mMatchOutsDynamic = mMatchOutsDynamic;
  }

  /**
   * root may be null. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FootBallOutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It passes the explicit component along with
   * R.layout.foot_ball_outs_fragment.
   */
  @NonNull
  @Deprecated
  public static FootBallOutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FootBallOutsFragmentBinding>inflateInternal(inflater, R.layout.foot_ball_outs_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must place the returned root.
   */
  @NonNull
  public static FootBallOutsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootBallOutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FootBallOutsFragmentBinding>inflateInternal(inflater, R.layout.foot_ball_outs_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from foot_ball_outs_fragment.
   */
  public static FootBallOutsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FootBallOutsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FootBallOutsFragmentBinding)bind(component, view, R.layout.foot_ball_outs_fragment);
  }
}
