/*
 * Declares the select-image item binding, which exposes a close icon and an RImageView from the
 * item layout. It has no variables or listeners, so it only maps views. The static inflate methods
 * build the item from R.layout.item_select_image, and bind attaches to an already inflated view
 * tree. The shorter forms pass the default binding component to the longer ones.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;
import com.ruffian.library.widget.RImageView;

public abstract class ItemSelectImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RImageView ivImg;

  /**
   * Both views are found by the concrete subclass and only stored here; _localFieldCount goes to
   * the base class.
   */
  protected ItemSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImg = ivImg;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the item
    // view.
    return ViewDataBinding.<ItemSelectImageBinding>inflateInternal(inflater, R.layout.item_select_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item has no parent layout parameters until it is added.
    return ViewDataBinding.<ItemSelectImageBinding>inflateInternal(inflater, R.layout.item_select_image, null, false, component);
  }

  public static ItemSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of the select-image item layout.
    return (ItemSelectImageBinding)bind(component, view, R.layout.item_select_image);
  }
}
