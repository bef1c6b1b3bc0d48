/*
 * Binding for the home scoreboard fragment layout, holding two RecyclerViews, one for monthly rows
 * and one for titles. Instances come from the static inflate overloads, which build
 * R.layout.fragment_home_scoreboard, or from bind on a view already inflated from that layout.
 * Every overload lacking a component argument fills in DataBindingUtil's default component and
 * forwards to the deprecated one.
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

public abstract class FragmentHomeScoreboardBinding extends ViewDataBinding {

  public final RecyclerView rvMonthly;

  public final RecyclerView rvTitle;

  @SuppressWarnings("unchecked")
  protected FragmentHomeScoreboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMonthly, RecyclerView rvTitle) {
    // The base class receives the field count; the two lists are stored as public final
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMonthly = rvMonthly;
    this.rvTitle = rvTitle;
  }

  @NonNull
  public static FragmentHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScoreboardBinding>inflateInternal(inflater, R.layout.fragment_home_scoreboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned unattached for the caller to
    // place.
    return ViewDataBinding.<FragmentHomeScoreboardBinding>inflateInternal(inflater, R.layout.fragment_home_scoreboard, null, false, component);
  }

  public static FragmentHomeScoreboardBinding bind(@NonNull View view) {
    // Supplies the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScoreboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the fragment_home_scoreboard layout id and casts the result to this type.
    return (FragmentHomeScoreboardBinding)bind(component, view, R.layout.fragment_home_scoreboard);
  }
}
