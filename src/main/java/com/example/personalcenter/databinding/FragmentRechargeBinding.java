/*
 * Holds references to the eight id-bearing views of fragment_recharge and to the RechargeViewModel
 * and ProxyClick variables, and offers static factories that inflate or bind that layout. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * counterpart. The counterpart calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_recharge. The view fields are final and assigned once in the constructor,
 * while mViewModel and mClick change only through the subclass setters.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalcenter.R;
import com.example.personalcenter.ui.RechargeFragment;
import com.example.personalcenter.viewmodel.RechargeViewModel;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Exposes the id-bearing views of fragment_recharge (the amount grid, the pay-way list, the tip)
 * plus the viewModel and click variables. The setters are left to FragmentRechargeBindingImpl.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {
  /**
   * Marked NonNull, like every view field here, so fragment_recharge has to contain a view with
   * each of these ids.
   */
  @NonNull
  public final RConstraintLayout clView1;

  @NonNull
  public final RConstraintLayout clView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * rvPayType and rvRecharge are two separate lists, so any adapter setup has to pick the one it
   * means by name.
   */
  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvTip;

  /**
   * Null until setViewModel runs; getViewModel returns the field as is.
   */
  @Bindable
  protected RechargeViewModel mViewModel;

  /**
   * Null until setClick runs; getClick returns it unchanged.
   */
  @Bindable
  protected RechargeFragment.ProxyClick mClick;

  /**
   * Subclasses pass the views in this exact order: clView1, clView2, imageView1, imageView2,
   * rvPayType, rvRecharge, textView1, tvTip. Passing them out of order would assign views to the
   * wrong fields.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clView1, RConstraintLayout clView2, ImageView imageView1,
      ImageView imageView2, RecyclerView rvPayType, RecyclerView rvRecharge, TextView textView1,
      TextView tvTip) {
    // _localFieldCount sizes the base class's table of observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.clView1 = clView1;
    this.clView2 = clView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.rvPayType = rvPayType;
    this.rvRecharge = rvRecharge;
    this.textView1 = textView1;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable RechargeFragment.ProxyClick click);

  @Nullable
  public RechargeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_recharge into root, and attachToRoot decides whether the new view is added
    // to root or only takes its layout params.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_recharge; returns its binding cast to this type.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
