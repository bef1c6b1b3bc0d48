/*
 * Holds typed references to the views of the basket_ball_squads layout and two bindable values
 * that drive it: a click listener and a BasketBallSquadsViewModel. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.basket_ball_squads. The caller
 * gets back an instance whose abstract setters store a value and schedule a rebind. The view
 * fields are fixed when the object is built; only the two bindable fields change afterwards.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.widget.smart_table.core.SmartTable;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.BasketBallSquadsViewModel;
import com.example.home.widget.ScrollListView;
import com.ruffian.library.widget.RTextView;

public abstract class BasketBallSquadsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RTextView homeTeam;

  @NonNull
  public final ScrollListView homeThisBastXGrid;

  @NonNull
  public final ScrollListView homeTiBuXGrid;

  @NonNull
  public final SmartTable mTable;

  @NonNull
  public final LinearLayout mTablePanel;

  @NonNull
  public final FrameLayout tabLay;

  @NonNull
  public final RTextView wayTeam;

  @NonNull
  public final ScrollListView wayThisBastXGrid;

  @NonNull
  public final ScrollListView wayTiBuXGrid;

  /**
   * Stored by setOnViewClick and read during binding, where BasketBallSquadsBindingImpl attaches
   * it to both team labels. The getter returns the last value set, which may be null.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Source of the team info shown in the layout. Null is accepted; it leaves every bound name and
   * logo fed with null.
   */
  @Bindable
  protected BasketBallSquadsViewModel mMViewModel;

  /**
   * Receives views that the subclass has already located and cast. Each public field is assigned
   * once here, so the references stay the same for the life of the binding.
   */
  protected BasketBallSquadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RTextView homeTeam, ScrollListView homeThisBastXGrid,
      ScrollListView homeTiBuXGrid, SmartTable mTable, LinearLayout mTablePanel,
      FrameLayout tabLay, RTextView wayTeam, ScrollListView wayThisBastXGrid,
      ScrollListView wayTiBuXGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.homeTeam = homeTeam;
    this.homeThisBastXGrid = homeThisBastXGrid;
    this.homeTiBuXGrid = homeTiBuXGrid;
    this.mTable = mTable;
    this.mTablePanel = mTablePanel;
    this.tabLay = tabLay;
    this.wayTeam = wayTeam;
    this.wayThisBastXGrid = wayThisBastXGrid;
    this.wayTiBuXGrid = wayTiBuXGrid;
  }

  /**
   * Abstract so that the implementing class can mark its own dirty bit and request a rebind. The
   * getter below only reads the stored field.
   */
  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  public abstract void setMViewModel(@Nullable BasketBallSquadsViewModel mViewModel);

  @Nullable
  public BasketBallSquadsViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Passes the default binding component. When attachToRoot is false, root only supplies layout
   * parameters for the inflated view.
   */
  @NonNull
  public static BasketBallSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The given component goes straight to inflateInternal together with this
   * layout's resource ID.
   */
  @NonNull
  @Deprecated
  public static BasketBallSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasketBallSquadsBinding>inflateInternal(inflater, R.layout.basket_ball_squads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static BasketBallSquadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasketBallSquadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasketBallSquadsBinding>inflateInternal(inflater, R.layout.basket_ball_squads, null, false, component);
  }

  /**
   * Wraps a view already inflated from basket_ball_squads instead of inflating a new one.
   */
  public static BasketBallSquadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketBallSquadsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasketBallSquadsBinding)bind(component, view, R.layout.basket_ball_squads);
  }
}
