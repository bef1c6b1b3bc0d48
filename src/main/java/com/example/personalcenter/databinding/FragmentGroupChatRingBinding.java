/*
 * Defines the typed handle for the group chat ring layout: final references to a select-all
 * CheckBox, a RecyclerView and two TextViews, plus the view model and click handler. The subclass
 * fills in both variables. The static inflate and bind methods create an instance or attach one to
 * an existing root through ViewDataBinding. The two setters are abstract, so the subclass controls
 * how a change marks dirty state and schedules a rebind.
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
import com.example.personalcenter.ui.groupchat.GroupChatRingFragment;
import com.example.personalcenter.viewmodel.GroupChatRingViewModel;

/**
 * Binding for R.layout.fragment_group_chat_ring. It holds the four views that have ids and the
 * two bindable variables, viewModel and click.
 */
public abstract class FragmentGroupChatRingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView rvRing;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelected;

  /**
   * The subclass setter is the only writer of this field, so getViewModel returns null until a
   * view model has been set.
   */
  @Bindable
  protected GroupChatRingViewModel mViewModel;

  @Bindable
  protected GroupChatRingFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observables it tracks for this layout, and the
   * subclass passes 3. The views come already cast from the subclass's bindings array.
   */
  protected FragmentGroupChatRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, RecyclerView rvRing, TextView tvPublish, TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.rvRing = rvRing;
    this.tvPublish = tvPublish;
    this.tvSelected = tvSelected;
  }

  /**
   * This class does no work on a change, so an implementation has to keep the value in mViewModel
   * and request a rebind.
   */
  public abstract void setViewModel(@Nullable GroupChatRingViewModel viewModel);

  @Nullable
  public GroupChatRingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable GroupChatRingFragment.ProxyClick click);

  @Nullable
  public GroupChatRingFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Delegates with DataBindingUtil's default component. Following LayoutInflater, root provides
   * layout params, and attachToRoot true also adds the view to root.
   */
  @NonNull
  public static FragmentGroupChatRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatRingBinding>inflateInternal(inflater, R.layout.fragment_group_chat_ring, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no container layout params and is left unattached.
    return ViewDataBinding.<FragmentGroupChatRingBinding>inflateInternal(inflater, R.layout.fragment_group_chat_ring, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_group_chat_ring layout.
   */
  public static FragmentGroupChatRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatRingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library to build this layout's binding for the given root view.
    return (FragmentGroupChatRingBinding)bind(component, view, R.layout.fragment_group_chat_ring);
  }
}
