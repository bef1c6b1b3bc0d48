/*
 * Typed holder for the author_header_fragment layout, with seventeen views passed in once by the
 * constructor and two bindable variables, an AuthorProfileViewModel and a click listener, whose
 * setters are left abstract for a subclass. Each getter returns whatever the last setter stored,
 * which may be null. Every static inflate and bind overload routes through ViewDataBinding with
 * R.layout.author_header_fragment, adding DataBindingUtil's default component when none is passed.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.framework.widget.xview.view.XFlowLayout;
import com.example.home.R;
import com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel;
import com.ruffian.library.widget.RFrameLayout;

public abstract class AuthorHeaderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addConcern;

  /**
   * An RFrameLayout from a widget library, not a platform FrameLayout, so casts to its type must
   * match.
   */
  @NonNull
  public final RFrameLayout avatar;

  @NonNull
  public final LinearLayout desLayout;

  @NonNull
  public final LinearLayout exHeader;

  @NonNull
  public final LinearLayout expert;

  /**
   * XFlowLayout comes from the framework's xview package.
   */
  @NonNull
  public final XFlowLayout goodAt;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView mConcerned;

  @NonNull
  public final ImageView mExpertIcon;

  @NonNull
  public final ImageView mLeveAvatar;

  @NonNull
  public final ImageView mVip;

  @NonNull
  public final ImageView mVipPlus;

  @NonNull
  public final TextView personalSign;

  @NonNull
  public final TextView resumeTxt;

  @NonNull
  public final TextView tvEvenRed;

  @NonNull
  public final TextView tvHistoryEvenRed;

  @NonNull
  public final TextView tvRecentRecord;

  /**
   * Set through setMViewModel; null is allowed, and getMViewModel then returns null.
   */
  @Bindable
  protected AuthorProfileViewModel mMViewModel;

  /**
   * Set through setOnViewClick and read back unchanged by getOnViewClick.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Parameters follow alphabetical field order, and each one is stored exactly as given.
   */
  protected AuthorHeaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addConcern, RFrameLayout avatar, LinearLayout desLayout, LinearLayout exHeader,
      LinearLayout expert, XFlowLayout goodAt, ImageView ivBg, TextView mConcerned,
      ImageView mExpertIcon, ImageView mLeveAvatar, ImageView mVip, ImageView mVipPlus,
      TextView personalSign, TextView resumeTxt, TextView tvEvenRed, TextView tvHistoryEvenRed,
      TextView tvRecentRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addConcern = addConcern;
    this.avatar = avatar;
    this.desLayout = desLayout;
    this.exHeader = exHeader;
    this.expert = expert;
    this.goodAt = goodAt;
    this.ivBg = ivBg;
    this.mConcerned = mConcerned;
    this.mExpertIcon = mExpertIcon;
    this.mLeveAvatar = mLeveAvatar;
    this.mVip = mVip;
    this.mVipPlus = mVipPlus;
    this.personalSign = personalSign;
    this.resumeTxt = resumeTxt;
    this.tvEvenRed = tvEvenRed;
    this.tvHistoryEvenRed = tvHistoryEvenRed;
    this.tvRecentRecord = tvRecentRecord;
  }

  public abstract void setMViewModel(@Nullable AuthorProfileViewModel MViewModel);

  @Nullable
  public AuthorProfileViewModel getMViewModel() {
    return mMViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener OnViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  @NonNull
  public static AuthorHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates author_header_fragment and returns the binding for its root view.
    return ViewDataBinding.<AuthorHeaderFragmentBinding>inflateInternal(inflater, R.layout.author_header_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<AuthorHeaderFragmentBinding>inflateInternal(inflater, R.layout.author_header_fragment, null, false, component);
  }

  public static AuthorHeaderFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorHeaderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an author_header_fragment layout.
    return (AuthorHeaderFragmentBinding)bind(component, view, R.layout.author_header_fragment);
  }
}
