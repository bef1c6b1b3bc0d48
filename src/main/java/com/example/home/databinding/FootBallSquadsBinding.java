/*
 * Base type for the football squads layout binding. It exposes fourteen id'd panels, grids and
 * frames as public final fields, holds the bindable view model field, and offers static inflate
 * and bind entry points that all resolve to R.layout.foot_ball_squads. A concrete subclass finds
 * and casts the views, passes them to the protected constructor, and implements setMViewModel.
 * getMViewModel returns whatever that setter last stored, or null before it runs.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.squads.football_squads.FootBallSquadsViewMode;
import com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.ZLinePlaceView;
import com.example.home.widget.ScrollListView;

public abstract class FootBallSquadsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bootPanel;

  @NonNull
  public final LinearLayout headPanel;

  @NonNull
  public final ScrollListView homeFirstXGrid;

  @NonNull
  public final ScrollListView homeTiBuXGrid;

  @NonNull
  public final LinearLayout injuryInfoPanel;

  @NonNull
  public final FrameLayout mArrays;

  @NonNull
  public final ScrollListView mHomeInjuryInfoXGrid;

  @NonNull
  public final FrameLayout mLists;

  @NonNull
  public final LinearLayout mPanel;

  @NonNull
  public final ScrollListView mWayInjuryInfoXGrid;

  @NonNull
  public final ZLinePlaceView mZLinePlaceView;

  @NonNull
  public final LinearLayout tiBuPanel;

  @NonNull
  public final ScrollListView wayFirstXGrid;

  @NonNull
  public final ScrollListView wayTiBuXGrid;

  @Bindable
  protected FootBallSquadsViewMode mMViewModel;

  /**
   * Views arrive already found and cast by the subclass, in the parameter order shown.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FootBallSquadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bootPanel, LinearLayout headPanel, ScrollListView homeFirstXGrid,
      ScrollListView homeTiBuXGrid, LinearLayout injuryInfoPanel, FrameLayout mArrays,
      ScrollListView mHomeInjuryInfoXGrid, FrameLayout mLists, LinearLayout mPanel,
      ScrollListView mWayInjuryInfoXGrid, ZLinePlaceView mZLinePlaceView, LinearLayout tiBuPanel,
      ScrollListView wayFirstXGrid, ScrollListView wayTiBuXGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bootPanel = bootPanel;
    this.headPanel = headPanel;
    this.homeFirstXGrid = homeFirstXGrid;
    this.homeTiBuXGrid = homeTiBuXGrid;
    this.injuryInfoPanel = injuryInfoPanel;
    this.mArrays = mArrays;
    this.mHomeInjuryInfoXGrid = mHomeInjuryInfoXGrid;
    this.mLists = mLists;
    this.mPanel = mPanel;
    this.mWayInjuryInfoXGrid = mWayInjuryInfoXGrid;
    this.mZLinePlaceView = mZLinePlaceView;
    this.tiBuPanel = tiBuPanel;
    this.wayFirstXGrid = wayFirstXGrid;
    this.wayTiBuXGrid = wayTiBuXGrid;
  }

  public abstract void setMViewModel(@Nullable FootBallSquadsViewMode mViewModel);

  @Nullable
  public FootBallSquadsViewMode getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static FootBallSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. By the standard LayoutInflater rule, attachToRoot true
    // adds the inflated layout to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootBallSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so all of them produce a binding
    // for foot_ball_squads.
    return ViewDataBinding.<FootBallSquadsBinding>inflateInternal(inflater, R.layout.foot_ball_squads, root, attachToRoot, component);
  }

  @NonNull
  public static FootBallSquadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootBallSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FootBallSquadsBinding>inflateInternal(inflater, R.layout.foot_ball_squads, null, false, component);
  }

  public static FootBallSquadsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FootBallSquadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from foot_ball_squads.
    return (FootBallSquadsBinding)bind(component, view, R.layout.foot_ball_squads);
  }
}
