/*
 * Holds typed references to the four RecyclerViews of the fragment_ball_game_filter_child layout
 * and to the view model the layout reads. The static inflate and bind methods are the entry
 * points: each passes the layout resource to ViewDataBinding, which builds the concrete binding
 * and hands the located views to the protected constructor. The view model is kept in a field
 * here, but it is written only through the abstract setter, so the concrete binding can mark it
 * dirty and schedule a rebind.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

/**
 * Binding for fragment_ball_game_filter_child: rvHot, rvOther, rvRecent, rvSelected; variables viewModel.
 */
public abstract class FragmentBallGameFilterChildBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOther;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelected;

  @Bindable
  protected com.example.home.viewmodel.BallGameFilterChildViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observer slots to reserve; the concrete
   * binding passes 2 here.
   */
  protected FragmentBallGameFilterChildBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvHot, androidx.recyclerview.widget.RecyclerView rvOther, androidx.recyclerview.widget.RecyclerView rvRecent, androidx.recyclerview.widget.RecyclerView rvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHot = rvHot;
    this.rvOther = rvOther;
    this.rvRecent = rvRecent;
    this.rvSelected = rvSelected;
  }

  /**
   * Abstract so that the implementation can flag the change and request a rebind, not just store
   * the field.
   */
  public abstract void setViewModel(@Nullable com.example.home.viewmodel.BallGameFilterChildViewModel viewModel);

  @Nullable
  public com.example.home.viewmodel.BallGameFilterChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBallGameFilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the parent only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallGameFilterChildBinding>inflateInternal(inflater, R.layout.fragment_ball_game_filter_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBallGameFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallGameFilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout params and the caller must
    // attach it.
    return ViewDataBinding.<FragmentBallGameFilterChildBinding>inflateInternal(inflater, R.layout.fragment_ball_game_filter_child, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its existing binding or creates one.
   */
  public static FragmentBallGameFilterChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallGameFilterChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBallGameFilterChildBinding)bind(component, view, R.layout.fragment_ball_game_filter_child);
  }
}
