/*
 * Gives typed access to the fragment_more_expert layout's tab layout and pager and holds the click
 * handler variable for that layout. Callers get an instance from inflate, which builds a new view
 * tree, or from bind, which wraps a view tree that already exists. Both paths yield the concrete
 * subclass, which fills the final view fields through this constructor. The handler is stored in
 * mClick but written only through the abstract setClick, so the subclass can mark its bindings
 * dirty and schedule a rebind before a click reads the new value.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMoreExpertBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpMain;

  @Bindable
  protected MoreExpertFragment.ProxyClick mClick;

  protected FragmentMoreExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlTitle, ViewPager2 vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTitle = tlTitle;
    this.vpMain = vpMain;
  }

  public abstract void setClick(@Nullable MoreExpertFragment.ProxyClick Click);

  @Nullable
  public MoreExpertFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMoreExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component, which
    // is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreExpertBinding>inflateInternal(inflater, R.layout.fragment_more_expert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout root gets no parent LayoutParams and is not attached, so the
    // caller must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreExpertBinding>inflateInternal(inflater, R.layout.fragment_more_expert, null, false, component);
  }

  public static FragmentMoreExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreExpertBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from this layout; the cast relies on that layout
    // id producing this class's subclass.
    return (FragmentMoreExpertBinding)bind(component, view, R.layout.fragment_more_expert);
  }
}
