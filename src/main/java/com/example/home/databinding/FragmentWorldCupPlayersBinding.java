/*
 * Gives typed access to the two RecyclerViews of R.layout.fragment_world_cup_players, along with
 * static factories that inflate or bind that layout. Each factory hands the layout id and the
 * default or given component to ViewDataBinding, and the library builds the concrete binding. Both
 * list fields are assigned in the constructor, so they are set before any caller sees the object.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.R;

public abstract class FragmentWorldCupPlayersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Stores the two lists exactly as they were located; nothing here configures them. Both have the
   * same type, so their order here decides which field gets which list.
   */
  protected FragmentWorldCupPlayersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPlayers, RecyclerView rvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayers = rvPlayers;
    this.rvTitle = rvTitle;
  }

  @NonNull
  public static FragmentWorldCupPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldCupPlayersBinding>inflateInternal(inflater, R.layout.fragment_world_cup_players, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorldCupPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which is the same as passing null and false to the four-argument
    // overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldCupPlayersBinding>inflateInternal(inflater, R.layout.fragment_world_cup_players, null, false, component);
  }

  public static FragmentWorldCupPlayersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorldCupPlayersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_world_cup_players layout.
    return (FragmentWorldCupPlayersBinding)bind(component, view, R.layout.fragment_world_cup_players);
  }
}
