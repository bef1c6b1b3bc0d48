/*
 * Binding for the basketball event fragment layout, holding its single RecyclerView. The static
 * inflate and bind methods all end in ViewDataBinding, either inflating
 * R.layout.fragment_basketball_event or binding a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.R;

public abstract class FragmentBasketballEventBinding extends ViewDataBinding {

  public final RecyclerView rvEvent;

  @SuppressWarnings("unchecked")
  protected FragmentBasketballEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEvent) {
    // The local field count passed on tells the base class how many observable slots the concrete
    // binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvent = rvEvent;
  }

  @NonNull
  public static FragmentBasketballEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketballEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasketballEventBinding>inflateInternal(inflater, R.layout.fragment_basketball_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasketballEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketballEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<FragmentBasketballEventBinding>inflateInternal(inflater, R.layout.fragment_basketball_event, null, false, component);
  }

  public static FragmentBasketballEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasketballEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds using the fragment_basketball_event layout id and casts the base-class result to this
    // type.
    return (FragmentBasketballEventBinding)bind(component, view, R.layout.fragment_basketball_event);
  }
}
