/*
 * Declares the binding for the fragment_setting layout: it holds the status bar and switch button
 * views and three bindable variables (isTest string, SettingViewModel, SettingFragment.ProxyClick)
 * whose setters a concrete subclass implements. Static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_setting, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.SettingFragment;
import com.example.personalcenter.viewmodel.SettingViewModel;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final SwitchButton switchBtn;

  @Bindable
  protected String mIsTest;

  @Bindable
  protected SettingViewModel mViewModel;

  @Bindable
  protected SettingFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks, passed
   * through to ViewDataBinding.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView, SwitchButton switchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.switchBtn = switchBtn;
  }

  public abstract void setIsTest(@Nullable String isTest);

  @Nullable
  public String getIsTest() {
    return mIsTest;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable SettingFragment.ProxyClick click);

  @Nullable
  public SettingFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was inflated from fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
