/*
 * Exposes the views of R.layout.mactch_header_fragment as typed final fields and declares two
 * bindable variables: a HeaderFragmentViewModel and a click listener. The constructor stores all
 * twenty-four views in one pass. Both variables start null and live in protected fields that
 * subclasses can write, with the abstract setters as their entry points. The getters return
 * whatever was last stored. All the static inflate and bind factories pass this layout id to
 * ViewDataBinding, which returns the concrete binding as this type.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.header.HeaderFragmentViewModel;
import com.example.home.ui.sub_page.ball_game.header.widgets.HeaderLiveViewFrame;
import com.google.android.material.appbar.MaterialToolbar;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class MactchHeaderFragmentBinding extends ViewDataBinding {
  @Bindable
  protected HeaderFragmentViewModel mMViewModel;

  /**
   * Click listener that the layout can read. It starts null.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  @NonNull
  public final RLinearLayout animPanel;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RImageView ivHomeTeam;

  @NonNull
  public final LinearLayout ivHomeTeamAPanel;

  @NonNull
  public final RFrameLayout ivHomeTeamLay;

  @NonNull
  public final RImageView ivWayTeam;

  @NonNull
  public final RFrameLayout ivWayTeamLay;

  @NonNull
  public final LinearLayout ivWayTeamPanel;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final HeaderLiveViewFrame mLive;

  @NonNull
  public final MaterialToolbar mToolbar;

  @NonNull
  public final RTextView matchStatus;

  @NonNull
  public final RLinearLayout navigation;

  @NonNull
  public final LinearLayout rootPanel;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpotKick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWayTeamName;

  @NonNull
  public final RLinearLayout videoPanel;

  /**
   * Returns the stored view model as it is, or null when none has been stored.
   */
  @Nullable
  public HeaderFragmentViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Returns the stored listener without wrapping it, or null when none has been stored.
   */
  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }
  /**
   * Arguments are assigned by position, and many share a type: seven TextViews, four
   * LinearLayouts, three RLinearLayouts, two FrameLayouts, two RImageViews and two RFrameLayouts.
   * A reordered call would therefore compile but point fields at the wrong views.
   */
  protected MactchHeaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout animPanel, FrameLayout frameLayout1, ImageView ivCover,
      RImageView ivHomeTeam, LinearLayout ivHomeTeamAPanel, RFrameLayout ivHomeTeamLay,
      RImageView ivWayTeam, RFrameLayout ivWayTeamLay, LinearLayout ivWayTeamPanel,
      LinearLayout linearLayout1, HeaderLiveViewFrame mLive, MaterialToolbar mToolbar,
      RTextView matchStatus, RLinearLayout navigation, LinearLayout rootPanel, FrameLayout rootView,
      TextView startTime, TextView tvHomeTeamName, TextView tvOverTime, TextView tvScore,
      TextView tvSpotKick, TextView tvTitle, TextView tvWayTeamName, RLinearLayout videoPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animPanel = animPanel;
    this.frameLayout1 = frameLayout1;
    this.ivCover = ivCover;
    this.ivHomeTeam = ivHomeTeam;
    this.ivHomeTeamAPanel = ivHomeTeamAPanel;
    this.ivHomeTeamLay = ivHomeTeamLay;
    this.ivWayTeam = ivWayTeam;
    this.ivWayTeamLay = ivWayTeamLay;
    this.ivWayTeamPanel = ivWayTeamPanel;
    this.linearLayout1 = linearLayout1;
    this.mLive = mLive;
    this.mToolbar = mToolbar;
    this.matchStatus = matchStatus;
    this.navigation = navigation;
    this.rootPanel = rootPanel;
    this.rootView = rootView;
    this.startTime = startTime;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvOverTime = tvOverTime;
    this.tvScore = tvScore;
    this.tvSpotKick = tvSpotKick;
    this.tvTitle = tvTitle;
    this.tvWayTeamName = tvWayTeamName;
    this.videoPanel = videoPanel;
  }

  /**
   * Abstract, so storing the value and triggering a rebind are left to the concrete binding.
   */
  public abstract void setMViewModel(@Nullable HeaderFragmentViewModel mViewModel);

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @NonNull
  public static MactchHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MactchHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<MactchHeaderFragmentBinding>inflateInternal(inflater, R.layout.mactch_header_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MactchHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MactchHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent and no attach, the header root is returned detached and the
    // caller must add it to a container.
    return ViewDataBinding.<MactchHeaderFragmentBinding>inflateInternal(inflater, R.layout.mactch_header_fragment, null, false, component);
  }

  public static MactchHeaderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MactchHeaderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated mactch_header_fragment layout for this cast to hold.
    // Both variables stay null until their setters are called.
    return (MactchHeaderFragmentBinding)bind(component, view, R.layout.mactch_header_fragment);
  }
}
