/*
 * Binding class for the fragment_group_chat_scheme layout, exposing its four id'd views (a
 * CheckBox, a RecyclerView and two TextViews) and two bindable variables, a view model and a click
 * handler. The setters are abstract, so a concrete subclass decides how a new value reaches the
 * views, while the getters here just return the stored fields. Every static inflate and bind
 * overload ends in ViewDataBinding with the same layout resource, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalcenter.R;
import com.example.personalcenter.ui.groupchat.GroupChatSchemeFragment;
import com.example.personalcenter.viewmodel.GroupChatSchemeViewModel;

public abstract class FragmentGroupChatSchemeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView rvScheme;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelected;

  /**
   * Stays null until setViewModel assigns it in the subclass, so getViewModel returns null before
   * the first set.
   */
  @Bindable
  protected GroupChatSchemeViewModel mViewModel;

  @Bindable
  protected GroupChatSchemeFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register
   * listeners on; the view arguments arrive already resolved from the inflated tree.
   */
  protected FragmentGroupChatSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, RecyclerView rvScheme, TextView tvPublish, TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.rvScheme = rvScheme;
    this.tvPublish = tvPublish;
    this.tvSelected = tvSelected;
  }

  public abstract void setViewModel(@Nullable GroupChatSchemeViewModel viewModel);

  @Nullable
  public GroupChatSchemeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable GroupChatSchemeFragment.ProxyClick click);

  @Nullable
  public GroupChatSchemeFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null, in which
   * case nothing is attached.
   */
  @NonNull
  public static FragmentGroupChatSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_group_chat_scheme and returns the binding; the
    // component supplies any binding adapters the layout needs.
    return ViewDataBinding.<FragmentGroupChatSchemeBinding>inflateInternal(inflater, R.layout.fragment_group_chat_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout is inflated without a parent, so no parent
    // layout params are applied to its root.
    return ViewDataBinding.<FragmentGroupChatSchemeBinding>inflateInternal(inflater, R.layout.fragment_group_chat_scheme, null, false, component);
  }

  public static FragmentGroupChatSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatSchemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout instead of inflating a new one.
    return (FragmentGroupChatSchemeBinding)bind(component, view, R.layout.fragment_group_chat_scheme);
  }
}
