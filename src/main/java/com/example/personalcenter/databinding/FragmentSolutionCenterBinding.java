/*
 * Declares the solution-center layout binding. It exposes the tab strip and view pager found in
 * the layout and holds a bindable click handler whose setter the subclass supplies. The static
 * inflate and bind methods create or attach an instance for R.layout.fragment_solution_center. The
 * shorter forms pass the default binding component to the longer ones.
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

import com.example.personalcenter.R;
import com.example.personalcenter.ui.SolutionCenterFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSolutionCenterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpMain;

  @Bindable
  protected SolutionCenterFragment.ProxyClick mClick;

  protected FragmentSolutionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpMain = vpMain;
  }

  public abstract void setClick(@Nullable SolutionCenterFragment.ProxyClick Click);

  @Nullable
  public SolutionCenterFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSolutionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSolutionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSolutionCenterBinding>inflateInternal(inflater, R.layout.fragment_solution_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSolutionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSolutionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSolutionCenterBinding>inflateInternal(inflater, R.layout.fragment_solution_center, null, false, component);
  }

  public static FragmentSolutionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSolutionCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree using the given component; the cast holds only if view is the
    // root of this layout.
    return (FragmentSolutionCenterBinding)bind(component, view, R.layout.fragment_solution_center);
  }
}
