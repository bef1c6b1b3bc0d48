/*
 * Gives typed access to the fragment_my_fans layout through rvMyFans, a RecyclerView, and
 * swipeLayout, a SwipeRefreshLayout. The inflate and bind factories all reach ViewDataBinding with
 * that layout id. Calls without a component use DataBindingUtil.getDefaultComponent() and then
 * delegate. The class has no bindable variables, so the two view references are its only state.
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

public abstract class FragmentMyFansBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; it is the list shown inside swipeLayout.
   */
  @NonNull
  public final RecyclerView rvMyFans;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  protected FragmentMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMyFans, SwipeRefreshLayout swipeLayout) {
    // The parent constructor stores the root and sets up one observer slot per local field before
    // the views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyFans = rvMyFans;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only uses root to create layout
    // parameters, and a null root provides neither.
    return ViewDataBinding.<FragmentMyFansBinding>inflateInternal(inflater, R.layout.fragment_my_fans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view itself.
    return ViewDataBinding.<FragmentMyFansBinding>inflateInternal(inflater, R.layout.fragment_my_fans, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than creating a new one.
   */
  public static FragmentMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast relies on the view having fragment_my_fans as its layout.
    return (FragmentMyFansBinding)bind(component, view, R.layout.fragment_my_fans);
  }
}
