/*
 * Declares the view references and bindable variables for the fragment_become_fan layout, plus the
 * static factories that inflate the layout or attach to one already inflated. Callers obtain an
 * instance through inflate or bind, which go through ViewDataBinding with either the default
 * binding component or one passed in. The concrete subclass must supply setClick and setViewModel.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.BecomeFanFragment;
import com.example.personalcenter.viewmodel.BecomeFanViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentBecomeFanBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout flBottom;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivExpertFlag;
  @NonNull
  public final ShapeableImageView ivHead;
  @NonNull
  public final ImageView ivJoinUsFlag;
  @NonNull
  public final ImageView ivLevel;
  @NonNull
  public final ImageView ivMFlag;
  @NonNull
  public final ImageView ivMPlusFlag;
  @NonNull
  public final ImageView ivQiumi;
  @NonNull
  public final RecyclerView rvProblem;
  @NonNull
  public final StatusBarView statusBarView;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Bindable
  protected BecomeFanFragment.ProxyClick mClick;
  @Bindable
  protected BecomeFanViewModel mViewModel;
  // getters
  public BecomeFanFragment.ProxyClick getClick() {
    return mClick;
  }
  /**
   * Returns whatever was last stored in mViewModel, which is null until a value is set.
   */
  public BecomeFanViewModel getViewModel() {
    return mViewModel;
  }
  // setters
  public abstract void setClick(@Nullable BecomeFanFragment.ProxyClick Click);
  /**
   * Left abstract, so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setViewModel(@Nullable BecomeFanViewModel ViewModel);
  // generation methods
  protected FragmentBecomeFanBinding(@Nullable Object _bindingComponent, android.view.View _root,
      int _localFieldCount, FrameLayout flBottom, ImageView ivBack, ImageView ivExpertFlag,
      ShapeableImageView ivHead, ImageView ivJoinUsFlag, ImageView ivLevel, ImageView ivMFlag,
      ImageView ivMPlusFlag, ImageView ivQiumi, RecyclerView rvProblem, StatusBarView statusBarView,
      TextView tvName, TextView tvTitle) {
    // The local field count tells the base class how many observable fields it can register; each
    // view reference is stored once here in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivExpertFlag = ivExpertFlag;
    this.ivHead = ivHead;
    this.ivJoinUsFlag = ivJoinUsFlag;
    this.ivLevel = ivLevel;
    this.ivMFlag = ivMFlag;
    this.ivMPlusFlag = ivMPlusFlag;
    this.ivQiumi = ivQiumi;
    this.rvProblem = rvProblem;
    this.statusBarView = statusBarView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }
  @NonNull
  public static FragmentBecomeFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the four-argument overload inflates
    // R.layout.fragment_become_fan under root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBecomeFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBecomeFanBinding>inflateInternal(inflater, R.layout.fragment_become_fan, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentBecomeFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBecomeFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBecomeFanBinding>inflateInternal(inflater, R.layout.fragment_become_fan, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentBecomeFanBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentBecomeFanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view came from fragment_become_fan, since that layout id picks
    // the binding class.
    return (FragmentBecomeFanBinding)bind(bindingComponent, view, R.layout.fragment_become_fan);
  }
}
