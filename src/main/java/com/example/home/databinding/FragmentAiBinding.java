/*
 * Binds the fragment_ai layout, whose only exposed view is the FrameLayout mPanel. No variables
 * are declared, so the class only hands out typed access to that view. The inflate overloads all
 * end in inflateInternal with R.layout.fragment_ai. The bind overloads wrap a view already
 * inflated from that layout.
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

public abstract class FragmentAiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mPanel;

  protected FragmentAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once in the constructor from whichever caller builds the concrete binding.
    this.mPanel = mPanel;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiBinding>inflateInternal(inflater, R.layout.fragment_ai, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is created with a null root and is never attached; the caller adds
    // it itself.
    return ViewDataBinding.<FragmentAiBinding>inflateInternal(inflater, R.layout.fragment_ai, null, false, component);
  }

  public static FragmentAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiBinding)bind(component, view, R.layout.fragment_ai);
  }
}
