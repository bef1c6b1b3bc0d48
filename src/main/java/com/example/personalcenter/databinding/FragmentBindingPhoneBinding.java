/*
 * Abstract binding for the fragment_binding_phone layout: it exposes the status bar view, holds
 * the view-model and click variables that a subclass sets through the abstract setters, and offers
 * static inflate and bind factories that all end in ViewDataBinding's inflateInternal or bind with
 * this layout id.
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
import com.example.personalcenter.ui.BindingPhoneFragment;
import com.example.personalcenter.viewmodel.BindingPhoneViewModel;

public abstract class FragmentBindingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView statusBarView;

  @Bindable
  protected BindingPhoneViewModel mViewModel;

  @Bindable
  protected BindingPhoneFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the superclass how many observable registration slots the subclass will
   * use.
   */
  protected FragmentBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
  }

  public abstract void setViewModel(@Nullable BindingPhoneViewModel viewModel);

  @Nullable
  public BindingPhoneViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable BindingPhoneFragment.ProxyClick click);

  @Nullable
  public BindingPhoneFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the overload below takes an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingPhoneBinding>inflateInternal(inflater, R.layout.fragment_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a container are not
    // applied.
    return ViewDataBinding.<FragmentBindingPhoneBinding>inflateInternal(inflater, R.layout.fragment_binding_phone, null, false, component);
  }

  @NonNull
  public static FragmentBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_binding_phone layout, or the cast to this type
    // fails.
    return (FragmentBindingPhoneBinding)bind(component, view, R.layout.fragment_binding_phone);
  }
}
