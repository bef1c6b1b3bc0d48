/*
 * Wraps the exponent_v2_fragment layout, exposing one view, an OperationView, and no bindable
 * variables. The inflate and bind overloads go to ViewDataBinding with this layout's resource ID.
 * They use the default component unless one is given.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.operation_view.OperationView;

public abstract class ExponentV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final OperationView mOperationView;

  /**
   * The OperationView reference is set here once and stays fixed for the binding's lifetime.
   */
  protected ExponentV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OperationView mOperationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOperationView = mOperationView;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ExponentV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExponentV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExponentV2FragmentBinding>inflateInternal(inflater, R.layout.exponent_v2_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, leaving placement of the root to the caller.
   */
  @NonNull
  public static ExponentV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExponentV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExponentV2FragmentBinding>inflateInternal(inflater, R.layout.exponent_v2_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from exponent_v2_fragment instead of inflating a new one.
   */
  public static ExponentV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExponentV2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExponentV2FragmentBinding)bind(component, view, R.layout.exponent_v2_fragment);
  }
}
