/*
 * Defines the typed handle for the group chat preorder layout: final references to a select-all
 * CheckBox, a RecyclerView and two TextViews, plus the view model and click handler. The subclass
 * fills in both variables. The static inflate and bind methods create an instance or attach one to
 * an existing root through ViewDataBinding. The two setters are abstract, so the subclass decides
 * how a new value marks its dirty state and schedules a rebind.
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
import com.example.personalcenter.ui.groupchat.GroupChatPreorderFragment;
import com.example.personalcenter.viewmodel.GroupChatPreorderViewModel;

/**
 * Binding for R.layout.fragment_group_chat_preorder. It holds the four views that have ids and the
 * two bindable variables, viewModel and click.
 */
public abstract class FragmentGroupChatPreorderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView rvPreOrder;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelected;

  /**
   * Only the subclass setter writes this field, so getViewModel returns null until a view model
   * has been set.
   */
  @Bindable
  protected GroupChatPreorderViewModel mViewModel;

  @Bindable
  protected GroupChatPreorderFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout, and
   * the subclass passes 3. The four views arrive already cast from the subclass's bindings array.
   */
  protected FragmentGroupChatPreorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, RecyclerView rvPreOrder, TextView tvPublish, TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.rvPreOrder = rvPreOrder;
    this.tvPublish = tvPublish;
    this.tvSelected = tvSelected;
  }

  /**
   * This class does nothing when a variable changes, so an implementation must store the value in
   * mViewModel and request a rebind itself.
   */
  public abstract void setViewModel(@Nullable GroupChatPreorderViewModel viewModel);

  @Nullable
  public GroupChatPreorderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable GroupChatPreorderFragment.ProxyClick click);

  @Nullable
  public GroupChatPreorderFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Same as the four-argument form with DataBindingUtil's default component. As with
   * LayoutInflater, root supplies layout params, and attachToRoot true also adds the new view to
   * it.
   */
  @NonNull
  public static FragmentGroupChatPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatPreorderBinding>inflateInternal(inflater, R.layout.fragment_group_chat_preorder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the new root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentGroupChatPreorderBinding>inflateInternal(inflater, R.layout.fragment_group_chat_preorder, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_group_chat_preorder layout.
   */
  public static FragmentGroupChatPreorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatPreorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id makes the library build this layout's binding for the given root
    // view.
    return (FragmentGroupChatPreorderBinding)bind(component, view, R.layout.fragment_group_chat_preorder);
  }
}
