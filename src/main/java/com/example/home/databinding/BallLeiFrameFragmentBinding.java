/*
 * Declares typed handles for ball_lei_frame_fragment: an RImageView avatar, two ImageViews and a
 * FrameLayout named webBall. It also declares bindable variables for a BallLeiFrameViewModel and a
 * shared click listener. The abstract setters leave storing, dirty marking and rebinding to the
 * concrete binding, while the getters return the fields as last set. Static inflate and bind
 * overloads resolve the layout through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_lei.BallLeiFrameViewModel;
import com.ruffian.library.widget.RImageView;

public abstract class BallLeiFrameFragmentBinding extends ViewDataBinding {
  /**
   * One of three views given the same mOnViewClick listener, so that listener must tell them
   * apart, for example by view id.
   */
  @NonNull
  public final RImageView authorAvatar;

  @NonNull
  public final ImageView mPagePop;

  @NonNull
  public final ImageView mShare;

  /**
   * Receives no bound values; the binding only exposes a reference to it.
   */
  @NonNull
  public final FrameLayout webBall;

  /**
   * Null until setMViewModel is called, and the values derived from it are null until then.
   */
  @Bindable
  protected BallLeiFrameViewModel mMViewModel;

  /**
   * A single listener shared by the avatar, mPagePop and mShare; it may be null.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  protected BallLeiFrameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView authorAvatar, ImageView mPagePop, ImageView mShare, FrameLayout webBall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.mPagePop = mPagePop;
    this.mShare = mShare;
    this.webBall = webBall;
  }

  /**
   * Implementations store the value and schedule a rebind; the views change on the next pass.
   */
  public abstract void setMViewModel(@Nullable BallLeiFrameViewModel mViewModel);

  @Nullable
  public BallLeiFrameViewModel getMViewModel() {
    return mMViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static BallLeiFrameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallLeiFrameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id together with the caller's root, attach flag and component.
    return ViewDataBinding.<BallLeiFrameFragmentBinding>inflateInternal(inflater, R.layout.ball_lei_frame_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BallLeiFrameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallLeiFrameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, so the result is detached until the caller adds it.
    return ViewDataBinding.<BallLeiFrameFragmentBinding>inflateInternal(inflater, R.layout.ball_lei_frame_fragment, null, false, component);
  }

  public static BallLeiFrameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BallLeiFrameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ball_lei_frame_fragment.
    return (BallLeiFrameFragmentBinding)bind(component, view, R.layout.ball_lei_frame_fragment);
  }
}
