/*
 * Exposes the views of news_header_fragment as final fields, plus two bindable variables: a click
 * listener and a NewsHeaderViewModel. The abstract setters are implemented by
 * NewsHeaderFragmentBindingImpl, which records a dirty bit and requests a rebind. The getters here
 * return the last stored value, or null. The static factories follow the same pattern as the
 * sibling bindings. Overloads without a component add DataBindingUtil.getDefaultComponent() and
 * delegate to those calling ViewDataBinding.inflateInternal or bind with
 * R.layout.news_header_fragment.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.R;
import com.example.arouter.ball_new_detail.header.NewsHeaderViewModel;
import com.example.framework.widget.widget_helper.RImageView;
import com.example.framework.widget.xview.view.XFlowLayout;

public abstract class NewsHeaderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final XFlowLayout goodAt;

  @NonNull
  public final ImageView headerCover;

  @NonNull
  public final RImageView mAuthorAvatar;

  @NonNull
  public final LinearLayout mAuthorLayout;

  @NonNull
  public final TextView mAuthorName;

  @NonNull
  public final LinearLayout mAvatarLayout;

  @NonNull
  public final View mBottomLine;

  @NonNull
  public final TextView mConcerned;

  @NonNull
  public final RelativeLayout mHeaderBrand;

  @NonNull
  public final TextView mPublishTime;

  @NonNull
  public final TextView mTitle;

  /**
   * On each rebind the subclass installs this one listener on both mAvatarLayout and mConcerned.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Its mNewsDetail LiveData feeds the title, author and follow views whenever the subclass
   * rebinds.
   */
  @Bindable
  protected NewsHeaderViewModel mMViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, which reserves the slot for the observed
   * mNewsDetail LiveData.
   */
  protected NewsHeaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XFlowLayout goodAt, ImageView headerCover, RImageView mAuthorAvatar,
      LinearLayout mAuthorLayout, TextView mAuthorName, LinearLayout mAvatarLayout,
      View mBottomLine, TextView mConcerned, RelativeLayout mHeaderBrand, TextView mPublishTime,
      TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodAt = goodAt;
    this.headerCover = headerCover;
    this.mAuthorAvatar = mAuthorAvatar;
    this.mAuthorLayout = mAuthorLayout;
    this.mAuthorName = mAuthorName;
    this.mAvatarLayout = mAvatarLayout;
    this.mBottomLine = mBottomLine;
    this.mConcerned = mConcerned;
    this.mHeaderBrand = mHeaderBrand;
    this.mPublishTime = mPublishTime;
    this.mTitle = mTitle;
  }

  /**
   * Also reached through setVariable with BR.onViewClick; the implementation marks only the
   * listener-related views for rebinding.
   */
  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  /**
   * Also reached through setVariable with BR.mViewModel; replacing the model makes the next pass
   * re-read and re-observe its mNewsDetail.
   */
  public abstract void setMViewModel(@Nullable NewsHeaderViewModel mViewModel);

  @Nullable
  public NewsHeaderViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static NewsHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, a non-null parent only supplies layout params for the inflated
    // root.
    return ViewDataBinding.<NewsHeaderFragmentBinding>inflateInternal(inflater, R.layout.news_header_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static NewsHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without container layout params.
    return ViewDataBinding.<NewsHeaderFragmentBinding>inflateInternal(inflater, R.layout.news_header_fragment, null, false, component);
  }

  public static NewsHeaderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsHeaderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this root and layout id through the base class and casts
    // it to this type.
    return (NewsHeaderFragmentBinding)bind(component, view, R.layout.news_header_fragment);
  }
}
