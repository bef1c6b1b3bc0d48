/*
 * Gives typed access to the ball_count_frame_subpage layout, whose one exposed view is the
 * FrameLayout held in mPanel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When the caller passes no
 * component, DataBindingUtil's default component is used.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;

public abstract class BallCountFrameSubpageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor by a concrete subclass, which supplies the FrameLayout it
   * found in the inflated layout.
   */
  @NonNull
  public final FrameLayout mPanel;

  protected BallCountFrameSubpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPanel = mPanel;
  }

  @NonNull
  public static BallCountFrameSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so a caller that never set a DataBindingComponent still gets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallCountFrameSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through. With attachToRoot false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<BallCountFrameSubpageBinding>inflateInternal(inflater, R.layout.ball_count_frame_subpage, root, attachToRoot, component);
  }

  @NonNull
  public static BallCountFrameSubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallCountFrameSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the view is created detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<BallCountFrameSubpageBinding>inflateInternal(inflater, R.layout.ball_count_frame_subpage, null, false, component);
  }

  public static BallCountFrameSubpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BallCountFrameSubpageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ball_count_frame_subpage, because bind resolves
    // the binding by that layout id.
    return (BallCountFrameSubpageBinding)bind(component, view, R.layout.ball_count_frame_subpage);
  }
}
