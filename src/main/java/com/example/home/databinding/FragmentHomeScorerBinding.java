/*
 * Binding for the home scorer fragment layout, exposing two RecyclerViews, one for players and one
 * for titles. The static inflate overloads build R.layout.fragment_home_scorer, and bind wraps a
 * view already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated ones that call into ViewDataBinding.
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

public abstract class FragmentHomeScorerBinding extends ViewDataBinding {

  public final RecyclerView rvPlayers;

  public final RecyclerView rvTitle;

  @SuppressWarnings("unchecked")
  protected FragmentHomeScorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlayers, RecyclerView rvTitle) {
    // The field count goes to the base class; both lists are then kept as public final references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayers = rvPlayers;
    this.rvTitle = rvTitle;
  }

  @NonNull
  public static FragmentHomeScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScorerBinding>inflateInternal(inflater, R.layout.fragment_home_scorer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<FragmentHomeScorerBinding>inflateInternal(inflater, R.layout.fragment_home_scorer, null, false, component);
  }

  public static FragmentHomeScorerBinding bind(@NonNull View view) {
    // Supplies the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScorerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the fragment_home_scorer layout id and casts the base-class result to this type.
    return (FragmentHomeScorerBinding)bind(component, view, R.layout.fragment_home_scorer);
  }
}
