/*
 * Exposes the tab strip and the pager of R.layout.fragment_world_cup_all_list as typed final
 * fields, and provides the static inflate and bind entry points for that layout. All four inflate
 * overloads and both bind overloads end in ViewDataBinding calls keyed by the same layout id, and
 * the library returns the concrete subclass. This class only stores the views it is handed.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.home.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentWorldCupAllListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Both views are taken as found in the inflated tree and are kept for the life of the binding.
   * The count is passed to ViewDataBinding unchanged.
   */
  protected FragmentWorldCupAllListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlTitle, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTitle = tlTitle;
    this.vpMain = vpMain;
  }

  @NonNull
  public static FragmentWorldCupAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<FragmentWorldCupAllListBinding>inflateInternal(inflater, R.layout.fragment_world_cup_all_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorldCupAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldCupAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldCupAllListBinding>inflateInternal(inflater, R.layout.fragment_world_cup_all_list, null, false, component);
  }

  public static FragmentWorldCupAllListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. It must be the root of this layout for the cast in
    // the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorldCupAllListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWorldCupAllListBinding)bind(component, view, R.layout.fragment_world_cup_all_list);
  }
}
