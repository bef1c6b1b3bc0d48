/*
 * Binding class for the fragment_membership_level layout, exposing fifteen id'd views: eight
 * ImageViews, a ShapeableImageView, a LinearLayout, a MembershipLevelProgress, two RecyclerViews
 * and two TextViews. It also holds a bindable click handler and view model whose setters are
 * abstract and implemented by a subclass, while the getters return the last stored value or null.
 * The inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.fragment_membership_level, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalcenter.R;
import com.example.personalcenter.ui.MembershipLevelFragment;
import com.example.personalcenter.viewmodel.MembershipLevelViewModel;
import com.example.personalcenter.widget.MembershipLevelProgress;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMembershipLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivExpertFlag;

  /**
   * ShapeableImageView from the Material Components library, which can clip its image to a shape
   * set in the layout.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivJoinUsFlag;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMFlag;

  @NonNull
  public final ImageView ivMPlusFlag;

  @NonNull
  public final ImageView ivQiumi;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Custom progress widget from this module's widget package; its behaviour is defined in that
   * class, not here.
   */
  @NonNull
  public final MembershipLevelProgress mpLevel;

  @NonNull
  public final RecyclerView rvExp;

  @NonNull
  public final RecyclerView rvLevelExplain;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setClick stores a handler; getClick returns it unchanged.
   */
  @Bindable
  protected MembershipLevelFragment.ProxyClick mClick;

  /**
   * Null until setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected MembershipLevelViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order, since several share the
   * ImageView type and a swapped argument would compile but bind the wrong view.
   */
  protected FragmentMembershipLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivBg1, ImageView ivExpertFlag,
      ShapeableImageView ivHead, ImageView ivJoinUsFlag, ImageView ivLevel, ImageView ivMFlag,
      ImageView ivMPlusFlag, ImageView ivQiumi, LinearLayout llHead, MembershipLevelProgress mpLevel,
      RecyclerView rvExp, RecyclerView rvLevelExplain, TextView tvCurrentLevel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivExpertFlag = ivExpertFlag;
    this.ivHead = ivHead;
    this.ivJoinUsFlag = ivJoinUsFlag;
    this.ivLevel = ivLevel;
    this.ivMFlag = ivMFlag;
    this.ivMPlusFlag = ivMPlusFlag;
    this.ivQiumi = ivQiumi;
    this.llHead = llHead;
    this.mpLevel = mpLevel;
    this.rvExp = rvExp;
    this.rvLevelExplain = rvLevelExplain;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvName = tvName;
  }

  public abstract void setClick(@Nullable MembershipLevelFragment.ProxyClick click);

  @Nullable
  public MembershipLevelFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable MembershipLevelViewModel viewModel);

  @Nullable
  public MembershipLevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; component supplies any binding
    // adapters the layout uses.
    return ViewDataBinding.<FragmentMembershipLevelBinding>inflateInternal(inflater, R.layout.fragment_membership_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<FragmentMembershipLevelBinding>inflateInternal(inflater, R.layout.fragment_membership_level, null, false, component);
  }

  public static FragmentMembershipLevelBinding bind(@NonNull View view) {
    // Uses the default component for a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree from fragment_membership_level instead of inflating a new one.
    return (FragmentMembershipLevelBinding)bind(component, view, R.layout.fragment_membership_level);
  }
}
