/*
 * Gives typed access to the frame, header, loading layout, progress bar and JsWebViewFrame of the
 * base_tbs_h5_fragment layout, and supplies factories that inflate or bind it. Each overload
 * either fills in DataBindingUtil's default component and delegates, or calls the base library
 * directly with the layout id. All paths therefore reach the same inflation code.
 */
package com.example.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.R;
import com.example.framework.webviewlib.view.JsWebViewFrame;
import com.example.framework.widget.loading_layout.LoadingLayout;

public abstract class BaseTbsH5FragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrame;

  @NonNull
  public final LinearLayout mHeader;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final JsWebViewFrame mWebViewFrame;

  /**
   * The five views arrive from a concrete subclass and are stored in final fields, so they stay
   * fixed for the binding's lifetime.
   */
  protected BaseTbsH5FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFrame, LinearLayout mHeader, LoadingLayout mLoading, ProgressBar mProgressBar,
      JsWebViewFrame mWebViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrame = mFrame;
    this.mHeader = mHeader;
    this.mLoading = mLoading;
    this.mProgressBar = mProgressBar;
    this.mWebViewFrame = mWebViewFrame;
  }

  @NonNull
  public static BaseTbsH5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when a parent is known: with attachToRoot true the new view is added to
    // root, and with false root is used only to build its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTbsH5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseTbsH5FragmentBinding>inflateInternal(inflater, R.layout.base_tbs_h5_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTbsH5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTbsH5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<BaseTbsH5FragmentBinding>inflateInternal(inflater, R.layout.base_tbs_h5_fragment, null, false, component);
  }

  public static BaseTbsH5FragmentBinding bind(@NonNull View view) {
    // Fetches the default component on each call and delegates; the view should be the root of a
    // base_tbs_h5_fragment tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static BaseTbsH5FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseTbsH5FragmentBinding)bind(component, view, R.layout.base_tbs_h5_fragment);
  }
}
