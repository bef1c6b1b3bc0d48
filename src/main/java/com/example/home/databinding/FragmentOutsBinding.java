/*
 * Declares the typed handle for the fragment_outs layout: one public final field per view id that
 * screen code reaches directly, plus a bindable OutsViewModel slot. Callers get an instance
 * through the static inflate or bind factories. These route to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_outs, and the data binding runtime supplies the concrete subclass,
 * FragmentOutsBindingImpl in this package. That subclass fills the constructor arguments and
 * implements setViewModel. Once a model is set, the subclass reads its three visibility LiveData
 * and pushes the values into a few of these views, so those views reflect the model only after
 * setViewModel has been called.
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

import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.viewmodel.OutsViewModel;
import com.ruffian.library.widget.RTextView;

/**
 * Every view field is assigned once in the constructor and never reassigned, so a reference taken
 * from it stays valid for the life of the binding.
 */
public abstract class FragmentOutsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwayHighScore;

  @NonNull
  public final ConstraintLayout clBoxScore;

  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final ConstraintLayout clHomeHighScore;

  @NonNull
  public final FrameLayout flAttackHeart;

  /**
   * Its visibility follows highScoreVisibleState, which the subclass applies together with
   * imageView3 and an id-less text view.
   */
  @NonNull
  public final FrameLayout flHighScore;

  @NonNull
  public final Guideline guideline2;

  /**
   * Its visibility follows dynamicVisibleState, which the subclass applies together with rvDynamic
   * and an id-less text view.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivAwayCover;

  @NonNull
  public final ImageView ivAwayCover1;

  @NonNull
  public final ImageView ivAwayPlayerHead;

  @NonNull
  public final ImageView ivHomeCover;

  @NonNull
  public final ImageView ivHomeCover1;

  @NonNull
  public final ImageView ivHomePlayerHead;

  /**
   * One of three views, with rvScore and tvScore, whose visibility the subclass sets from
   * scoreVisibleState.
   */
  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivTeamARedCard;

  @NonNull
  public final ImageView ivTeamAYellowCard;

  @NonNull
  public final ImageView ivTeamBRedCard;

  @NonNull
  public final ImageView ivTeamBYellowCard;

  @NonNull
  public final LinearLayout llTeamARedCard;

  @NonNull
  public final LinearLayout llTeamAYellowCard;

  @NonNull
  public final LinearLayout llTeamBRedCard;

  @NonNull
  public final LinearLayout llTeamBYellowCard;

  @NonNull
  public final LinearLayout llTeamIcon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvAwayScore;

  @NonNull
  public final RecyclerView rvBoxScore;

  @NonNull
  public final RecyclerView rvDesc;

  /**
   * Its visibility follows dynamicVisibleState, which the subclass applies in the same group as
   * imageView2.
   */
  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final RecyclerView rvHomeScore;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayPlayerName;

  @NonNull
  public final RTextView tvAwayPlayerScore;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomePlayerName;

  @NonNull
  public final RTextView tvHomePlayerScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTeamARedCardNum;

  @NonNull
  public final TextView tvTeamAYellowCardNum;

  @NonNull
  public final TextView tvTeamBRedCardNum;

  @NonNull
  public final TextView tvTeamBYellowCardNum;

  @NonNull
  public final View view1;

  /**
   * Kept here so getViewModel works on the abstract type. Only the subclass's setViewModel writes
   * it, and that method also marks the bindings dirty, so assigning the field directly would skip
   * the rebind.
   */
  @Bindable
  protected OutsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the runtime tracks for this binding; the
   * subclass passes 3, one per visibility LiveData. Each view argument must be the matching
   * instance found in the inflated tree.
   */
  protected FragmentOutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAwayHighScore, ConstraintLayout clBoxScore, ConstraintLayout clHeart,
      ConstraintLayout clHomeHighScore, FrameLayout flAttackHeart, FrameLayout flHighScore,
      Guideline guideline2, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView ivAwayCover, ImageView ivAwayCover1,
      ImageView ivAwayPlayerHead, ImageView ivHomeCover, ImageView ivHomeCover1,
      ImageView ivHomePlayerHead, ImageView ivScore, ImageView ivTeamARedCard,
      ImageView ivTeamAYellowCard, ImageView ivTeamBRedCard, ImageView ivTeamBYellowCard,
      LinearLayout llTeamARedCard, LinearLayout llTeamAYellowCard, LinearLayout llTeamBRedCard,
      LinearLayout llTeamBYellowCard, LinearLayout llTeamIcon, LinearLayout llTime,
      LoadingLayout loadingLayout, RecyclerView rvAwayScore, RecyclerView rvBoxScore,
      RecyclerView rvDesc, RecyclerView rvDynamic, RecyclerView rvEvent, RecyclerView rvHomeScore,
      RecyclerView rvScore, TextView tvAwayName, TextView tvAwayPlayerName,
      RTextView tvAwayPlayerScore, TextView tvHomeName, TextView tvHomePlayerName,
      RTextView tvHomePlayerScore, TextView tvScore, TextView tvTeamARedCardNum,
      TextView tvTeamAYellowCardNum, TextView tvTeamBRedCardNum, TextView tvTeamBYellowCardNum,
      View view1) {
    // The superclass records the root and sizes its per-slot listener storage from
    // _localFieldCount before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwayHighScore = clAwayHighScore;
    this.clBoxScore = clBoxScore;
    this.clHeart = clHeart;
    this.clHomeHighScore = clHomeHighScore;
    this.flAttackHeart = flAttackHeart;
    this.flHighScore = flHighScore;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivAwayCover = ivAwayCover;
    this.ivAwayCover1 = ivAwayCover1;
    this.ivAwayPlayerHead = ivAwayPlayerHead;
    this.ivHomeCover = ivHomeCover;
    this.ivHomeCover1 = ivHomeCover1;
    this.ivHomePlayerHead = ivHomePlayerHead;
    this.ivScore = ivScore;
    this.ivTeamARedCard = ivTeamARedCard;
    this.ivTeamAYellowCard = ivTeamAYellowCard;
    this.ivTeamBRedCard = ivTeamBRedCard;
    this.ivTeamBYellowCard = ivTeamBYellowCard;
    this.llTeamARedCard = llTeamARedCard;
    this.llTeamAYellowCard = llTeamAYellowCard;
    this.llTeamBRedCard = llTeamBRedCard;
    this.llTeamBYellowCard = llTeamBYellowCard;
    this.llTeamIcon = llTeamIcon;
    this.llTime = llTime;
    this.loadingLayout = loadingLayout;
    this.rvAwayScore = rvAwayScore;
    this.rvBoxScore = rvBoxScore;
    this.rvDesc = rvDesc;
    this.rvDynamic = rvDynamic;
    this.rvEvent = rvEvent;
    this.rvHomeScore = rvHomeScore;
    this.rvScore = rvScore;
    this.tvAwayName = tvAwayName;
    this.tvAwayPlayerName = tvAwayPlayerName;
    this.tvAwayPlayerScore = tvAwayPlayerScore;
    this.tvHomeName = tvHomeName;
    this.tvHomePlayerName = tvHomePlayerName;
    this.tvHomePlayerScore = tvHomePlayerScore;
    this.tvScore = tvScore;
    this.tvTeamARedCardNum = tvTeamARedCardNum;
    this.tvTeamAYellowCardNum = tvTeamAYellowCardNum;
    this.tvTeamBRedCardNum = tvTeamBRedCardNum;
    this.tvTeamBYellowCardNum = tvTeamBYellowCardNum;
    this.view1 = view1;
  }

  /**
   * The subclass implementation stores the model, marks the model bit dirty and schedules a
   * rebind. Null is accepted, and each watched visibility is then read as false.
   */
  public abstract void setViewModel(@Nullable OutsViewModel viewModel);

  @Nullable
  public OutsViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  /**
   * Inflates fragment_outs under the given parent using the process-wide default component; with
   * attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static FragmentOutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; the inflate overloads end here or in the two-argument
   * variant, and both resolve the concrete binding for R.layout.fragment_outs.
   */
  @Deprecated
  @NonNull
  public static FragmentOutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutsBinding>inflateInternal(inflater, R.layout.fragment_outs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentOutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutsBinding>inflateInternal(inflater, R.layout.fragment_outs, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_outs; the view passed must be that layout's root
   * for the lookup by layout id to succeed.
   */
  @NonNull
  public static FragmentOutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOutsBinding)bind(component, view, R.layout.fragment_outs);
  }
}
