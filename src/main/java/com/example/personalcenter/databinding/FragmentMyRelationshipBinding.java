/*
 * Declares the typed binding for the relationship fragment layout. It has thirteen view fields:
 * nine image views (one of them shapeable), a status bar, a tab layout, a text view and a view
 * pager. It also holds the view-model and click variables. The constructor receives each view
 * already resolved and keeps it in a final field, and subclasses implement the two abstract
 * setters. The static inflate and bind methods resolve fragment_my_relationship and cast what
 * ViewDataBinding returns to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.MyRelationshipFragment;
import com.example.personalcenter.viewmodel.MyRelationshipViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isReal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpertFlag;

  @NonNull
  public final ShapeableImageView ivHead;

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
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Marked bindable so that property-change notifications can name it; it holds whatever
   * setViewModel last stored.
   */
  @Bindable
  protected MyRelationshipViewModel mViewModel;

  /**
   * Holds whatever setClick last stored; it is null until a subclass assigns it.
   */
  @Bindable
  protected MyRelationshipFragment.ProxyClick mClick;

  /**
   * Each view argument is stored as given, so a subclass must resolve every one before calling
   * this constructor; the fields are final and cannot be replaced later.
   */
  protected FragmentMyRelationshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView isReal, ImageView ivBack, ImageView ivExpertFlag,
      ShapeableImageView ivHead, ImageView ivJoinUsFlag, ImageView ivLevel, ImageView ivMFlag,
      ImageView ivMPlusFlag, ImageView ivQiumi, StatusBarView statusBarView, TabLayout tabLayout,
      TextView tvName, ViewPager vpMain) {
    // The local field count goes to ViewDataBinding, which sizes its observed-field listener table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.isReal = isReal;
    this.ivBack = ivBack;
    this.ivExpertFlag = ivExpertFlag;
    this.ivHead = ivHead;
    this.ivJoinUsFlag = ivJoinUsFlag;
    this.ivLevel = ivLevel;
    this.ivMFlag = ivMFlag;
    this.ivMPlusFlag = ivMPlusFlag;
    this.ivQiumi = ivQiumi;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.vpMain = vpMain;
  }

  public abstract void setViewModel(@Nullable MyRelationshipViewModel viewModel);

  @Nullable
  public MyRelationshipViewModel getViewModel() {
    // Returns the last stored view model, or null if none was set.
    return mViewModel;
  }

  public abstract void setClick(@Nullable MyRelationshipFragment.ProxyClick click);

  @Nullable
  public MyRelationshipFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMyRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_relationship into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyRelationshipBinding>inflateInternal(inflater, R.layout.fragment_my_relationship, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentMyRelationshipBinding>inflateInternal(inflater, R.layout.fragment_my_relationship, null, false, component);
  }

  public static FragmentMyRelationshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRelationshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, and expects it to come from
    // fragment_my_relationship.
    return (FragmentMyRelationshipBinding)bind(component, view, R.layout.fragment_my_relationship);
  }
}
