/*
 * Exposes the ball_game_details_v2_fragment layout through one typed field, mViewPager, a
 * MaterialViewPager. It declares no bindable variables, so it only inflates or attaches to that
 * layout. Every inflate overload funnels into ViewDataBinding.inflateInternal with the layout id,
 * and bind casts the binding found for an existing view. Both use DataBindingUtil's default
 * component when none is passed.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.widget.material_viewpager.MaterialViewPager;
import com.example.home.R;

public abstract class BallGameDetailsV2FragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view a concrete subclass found in the inflated
   * layout.
   */
  @NonNull
  public final MaterialViewPager mViewPager;

  protected BallGameDetailsV2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static BallGameDetailsV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller attach the new views to root at once by passing attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallGameDetailsV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes to inflateInternal with this layout's id and the caller's root, attach flag and
    // component.
    return ViewDataBinding.<BallGameDetailsV2FragmentBinding>inflateInternal(inflater, R.layout.ball_game_details_v2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BallGameDetailsV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallGameDetailsV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no root, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<BallGameDetailsV2FragmentBinding>inflateInternal(inflater, R.layout.ball_game_details_v2_fragment, null, false, component);
  }

  public static BallGameDetailsV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BallGameDetailsV2FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for a view inflated from ball_game_details_v2_fragment.
    return (BallGameDetailsV2FragmentBinding)bind(component, view, R.layout.ball_game_details_v2_fragment);
  }
}
