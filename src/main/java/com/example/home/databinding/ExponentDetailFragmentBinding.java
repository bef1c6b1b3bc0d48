/*
 * Gives typed access to the views of the exponent_detail_fragment layout. There is one ListView
 * and two matching groups, history and size ball. Each group has an empty-state TextView, a
 * FrameLayout and a SmartTable. No bindable variables are declared, so callers fill these views
 * directly after inflate or bind.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.widget.smart_table.core.SmartTable;
import com.example.home.R;

public abstract class ExponentDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView mHistoryEmptyText;

  @NonNull
  public final FrameLayout mHistoryTabLay;

  @NonNull
  public final SmartTable mHistoryTable;

  @NonNull
  public final ListView mLists;

  @NonNull
  public final TextView mSizeBallEmptyText;

  @NonNull
  public final FrameLayout mSizeBallTabLay;

  @NonNull
  public final SmartTable mSizeBallTable;

  /**
   * Each of the seven references is set once here from the views passed in by the subclass.
   */
  protected ExponentDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mHistoryEmptyText, FrameLayout mHistoryTabLay,
      SmartTable mHistoryTable, ListView mLists, TextView mSizeBallEmptyText,
      FrameLayout mSizeBallTabLay, SmartTable mSizeBallTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHistoryEmptyText = mHistoryEmptyText;
    this.mHistoryTabLay = mHistoryTabLay;
    this.mHistoryTable = mHistoryTable;
    this.mLists = mLists;
    this.mSizeBallEmptyText = mSizeBallEmptyText;
    this.mSizeBallTabLay = mSizeBallTabLay;
    this.mSizeBallTable = mSizeBallTable;
  }

  /**
   * Passes the default component. When attachToRoot is false, root only supplies layout parameters
   * for the inflated root.
   */
  @NonNull
  public static ExponentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component argument goes straight to inflateInternal together with this
   * layout's resource ID.
   */
  @NonNull
  @Deprecated
  public static ExponentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExponentDetailFragmentBinding>inflateInternal(inflater, R.layout.exponent_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attaches nothing, so the caller must add the returned root.
   */
  @NonNull
  public static ExponentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExponentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExponentDetailFragmentBinding>inflateInternal(inflater, R.layout.exponent_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from exponent_detail_fragment.
   */
  public static ExponentDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExponentDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExponentDetailFragmentBinding)bind(component, view, R.layout.exponent_detail_fragment);
  }
}
