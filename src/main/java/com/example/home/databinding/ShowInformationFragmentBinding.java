/*
 * Abstract binding for the show_information_fragment layout that exposes its views as public final
 * fields. The inflate overloads build the view tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view already inflated from that layout. Overloads without a component
 * argument pass DataBindingUtil's default component. The protected constructor fills the fields
 * once, so they never change for the life of the binding.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.widget.CircularProgressView;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.BiFaDaZuQinXian;
import com.example.home.ui.sub_page.ball_game.information.widgets.info_message.InfoMessage;
import com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.LenReFenBu;

public abstract class ShowInformationFragmentBinding extends ViewDataBinding {
  /**
   * Like every view field here, assigned only by the constructor from the argument with the same
   * name.
   */
  @NonNull
  public final CircularProgressView cpAwayWin;

  @NonNull
  public final CircularProgressView cpHomeWin;

  @NonNull
  public final CircularProgressView cpRqAwayWin;

  @NonNull
  public final CircularProgressView cpRqHomeWin;

  @NonNull
  public final CircularProgressView cpRqTie;

  @NonNull
  public final CircularProgressView cpTie;

  @NonNull
  public final LinearLayout llExpertRec;

  @NonNull
  public final BiFaDaZuQinXian mBiFaDaZuQinXian;

  @NonNull
  public final InfoMessage mFavorableMsg;

  @NonNull
  public final LenReFenBu mLenReFenBu;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final InfoMessage mNeutralNoneMsg;

  @NonNull
  public final InfoMessage mUnfavourableMsg;

  @NonNull
  public final TextView tvAwayWin;

  @NonNull
  public final TextView tvHomeWin;

  @NonNull
  public final TextView tvRqAwayWin;

  @NonNull
  public final TextView tvRqHomeWin;

  @NonNull
  public final TextView tvRqTie;

  @NonNull
  public final TextView tvTie;

  /**
   * Takes the views in alphabetical field order. A subclass must keep exactly this order, because
   * several arguments share a type and a swap would compile without error.
   */
  protected ShowInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView cpAwayWin, CircularProgressView cpHomeWin,
      CircularProgressView cpRqAwayWin, CircularProgressView cpRqHomeWin,
      CircularProgressView cpRqTie, CircularProgressView cpTie, LinearLayout llExpertRec,
      BiFaDaZuQinXian mBiFaDaZuQinXian, InfoMessage mFavorableMsg, LenReFenBu mLenReFenBu,
      LoadingLayout mLoading, InfoMessage mNeutralNoneMsg, InfoMessage mUnfavourableMsg,
      TextView tvAwayWin, TextView tvHomeWin, TextView tvRqAwayWin, TextView tvRqHomeWin,
      TextView tvRqTie, TextView tvTie) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpAwayWin = cpAwayWin;
    this.cpHomeWin = cpHomeWin;
    this.cpRqAwayWin = cpRqAwayWin;
    this.cpRqHomeWin = cpRqHomeWin;
    this.cpRqTie = cpRqTie;
    this.cpTie = cpTie;
    this.llExpertRec = llExpertRec;
    this.mBiFaDaZuQinXian = mBiFaDaZuQinXian;
    this.mFavorableMsg = mFavorableMsg;
    this.mLenReFenBu = mLenReFenBu;
    this.mLoading = mLoading;
    this.mNeutralNoneMsg = mNeutralNoneMsg;
    this.mUnfavourableMsg = mUnfavourableMsg;
    this.tvAwayWin = tvAwayWin;
    this.tvHomeWin = tvHomeWin;
    this.tvRqAwayWin = tvRqAwayWin;
    this.tvRqHomeWin = tvRqHomeWin;
    this.tvRqTie = tvRqTie;
    this.tvTie = tvTie;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root, which may be null.
   */
  @NonNull
  public static ShowInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component that may be null.
   */
  @Deprecated
  @NonNull
  public static ShowInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowInformationFragmentBinding>inflateInternal(inflater, R.layout.show_information_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static ShowInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowInformationFragmentBinding>inflateInternal(inflater, R.layout.show_information_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from show_information_fragment without inflating again.
   */
  public static ShowInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (ShowInformationFragmentBinding)bind(component, view, R.layout.show_information_fragment);
  }
}
