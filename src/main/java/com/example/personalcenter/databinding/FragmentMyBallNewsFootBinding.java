/*
 * Maps the fragment_my_ball_news_foot layout onto two typed view fields, a RecyclerView and a
 * SwipeRefreshLayout. Each factory method resolves the layout through ViewDataBinding, either
 * inflating it or wrapping an existing view. The overloads without a component fill in the default
 * DataBindingComponent from DataBindingUtil and then delegate. Nothing is bindable, so once an
 * instance exists only the two view references matter.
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

public abstract class FragmentMyBallNewsFootBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor, so it keeps the same RecyclerView for the life of the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  protected FragmentMyBallNewsFootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    // The ViewDataBinding constructor runs first; Java requires it before the view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentMyBallNewsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBallNewsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the result is already added to root; if it is false, root only
    // shapes its layout parameters and a null root gives neither.
    return ViewDataBinding.<FragmentMyBallNewsFootBinding>inflateInternal(inflater, R.layout.fragment_my_ball_news_foot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBallNewsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBallNewsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and nothing is attached, so the caller must add the returned view to a
    // parent itself.
    return ViewDataBinding.<FragmentMyBallNewsFootBinding>inflateInternal(inflater, R.layout.fragment_my_ball_news_foot, null, false, component);
  }

  /**
   * Creates a binding around an already inflated view instead of inflating a new tree.
   */
  public static FragmentMyBallNewsFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBallNewsFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is fragment_my_ball_news_foot.
    return (FragmentMyBallNewsFootBinding)bind(component, view, R.layout.fragment_my_ball_news_foot);
  }
}
