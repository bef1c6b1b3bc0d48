/*
 * Declares the binding type for the share fragment layout. It exposes the status bar, tab layout
 * and view pager from that layout, holds the bindable view-model and click-handler variables, and
 * offers static factories. Every inflate and bind overload resolves to R.layout.fragment_my_share
 * through ViewDataBinding, and the forms without a component argument pass DataBindingUtil's
 * default component. Subclasses supply setViewModel and setClick.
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
import com.example.personalcenter.ui.MyShareFragment;
import com.example.personalcenter.viewmodel.MyShareViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyShareBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Stored by the subclass setters and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected MyShareViewModel mViewModel;

  /**
   * Click handler stored by setClick and returned by getClick; it is null until set.
   */
  @Bindable
  protected MyShareFragment.ProxyClick mClick;

  protected FragmentMyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView, TabLayout tabLayout, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.vpMain = vpMain;
  }

  public abstract void setViewModel(@Nullable MyShareViewModel viewModel);

  @Nullable
  public MyShareViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable MyShareFragment.ProxyClick click);

  @Nullable
  public MyShareFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates under root; when attachToRoot is false, the parent only supplies layout params.
   */
  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShareBinding>inflateInternal(inflater, R.layout.fragment_my_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShareBinding>inflateInternal(inflater, R.layout.fragment_my_share, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes the view was inflated from fragment_my_share.
   */
  public static FragmentMyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyShareBinding)bind(component, view, R.layout.fragment_my_share);
  }
}
