/*
 * Holds typed references to the views of the `ball_news_detail_fragment` layout, plus one bindable
 * click listener, `mOnViewClick`. The static `inflate` overloads create a new view tree from that
 * layout, and the `bind` overloads wrap a tree that already exists. All of them hand off to
 * `ViewDataBinding`, which builds the concrete subclass; that subclass fills the view fields
 * through the constructor. The abstract `setOnViewClick` is where the subclass stores the listener
 * and schedules it to be applied to the layout's clickable views.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.R;
import com.example.framework.widget.IconText;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.framework.widget.widget_helper.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class BallNewsDetailFragmentBinding extends ViewDataBinding {
  /**
   * Every public view field is final and assigned once in the constructor, so callers can read
   * them directly without null checks.
   */
  @NonNull
  public final IconText doLike;

  @NonNull
  public final FrameLayout mAboutMatch;

  @NonNull
  public final RImageView mAuthorAvatar;

  @NonNull
  public final LinearLayout mAuthorLayout;

  @NonNull
  public final TextView mAuthorName;

  @NonNull
  public final LinearLayout mAvatarLayout;

  @NonNull
  public final TextView mComment;

  @NonNull
  public final FrameLayout mCommentList;

  @NonNull
  public final TextView mConcerned;

  @NonNull
  public final FrameLayout mHeader;

  @NonNull
  public final RelativeLayout mHeaderBrand;

  @NonNull
  public final View mHeaderGard;

  @NonNull
  public final FrameLayout mLoadingFrame;

  @NonNull
  public final LoadingLayout mLoadingLayout;

  @NonNull
  public final FrameLayout mMainContent;

  @NonNull
  public final ImageButton mPagePop;

  @NonNull
  public final LinearLayout mPanel;

  @NonNull
  public final TextView mPublishTime;

  @NonNull
  public final FrameLayout mRelevantAdvise;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final ImageButton mToShare;

  @NonNull
  public final ImageView toComment;

  @NonNull
  public final ImageView toShare;

  @NonNull
  public final RTextView tvComment;

  /**
   * One listener shared by the clickable views of the layout; it stays null until setOnViewClick
   * is called.
   */
  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * Argument order must match the positions the subclass reads from its bindings array; a swapped
   * index would put the wrong view in a field or fail on the cast there.
   */
  protected BallNewsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconText doLike, FrameLayout mAboutMatch, RImageView mAuthorAvatar, LinearLayout mAuthorLayout,
      TextView mAuthorName, LinearLayout mAvatarLayout, TextView mComment, FrameLayout mCommentList,
      TextView mConcerned, FrameLayout mHeader, RelativeLayout mHeaderBrand, View mHeaderGard,
      FrameLayout mLoadingFrame, LoadingLayout mLoadingLayout, FrameLayout mMainContent,
      ImageButton mPagePop, LinearLayout mPanel, TextView mPublishTime,
      FrameLayout mRelevantAdvise, NestedScrollView mScrollView, ImageButton mToShare,
      ImageView toComment, ImageView toShare, RTextView tvComment) {
    // `_localFieldCount` tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.doLike = doLike;
    this.mAboutMatch = mAboutMatch;
    this.mAuthorAvatar = mAuthorAvatar;
    this.mAuthorLayout = mAuthorLayout;
    this.mAuthorName = mAuthorName;
    this.mAvatarLayout = mAvatarLayout;
    this.mComment = mComment;
    this.mCommentList = mCommentList;
    this.mConcerned = mConcerned;
    this.mHeader = mHeader;
    this.mHeaderBrand = mHeaderBrand;
    this.mHeaderGard = mHeaderGard;
    this.mLoadingFrame = mLoadingFrame;
    this.mLoadingLayout = mLoadingLayout;
    this.mMainContent = mMainContent;
    this.mPagePop = mPagePop;
    this.mPanel = mPanel;
    this.mPublishTime = mPublishTime;
    this.mRelevantAdvise = mRelevantAdvise;
    this.mScrollView = mScrollView;
    this.mToShare = mToShare;
    this.toComment = toComment;
    this.toShare = toShare;
    this.tvComment = tvComment;
  }

  /**
   * Implementations store the listener in mOnViewClick and request a rebind, so the views receive
   * it on the next binding pass rather than at once.
   */
  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static BallNewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BallNewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `ball_news_detail_fragment` and returns the binding object that the data binding
    // library creates for it.
    return ViewDataBinding.<BallNewsDetailFragmentBinding>inflateInternal(inflater, R.layout.ball_news_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached anywhere; the caller must
   * add it.
   */
  @NonNull
  public static BallNewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BallNewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BallNewsDetailFragmentBinding>inflateInternal(inflater, R.layout.ball_news_detail_fragment, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as a fragment's root view; it creates
   * no new views.
   */
  public static BallNewsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BallNewsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from `ball_news_detail_fragment`.
    return (BallNewsDetailFragmentBinding)bind(component, view, R.layout.ball_news_detail_fragment);
  }
}
