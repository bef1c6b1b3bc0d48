/*
 * Declares the friends-share screen's binding: final references to nineteen views, two bindable
 * variables (a click handler and a view model), and static inflate and bind factories for
 * R.layout.fragment_friends_share. The getters return the protected fields directly. The abstract
 * setters leave it to the implementing class whether a new value schedules a rebind. Factory
 * overloads without a component pass the default component to the ones that take one.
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

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.FriendsShareFragment;
import com.example.personalcenter.viewmodel.FriendsShareViewModel;

public abstract class FragmentFriendsShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icQQ;

  @NonNull
  public final ImageView icWb;

  @NonNull
  public final ImageView icWx;

  @NonNull
  public final ImageView icWx1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTxt2;

  @NonNull
  public final ImageView ivTxt3;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textVIew3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWx1;

  @NonNull
  public final View view1;

  @Bindable
  protected FriendsShareFragment.ProxyClick mClick;

  /**
   * Returned by getViewmodel and assigned only through the abstract setViewmodel.
   */
  @Bindable
  protected FriendsShareViewModel mViewmodel;

  /**
   * Views arrive in this exact parameter order. Many share a type, so a swapped argument would
   * still compile but bind the wrong view.
   */
  protected FragmentFriendsShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icQQ, ImageView icWb, ImageView icWx, ImageView icWx1,
      ImageView imageView, ImageView ivBack, ImageView ivTop, ImageView ivTxt2, ImageView ivTxt3,
      StatusBarView statusBarView, TextView textVIew3, TextView textView1, TextView textView2,
      TextView textView4, TextView tvQQ, TextView tvWb, TextView tvWx, TextView tvWx1, View view1) {
    // Passes the observable-field count up; the implementing binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icQQ = icQQ;
    this.icWb = icWb;
    this.icWx = icWx;
    this.icWx1 = icWx1;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.ivTxt2 = ivTxt2;
    this.ivTxt3 = ivTxt3;
    this.statusBarView = statusBarView;
    this.textVIew3 = textVIew3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvQQ = tvQQ;
    this.tvWb = tvWb;
    this.tvWx = tvWx;
    this.tvWx1 = tvWx1;
    this.view1 = view1;
  }

  /**
   * Returns the last stored view model, or null before any set.
   */
  @Nullable
  public FriendsShareViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract so the implementing binding decides whether a new value sets dirty bits and requests
   * a rebind.
   */
  public abstract void setViewmodel(@Nullable FriendsShareViewModel viewmodel);

  @Nullable
  public FriendsShareFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Left abstract for the same reason: the implementation decides how a new handler affects
   * pending bindings.
   */
  public abstract void setClick(@Nullable FriendsShareFragment.ProxyClick click);

  @NonNull
  public static FragmentFriendsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id.
    return ViewDataBinding.<FragmentFriendsShareBinding>inflateInternal(inflater, R.layout.fragment_friends_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a binding whose root has no parent.
    return ViewDataBinding.<FragmentFriendsShareBinding>inflateInternal(inflater, R.layout.fragment_friends_share, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentFriendsShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_friends_share.
    return (FragmentFriendsShareBinding)bind(component, view, R.layout.fragment_friends_share);
  }
}
