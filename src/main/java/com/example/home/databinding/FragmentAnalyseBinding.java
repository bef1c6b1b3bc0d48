/*
 * Gives typed access to the fragment_analyse layout, whose one exposed view is the FrameLayout
 * mPanel; it declares no bindable variables. Every inflate path ends in inflateInternal with
 * R.layout.fragment_analyse, and the bind paths wrap a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class FragmentAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mPanel;

  protected FragmentAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPanel = mPanel;
  }

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, null, false, component);
  }

  public static FragmentAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_analyse, since the layout id passed here selects which
    // binding is built.
    return (FragmentAnalyseBinding)bind(component, view, R.layout.fragment_analyse);
  }
}
