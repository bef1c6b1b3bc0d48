/*
 * Binding class for the fragment_group_chat_setting layout, exposing a RecyclerView and a
 * StatusBarView by id plus a bindable view model and click handler. Setters are abstract and
 * implemented by a subclass; the getters return whatever was last stored, or null. The inflate and
 * bind overloads all delegate to ViewDataBinding with R.layout.fragment_group_chat_setting, and
 * the overloads without a component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.groupchat.GroupChatSettingFragment;
import com.example.personalcenter.viewmodel.GroupChatSettingViewModel;

public abstract class FragmentGroupChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final StatusBarView statusBarView;

  @Bindable
  protected GroupChatSettingViewModel mViewModel;

  @Bindable
  protected GroupChatSettingFragment.ProxyClick mClick;

  /**
   * The subclass passes its views already cast from the mapped bindings array, and a local field
   * count of how many observables it watches.
   */
  protected FragmentGroupChatSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPeople, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPeople = rvPeople;
    this.statusBarView = statusBarView;
  }

  public abstract void setViewModel(@Nullable GroupChatSettingViewModel viewModel);

  @Nullable
  public GroupChatSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable GroupChatSettingFragment.ProxyClick click);

  @Nullable
  public GroupChatSettingFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, with component supplying any
    // binding adapters.
    return ViewDataBinding.<FragmentGroupChatSettingBinding>inflateInternal(inflater, R.layout.fragment_group_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<FragmentGroupChatSettingBinding>inflateInternal(inflater, R.layout.fragment_group_chat_setting, null, false, component);
  }

  public static FragmentGroupChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return (FragmentGroupChatSettingBinding)bind(component, view, R.layout.fragment_group_chat_setting);
  }
}
