/*
 * Holds the filter layout's tab bar and pager as public fields, and the view model and click
 * handler as @Bindable properties that subclasses set through the two abstract setters. The static
 * inflate and bind methods without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding to inflate R.layout.fragment_ball_game_filter or to bind an existing view.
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
 * Binding for fragment_ball_game_filter: tlTitle, vpMain; variables viewModel, click.
 */
public abstract class FragmentBallGameFilterBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tlTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpMain;

  @Bindable
  protected com.example.home.viewmodel.BallGameFilterViewModel mViewModel;

  /**
   * mClick is read at tap time by the subclass's click callbacks, so it may be set after the views
   * are bound.
   */
  @Bindable
  protected com.example.home.ui.sub_page.ball_game.BallGameFilterFragment.ProxyClick mClick;

  protected FragmentBallGameFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tlTitle, androidx.viewpager.widget.ViewPager vpMain) {
    // The subclass passes 1 as the local field count, for its one observed view-model value.
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTitle = tlTitle;
    this.vpMain = vpMain;
  }

  public abstract void setViewModel(@Nullable com.example.home.viewmodel.BallGameFilterViewModel viewModel);

  @Nullable
  public com.example.home.viewmodel.BallGameFilterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameFilterFragment.ProxyClick click);

  @Nullable
  public com.example.home.ui.sub_page.ball_game.BallGameFilterFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBallGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates using the given parent's layout parameters and attaches only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentBallGameFilterBinding>inflateInternal(inflater, R.layout.fragment_ball_game_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root with no parent.
    return ViewDataBinding.<FragmentBallGameFilterBinding>inflateInternal(inflater, R.layout.fragment_ball_game_filter, null, false, component);
  }

  public static FragmentBallGameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_ball_game_filter and casts the base result to
    // this type.
    return (FragmentBallGameFilterBinding)bind(component, view, R.layout.fragment_ball_game_filter);
  }
}
