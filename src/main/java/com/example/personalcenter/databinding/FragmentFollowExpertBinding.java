/*
 * Holds typed references to the follow-expert layout's list and its swipe-to-refresh container,
 * and offers static inflate and bind factories for R.layout.fragment_follow_expert. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Every path ends in inflateInternal or bind with this layout id. There are no bindable
 * variables, so an instance exposes only the two views.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.personalcenter.R;

public abstract class FragmentFollowExpertBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * _localFieldCount is the number of observable fields the implementing binding may watch. The
   * two views are passed in already found.
   */
  protected FragmentFollowExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentFollowExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root, when given, is the
    // parent passed to inflation.
    return ViewDataBinding.<FragmentFollowExpertBinding>inflateInternal(inflater, R.layout.fragment_follow_expert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentFollowExpertBinding>inflateInternal(inflater, R.layout.fragment_follow_expert, null, false, component);
  }

  public static FragmentFollowExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // fragment_follow_expert.
    return (FragmentFollowExpertBinding)bind(component, view, R.layout.fragment_follow_expert);
  }
}
