/*
 * Typed holder for the analyse_v2_fragment layout, exposing twelve views from the analyse2 widgets
 * package and a LoadingLayout as final fields assigned once in the constructor. It declares no
 * bindable variables, so callers use it only to reach those views after inflation. Every static
 * inflate and bind overload ends in ViewDataBinding with R.layout.analyse_v2_fragment, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.coming_spot.ComingSpot;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.comprehensive_strength.ComprehensiveStrength;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.corner_kick.CornerKick;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.GroupMatch;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.GuessWinner;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.half_spot.HalfSpot;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.HistoryVers;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.NearlyResults;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.offensive_and_defensive_characteristics.OffensiveAndDefensiveCharacteristics;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.sizes_balls.SizesBalls;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.spot_control.SpotControl;
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.table_dictates.TableDictates;

public abstract class AnalyseV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComingSpot mComingSpot;

  @NonNull
  public final ComprehensiveStrength mComprehensiveStrength;

  @NonNull
  public final CornerKick mCornerKick;

  @NonNull
  public final GroupMatch mGroupMatch;

  @NonNull
  public final HalfSpot mHalfSpot;

  @NonNull
  public final HistoryVers mHistoryVers;

  /**
   * Comes from binding slot 1, the first id'd view after the root.
   */
  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final NearlyResults mNearlyResults;

  @NonNull
  public final OffensiveAndDefensiveCharacteristics mOffensiveAndDefensiveCharacteristics;

  @NonNull
  public final SizesBalls mSizesBalls;

  @NonNull
  public final SpotControl mSpotControl;

  @NonNull
  public final TableDictates mTableDictates;

  /**
   * Typed GuessWinner though named mWinner, and the id R.id.mWinner maps to slot 2.
   */
  @NonNull
  public final GuessWinner mWinner;

  /**
   * Parameters arrive in alphabetical field order, not slot order, and the subclass casts each
   * slot into its matching position. Adding a view therefore means updating this list, the field
   * list and the casts together.
   */
  protected AnalyseV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComingSpot mComingSpot, ComprehensiveStrength mComprehensiveStrength,
      CornerKick mCornerKick, GroupMatch mGroupMatch, HalfSpot mHalfSpot, HistoryVers mHistoryVers,
      LoadingLayout mLoading, NearlyResults mNearlyResults,
      OffensiveAndDefensiveCharacteristics mOffensiveAndDefensiveCharacteristics,
      SizesBalls mSizesBalls, SpotControl mSpotControl, TableDictates mTableDictates,
      GuessWinner mWinner) {
    // The base class keeps the component and root and sizes its table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.mComingSpot = mComingSpot;
    this.mComprehensiveStrength = mComprehensiveStrength;
    this.mCornerKick = mCornerKick;
    this.mGroupMatch = mGroupMatch;
    this.mHalfSpot = mHalfSpot;
    this.mHistoryVers = mHistoryVers;
    this.mLoading = mLoading;
    this.mNearlyResults = mNearlyResults;
    this.mOffensiveAndDefensiveCharacteristics = mOffensiveAndDefensiveCharacteristics;
    this.mSizesBalls = mSizesBalls;
    this.mSpotControl = mSpotControl;
    this.mTableDictates = mTableDictates;
    this.mWinner = mWinner;
  }

  @NonNull
  public static AnalyseV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalyseV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates analyse_v2_fragment and returns the binding for its root view.
    return ViewDataBinding.<AnalyseV2FragmentBinding>inflateInternal(inflater, R.layout.analyse_v2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AnalyseV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalyseV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<AnalyseV2FragmentBinding>inflateInternal(inflater, R.layout.analyse_v2_fragment, null, false, component);
  }

  public static AnalyseV2FragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnalyseV2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an analyse_v2_fragment layout.
    return (AnalyseV2FragmentBinding)bind(component, view, R.layout.analyse_v2_fragment);
  }
}
