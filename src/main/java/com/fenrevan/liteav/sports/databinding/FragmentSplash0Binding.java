/*
 * Data-binding base for fragment_splash_0. It holds the maskImg, maskImg1 and timerTv views plus a
 * bindable click listener, and FragmentSplash0BindingImpl, which DataBinderMapperImpl builds for
 * this layout, supplies setOnClick. Each inflate and bind overload without a component falls back
 * to DataBindingUtil's default component and ends in the library's inflateInternal or bind.
 */
package com.fenrevan.liteav.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrevan.liteav.sports.R;
import com.ruffian.library.widget.RTextView;

public abstract class FragmentSplash0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final ImageView maskImg1;

  @NonNull
  public final RTextView timerTv;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the three view references are final,
   * so they stay fixed for the life of the binding.
   */
  protected FragmentSplash0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView maskImg, ImageView maskImg1, RTextView timerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskImg = maskImg;
    this.maskImg1 = maskImg1;
    this.timerTv = timerTv;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentSplash0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSplash0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplash0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_splash_0 so the library can pick the matching binder; root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentSplash0Binding>inflateInternal(inflater, R.layout.fragment_splash_0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSplash0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplash0Binding>inflateInternal(inflater, R.layout.fragment_splash_0, null, false, component);
  }

  public static FragmentSplash0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplash0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a FragmentSplash0Binding for this layout. Through
    // the tag check in DataBinderMapperImpl, a root whose tag is not "layout/fragment_splash_0_0"
    // throws instead.
    return (FragmentSplash0Binding)bind(component, view, R.layout.fragment_splash_0);
  }
}
