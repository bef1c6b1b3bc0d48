/*
 * Holds final references to a FrameLayout and two RecyclerViews from
 * R.layout.fragment_world_cup_scoreboard, and supplies static factories for that layout. The
 * inflate overloads build a new view tree, while the bind overloads wrap an existing one. All of
 * them go through ViewDataBinding with the same layout id, and the resulting concrete binding is
 * returned as this abstract type.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.R;

public abstract class FragmentWorldCupScoreboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final RecyclerView rvMonthly;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * rvMonthly and rvTitle have the same type, so their positions here must match what the caller
   * passes. Swapping them would still compile and would quietly point each field at the other
   * list.
   */
  protected FragmentWorldCupScoreboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flWeb, RecyclerView rvMonthly, RecyclerView rvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWeb = flWeb;
    this.rvMonthly = rvMonthly;
    this.rvTitle = rvTitle;
  }

  @NonNull
  public static FragmentWorldCupScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root is used only for
    // layout params.
    return ViewDataBinding.<FragmentWorldCupScoreboardBinding>inflateInternal(inflater, R.layout.fragment_world_cup_scoreboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorldCupScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldCupScoreboardBinding>inflateInternal(inflater, R.layout.fragment_world_cup_scoreboard, null, false, component);
  }

  public static FragmentWorldCupScoreboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorldCupScoreboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view that is the root of an inflated fragment_world_cup_scoreboard layout.
    return (FragmentWorldCupScoreboardBinding)bind(component, view, R.layout.fragment_world_cup_scoreboard);
  }
}
