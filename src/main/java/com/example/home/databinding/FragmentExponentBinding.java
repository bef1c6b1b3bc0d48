/*
 * Binding for the exponent fragment layout, exposing its FrameLayout panel. The inflate overloads
 * create the view tree from R.layout.fragment_exponent, and the bind overloads attach to an
 * existing one. Those without a component argument forward DataBindingUtil's default component to
 * the deprecated versions that do the work.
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

public abstract class FragmentExponentBinding extends ViewDataBinding {

  public final FrameLayout mPanel;

  @SuppressWarnings("unchecked")
  protected FragmentExponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPanel = mPanel;
  }

  @NonNull
  public static FragmentExponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExponentBinding>inflateInternal(inflater, R.layout.fragment_exponent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<FragmentExponentBinding>inflateInternal(inflater, R.layout.fragment_exponent, null, false, component);
  }

  public static FragmentExponentBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using the fragment_exponent layout id and casts to this type.
    return (FragmentExponentBinding)bind(component, view, R.layout.fragment_exponent);
  }
}
