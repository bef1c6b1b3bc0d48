/*
 * Declares the recharge-amount item binding, which exposes a frame container and two amount labels
 * from the item layout. It has no variables or listeners, so it only maps views. The static
 * inflate methods build the item from R.layout.item_recharge_amount, and bind attaches to an
 * already inflated view tree. The shorter forms pass the default binding component to the longer
 * ones.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;

public abstract class ItemRechargeAmountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount1;

  /**
   * The frame and both labels are found by the concrete subclass and only stored here;
   * _localFieldCount goes to the base class.
   */
  protected ItemRechargeAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, TextView tvAmount, TextView tvAmount1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the item
    // view.
    return ViewDataBinding.<ItemRechargeAmountBinding>inflateInternal(inflater, R.layout.item_recharge_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item has no parent layout parameters until it is added.
    return ViewDataBinding.<ItemRechargeAmountBinding>inflateInternal(inflater, R.layout.item_recharge_amount, null, false, component);
  }

  public static ItemRechargeAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of the recharge-amount item layout.
    return (ItemRechargeAmountBinding)bind(component, view, R.layout.item_recharge_amount);
  }
}
