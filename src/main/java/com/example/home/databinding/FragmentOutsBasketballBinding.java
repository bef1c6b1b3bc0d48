/*
 * Gives typed access to thirty-one views of the fragment_outs_basketball layout and holds a
 * bindable view model for that layout. Callers get an instance from inflate or bind, and both
 * return the concrete subclass. That subclass hands every view to this constructor exactly once;
 * the fields are final, so they never change afterwards. The view model is kept in mViewModel and
 * replaced only through the abstract setViewModel, which lets the subclass mark bindings dirty
 * before the next rebind. getViewModel simply returns the field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.arouter.widget.CircularProgressView;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.viewmodel.OutsBasketballViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOutsBasketballBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBoxScore;

  @NonNull
  public final ConstraintLayout clScore;

  /**
   * Many views share a type: two progress views, two constraint layouts, ten image views, five
   * recycler views and six text views. Only their field names tell them apart.
   */
  @NonNull
  public final CircularProgressView cpAwayHitRate;

  @NonNull
  public final CircularProgressView cpHomeHitRate;

  @NonNull
  public final FrameLayout flManMatch;

  /**
   * A Guideline is a constraint anchor that draws nothing; it is exposed here like any other view
   * that has an id.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivAwayCover;

  @NonNull
  public final ImageView ivAwayCover1;

  @NonNull
  public final ImageView ivHomeCover;

  @NonNull
  public final ImageView ivHomeCover1;

  @NonNull
  public final ImageView ivManMatch;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivVarReport;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvAwayManMatch;

  @NonNull
  public final RecyclerView rvBoxScore;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvHomeManMatch;

  @NonNull
  public final RecyclerView rvVarReport;

  @NonNull
  public final TabLayout tbEvent;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvHitRate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvManMatch;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvVarReport;

  /**
   * This is a ViewPager from the older androidx.viewpager library, not ViewPager2, so any adapter
   * set on it must extend PagerAdapter.
   */
  @NonNull
  public final ViewPager vpEvent;

  /**
   * Read by getViewModel. The subclass's setViewModel replaces it, and the Bindable annotation
   * ties it to a BR id that notifyPropertyChanged can report.
   */
  @Bindable
  protected OutsBasketballViewModel mViewModel;

  /**
   * Parameters run in alphabetical field order. Because so many views share a type, passing two
   * same-typed views in swapped positions would still compile but would put the wrong views behind
   * these fields.
   */
  protected FragmentOutsBasketballBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBoxScore, ConstraintLayout clScore,
      CircularProgressView cpAwayHitRate, CircularProgressView cpHomeHitRate,
      FrameLayout flManMatch, Guideline guideline2, ImageView imageView2, ImageView imageView5,
      ImageView imageView6, ImageView ivAwayCover, ImageView ivAwayCover1, ImageView ivHomeCover,
      ImageView ivHomeCover1, ImageView ivManMatch, ImageView ivScore, ImageView ivVarReport,
      LinearLayout linearLayout1, LoadingLayout loadingLayout, RecyclerView rvAwayManMatch,
      RecyclerView rvBoxScore, RecyclerView rvDynamic, RecyclerView rvHomeManMatch,
      RecyclerView rvVarReport, TabLayout tbEvent, TextView tvAwayName, TextView tvHitRate,
      TextView tvHomeName, TextView tvManMatch, TextView tvScore, TextView tvVarReport,
      ViewPager vpEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBoxScore = clBoxScore;
    this.clScore = clScore;
    this.cpAwayHitRate = cpAwayHitRate;
    this.cpHomeHitRate = cpHomeHitRate;
    this.flManMatch = flManMatch;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivAwayCover = ivAwayCover;
    this.ivAwayCover1 = ivAwayCover1;
    this.ivHomeCover = ivHomeCover;
    this.ivHomeCover1 = ivHomeCover1;
    this.ivManMatch = ivManMatch;
    this.ivScore = ivScore;
    this.ivVarReport = ivVarReport;
    this.linearLayout1 = linearLayout1;
    this.loadingLayout = loadingLayout;
    this.rvAwayManMatch = rvAwayManMatch;
    this.rvBoxScore = rvBoxScore;
    this.rvDynamic = rvDynamic;
    this.rvHomeManMatch = rvHomeManMatch;
    this.rvVarReport = rvVarReport;
    this.tbEvent = tbEvent;
    this.tvAwayName = tvAwayName;
    this.tvHitRate = tvHitRate;
    this.tvHomeName = tvHomeName;
    this.tvManMatch = tvManMatch;
    this.tvScore = tvScore;
    this.tvVarReport = tvVarReport;
    this.vpEvent = vpEvent;
  }

  public abstract void setViewModel(@Nullable OutsBasketballViewModel ViewModel);

  @Nullable
  public OutsBasketballViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOutsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component, which
    // is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutsBasketballBinding>inflateInternal(inflater, R.layout.fragment_outs_basketball, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutsBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the inflated root is returned unattached with no
    // parent layout params.
    return ViewDataBinding.<FragmentOutsBasketballBinding>inflateInternal(inflater, R.layout.fragment_outs_basketball, null, false, component);
  }

  public static FragmentOutsBasketballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutsBasketballBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout; the cast relies on that layout id
    // producing this class's subclass.
    return (FragmentOutsBasketballBinding)bind(component, view, R.layout.fragment_outs_basketball);
  }
}
