/*
 * Holds the view references of the `comment_list_v2_fragment` layout, which exposes a single
 * `JsRecyclerView`. It follows the same inflate-or-bind pattern as the other binding classes: each
 * static factory goes through `ViewDataBinding` with this layout's resource id.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.R;
import com.example.framework.widget.JsRecyclerView;

public abstract class CommentListV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final JsRecyclerView mRecyclerView;

  /**
   * The recycler view reaches this constructor from the concrete binding and is assigned once.
   */
  protected CommentListV2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JsRecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static CommentListV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommentListV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentListV2FragmentBinding>inflateInternal(inflater, R.layout.comment_list_v2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommentListV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentListV2FragmentBinding>inflateInternal(inflater, R.layout.comment_list_v2_fragment, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating one; the cast in the
   * overload below assumes the view comes from `comment_list_v2_fragment`.
   */
  public static CommentListV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CommentListV2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentListV2FragmentBinding)bind(component, view, R.layout.comment_list_v2_fragment);
  }
}
