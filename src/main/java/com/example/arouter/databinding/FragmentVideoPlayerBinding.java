/*
 * Exposes the full-screen player panel of fragment_video_player and a bindable click listener,
 * with the same static inflate and bind factories as the other bindings in this package. The
 * overloads without a component add the default component and delegate to those calling
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_video_player. The listener setter
 * is abstract, so the concrete subclass decides how storing a value affects rebinding. The getter
 * reads the protected field directly.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.R;
import com.example.arouter.video_detail.sub_page.video_player.new_version.FullScreenPlayerViewPanel;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  /**
   * Written only through setOnViewClick, and null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  @NonNull
  public final FullScreenPlayerViewPanel mVideo;

  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullScreenPlayerViewPanel mVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mVideo = mVideo;
  }

  /**
   * Implemented in FragmentVideoPlayerBindingImpl, and also reached through setVariable with
   * BR.onViewClick.
   */
  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent or only receives layout
    // params from it.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached and without container layout
    // params.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this root and layout id through the base class, then casts
    // it to this type.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
