/*
 * Binding class for the fragment_issue_scheme layout that holds a RecyclerView and a
 * SwipeRefreshLayout by id and declares no variables. Every inflate and bind overload delegates to
 * ViewDataBinding with R.layout.fragment_issue_scheme, and the overloads without a component
 * argument use DataBindingUtil's default component.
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

public abstract class FragmentIssueSchemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The views arrive already resolved; _localFieldCount is the number of observable fields the
   * subclass may watch.
   */
  protected FragmentIssueSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentIssueSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIssueSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; component supplies any binding
    // adapters.
    return ViewDataBinding.<FragmentIssueSchemeBinding>inflateInternal(inflater, R.layout.fragment_issue_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIssueSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIssueSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentIssueSchemeBinding>inflateInternal(inflater, R.layout.fragment_issue_scheme, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static FragmentIssueSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueSchemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentIssueSchemeBinding)bind(component, view, R.layout.fragment_issue_scheme);
  }
}
