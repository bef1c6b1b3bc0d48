/*
 * Declares the typed view holder for the fragment_sign_board layout. It exposes the layout's
 * calendar, image, text and container views as final fields, plus two bindable variables: a
 * SignBoardViewModel and a SignBoardFragment.ProxyClick. The setters for both are abstract, so
 * this class stores the fields but does no rebinding itself, while the getters return them as
 * held. Creation goes through the static inflate and bind methods, which resolve to
 * ViewDataBinding.inflateInternal or bind with the fragment_sign_board layout id. When no
 * component is given, they use DataBindingUtil's default component.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.SignBoardFragment;
import com.example.personalcenter.viewmodel.SignBoardViewModel;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class FragmentSignBoardBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLayout clCalendar;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignCoin;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Exposed to the layout as a bindable variable and returned unchanged by getViewModel; it is
   * protected so the concrete setter can assign it.
   */
  @Bindable
  protected SignBoardViewModel mViewModel;

  /**
   * Bindable click handler, returned unchanged by getClick and null until a setter assigns it.
   */
  @Bindable
  protected SignBoardFragment.ProxyClick mClick;

  /**
   * Stores each view argument as given; _localFieldCount sizes the observed-field table kept by
   * ViewDataBinding.
   */
  protected FragmentSignBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, CalendarLayout clCalendar, ConstraintLayout clView2,
      ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView ivBack,
      ImageView ivLastMonth, ImageView ivNextMonth, LinearLayout linearLayout1,
      StatusBarView statusBarView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView tvSign, TextView tvSignCoin, TextView tvSignDay,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clCalendar = clCalendar;
    this.clView2 = clView2;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.linearLayout1 = linearLayout1;
    this.statusBarView = statusBarView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvSign = tvSign;
    this.tvSignCoin = tvSignCoin;
    this.tvSignDay = tvSignDay;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract: this class holds mViewModel but supplies no code that writes it or refreshes
   * views.
   */
  public abstract void setViewModel(@Nullable SignBoardViewModel viewModel);

  /**
   * Returns the last stored view model, or null before any is set.
   */
  @Nullable
  public SignBoardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract like setViewModel; this class only reads mClick back through getClick.
   */
  public abstract void setClick(@Nullable SignBoardFragment.ProxyClick click);

  @Nullable
  public SignBoardFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates a new view tree; attachToRoot decides whether it is added to root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentSignBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignBoardBinding>inflateInternal(inflater, R.layout.fragment_sign_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated unattached, without layout parameters from a container.
    return ViewDataBinding.<FragmentSignBoardBinding>inflateInternal(inflater, R.layout.fragment_sign_board, null, false, component);
  }

  public static FragmentSignBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, assuming its root is the fragment_sign_board layout.
    return (FragmentSignBoardBinding)bind(component, view, R.layout.fragment_sign_board);
  }
}
