/*
 * Declares the binding type for the wallet fragment layout. It holds public references to a
 * guideline, the back and coin images, the coin background container, the status bar, the tab
 * layout, two text views and the view pager, plus the bindable view-model and click-handler
 * variables. The constructor stores the views passed in by a subclass, and the subclass also
 * supplies setViewModel and setClick. Every static inflate and bind overload ends in
 * R.layout.fragment_my_wallet, and the shorter forms supply DataBindingUtil's default component.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.MyWalletFragment;
import com.example.personalcenter.viewmodel.MyWalletViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  /**
   * This is a ConstraintLayout, not an image view, so callers get container methods only.
   */
  @NonNull
  public final ConstraintLayout ivCoinbg;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTodayEarning1;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Both variables start null and change only through the subclass setters.
   */
  @Bindable
  protected MyWalletViewModel mViewModel;

  @Bindable
  protected MyWalletFragment.ProxyClick mClick;

  /**
   * The view arguments must arrive in the order the subclass reads them from its bindings array.
   * Each is kept as a final field for the life of the binding.
   */
  protected FragmentMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, ImageView ivBack, ImageView ivCoin, ConstraintLayout ivCoinbg,
      StatusBarView statusBarView, TabLayout tabLayout, TextView tvCoin, TextView tvTodayEarning1,
      ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivCoinbg = ivCoinbg;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvCoin = tvCoin;
    this.tvTodayEarning1 = tvTodayEarning1;
    this.vpMain = vpMain;
  }

  public abstract void setViewModel(@Nullable MyWalletViewModel viewModel);

  @Nullable
  public MyWalletViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable MyWalletFragment.ProxyClick click);

  @Nullable
  public MyWalletFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated forms
   * delegate here with the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, null, false, component);
  }

  /**
   * Wraps an existing view tree; the cast holds only if the tree was inflated from
   * fragment_my_wallet.
   */
  public static FragmentMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyWalletBinding)bind(component, view, R.layout.fragment_my_wallet);
  }
}
