/*
 * Abstract binding for the show_paying_fragment layout that exposes mStatusCard and openNow as
 * final fields set by the constructor. The inflate overloads build the view tree from that layout
 * via ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default component.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.information.child.show_paying.widgets.MemberChargeStatusCard;
import com.ruffian.library.widget.RTextView;

public abstract class ShowPayingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MemberChargeStatusCard mStatusCard;

  @NonNull
  public final RTextView openNow;

  /**
   * Arguments map to fields by name. The two views have different types, so the compiler checks
   * their order.
   */
  protected ShowPayingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MemberChargeStatusCard mStatusCard, RTextView openNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mStatusCard = mStatusCard;
    this.openNow = openNow;
  }

  /**
   * attachToRoot controls whether the new tree is added to root, which may be null.
   */
  @NonNull
  public static ShowPayingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowPayingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowPayingFragmentBinding>inflateInternal(inflater, R.layout.show_paying_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attaches nothing, so the caller places the returned root view.
   */
  @NonNull
  public static ShowPayingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowPayingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowPayingFragmentBinding>inflateInternal(inflater, R.layout.show_paying_fragment, null, false, component);
  }

  /**
   * Reuses an existing view rather than inflating a new one.
   */
  public static ShowPayingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowPayingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the show_paying_fragment layout id and casts it to this type.
    return (ShowPayingFragmentBinding)bind(component, view, R.layout.show_paying_fragment);
  }
}
