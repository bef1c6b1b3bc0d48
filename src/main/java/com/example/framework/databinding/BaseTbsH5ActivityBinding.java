/*
 * Exposes the header row, loading layout, progress bar and web view of the base_tbs_h5_activity
 * layout as typed fields, plus static factories to inflate or bind that layout. The web view is
 * the imported SDK's WebView class, not the platform one, so callers work with that SDK's API.
 * Factories without a component argument fetch DataBindingUtil's default component and delegate to
 * the overloads that take one. Those overloads call the base library with the layout id.
 */
package com.example.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.R;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class BaseTbsH5ActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mHeader;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final WebView mWebView;

  /**
   * Called only by a concrete subclass; it forwards the observed-field count to the base class and
   * keeps the four views it is given.
   */
  protected BaseTbsH5ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mHeader, LoadingLayout mLoading, ProgressBar mProgressBar, WebView mWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHeader = mHeader;
    this.mLoading = mLoading;
    this.mProgressBar = mProgressBar;
    this.mWebView = mWebView;
  }

  @NonNull
  public static BaseTbsH5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTbsH5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseTbsH5ActivityBinding>inflateInternal(inflater, R.layout.base_tbs_h5_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTbsH5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTbsH5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree: a null parent and attachToRoot false mean no parent layout
    // parameters are applied.
    return ViewDataBinding.<BaseTbsH5ActivityBinding>inflateInternal(inflater, R.layout.base_tbs_h5_activity, null, false, component);
  }

  public static BaseTbsH5ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BaseTbsH5ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base library's result; the view must be the root of a base_tbs_h5_activity tree.
    return (BaseTbsH5ActivityBinding)bind(component, view, R.layout.base_tbs_h5_activity);
  }
}
