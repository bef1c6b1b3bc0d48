/*
 * Exposes the radio group, four radio buttons and view pager of fragment_ball_game_football, plus
 * a click handler variable. Construction goes through the static inflate and bind methods, which
 * let ViewDataBinding create the concrete binding and pass the located views to the protected
 * constructor. The handler is stored here but changed only through the abstract setClick, so the
 * subclass can flag the change and request a rebind.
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
 * Binding for fragment_ball_game_football: rGTitle, rbAll, rbCompetitive, rbNorthSingle, rvOutcomeField, vpMain; variables click.
 */
public abstract class FragmentBallGameFootballBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup rGTitle;

  @NonNull
  public final android.widget.RadioButton rbAll;

  @NonNull
  public final android.widget.RadioButton rbCompetitive;

  @NonNull
  public final android.widget.RadioButton rbNorthSingle;

  @NonNull
  public final android.widget.RadioButton rvOutcomeField;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpMain;

  @Bindable
  protected com.example.home.ui.sub_page.ball_game.BallGameFootballFragment.ProxyClick mClick;

  /**
   * Stores each located view once. The fields are final, so a binding always refers to the views
   * it was built with.
   */
  protected FragmentBallGameFootballBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup rGTitle, android.widget.RadioButton rbAll, android.widget.RadioButton rbCompetitive, android.widget.RadioButton rbNorthSingle, android.widget.RadioButton rvOutcomeField, androidx.viewpager.widget.ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rGTitle = rGTitle;
    this.rbAll = rbAll;
    this.rbCompetitive = rbCompetitive;
    this.rbNorthSingle = rbNorthSingle;
    this.rvOutcomeField = rvOutcomeField;
    this.vpMain = vpMain;
  }

  /**
   * Implemented in the subclass, which updates the field, marks it dirty, notifies listeners of
   * BR.click and requests a rebind.
   */
  public abstract void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameFootballFragment.ProxyClick click);

  @Nullable
  public com.example.home.ui.sub_page.ball_game.BallGameFootballFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBallGameFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameFootballBinding>inflateInternal(inflater, R.layout.fragment_ball_game_football, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentBallGameFootballBinding>inflateInternal(inflater, R.layout.fragment_ball_game_football, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its existing binding or creates one.
   */
  public static FragmentBallGameFootballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameFootballBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBallGameFootballBinding)bind(component, view, R.layout.fragment_ball_game_football);
  }
}
