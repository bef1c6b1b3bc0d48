/*
 * Declares typed views and two bindable variables for the fragment_ball_game layout. The views are
 * a linear layout, an avatar image, a status bar view, a tab row and a ViewPager; the variables
 * are a BallGameViewModel and a click handler. Getters read the protected fields, while the
 * setters are abstract and left to a subclass. Instances come from inflate, which builds the view
 * tree from R.layout.fragment_ball_game, or from bind on a view already inflated from it.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.arouter.widget.StatusBarView;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.BallGameFragment;
import com.example.home.viewmodel.BallGameViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBallGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ShapeableImageView mUserAvatar;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Null until setViewModel runs; getViewModel returns the field as stored.
   */
  @Bindable
  protected BallGameViewModel mViewModel;

  @Bindable
  protected BallGameFragment.ProxyClick mClick;

  /**
   * The five views are stored as given in final fields, so each binding keeps the same views for
   * its whole life.
   */
  protected FragmentBallGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, ShapeableImageView mUserAvatar, StatusBarView statusBarView,
      TabLayout tlTitle, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.mUserAvatar = mUserAvatar;
    this.statusBarView = statusBarView;
    this.tlTitle = tlTitle;
    this.vpMain = vpMain;
  }

  public abstract void setViewModel(@Nullable BallGameViewModel viewModel);

  @Nullable
  public BallGameViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable BallGameFragment.ProxyClick click);

  @Nullable
  public BallGameFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameBinding>inflateInternal(inflater, R.layout.fragment_ball_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params are applied, and the caller attaches
    // the view.
    return ViewDataBinding.<FragmentBallGameBinding>inflateInternal(inflater, R.layout.fragment_ball_game, null, false, component);
  }

  public static FragmentBallGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for this view.
    return (FragmentBallGameBinding)bind(component, view, R.layout.fragment_ball_game);
  }
}
