/*
 * Binds the fragment_my_footprint layout to typed fields for a status bar view, a TabLayout and a
 * ViewPager, and carries two bindable variables: a MyFootprintViewModel and a
 * MyFootprintFragment.ProxyClick. The variables are written through abstract setters, so the
 * concrete binding class controls how a new value is stored and refreshed, while the getters here
 * only read the protected fields. The inflate and bind overloads all resolve fragment_my_footprint
 * through ViewDataBinding, and those without a component add
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.MyFootprintFragment;
import com.example.personalcenter.viewmodel.MyFootprintViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyFootprintBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Final and set in the constructor; it is the ViewPager paired with tabLayout in the same
   * layout.
   */
  @NonNull
  public final ViewPager vpMain;

  @Bindable
  protected MyFootprintViewModel mViewModel;

  /**
   * Holds the click handler object given to the layout; it is null until setClick stores one.
   */
  @Bindable
  protected MyFootprintFragment.ProxyClick mClick;

  protected FragmentMyFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView, TabLayout tabLayout, ViewPager vpMain) {
    // The superclass call comes first so the root and observed-field count are registered before
    // the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.vpMain = vpMain;
  }

  /**
   * Abstract, so the concrete binding class decides how the value reaches mViewModel and when the
   * views are refreshed.
   */
  public abstract void setViewModel(@Nullable MyFootprintViewModel viewModel);

  @Nullable
  public MyFootprintViewModel getViewModel() {
    // Returns the stored field directly, which is null if no view model has been set.
    return mViewModel;
  }

  /**
   * The concrete binding class implements this; the value it receives may be null.
   */
  public abstract void setClick(@Nullable MyFootprintFragment.ProxyClick click);

  @Nullable
  public MyFootprintFragment.ProxyClick getClick() {
    // Returns mClick as stored, so callers must allow for null before a handler is set.
    return mClick;
  }

  @NonNull
  public static FragmentMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only takes layout parameters from
    // root.
    return ViewDataBinding.<FragmentMyFootprintBinding>inflateInternal(inflater, R.layout.fragment_my_footprint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentMyFootprintBinding>inflateInternal(inflater, R.layout.fragment_my_footprint, null, false, component);
  }

  /**
   * Wraps an existing view; viewModel and click must still be set through their setters.
   */
  public static FragmentMyFootprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFootprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_my_footprint.
    return (FragmentMyFootprintBinding)bind(component, view, R.layout.fragment_my_footprint);
  }
}
