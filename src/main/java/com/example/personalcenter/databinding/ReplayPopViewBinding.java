/*
 * Declares the typed handle for the replay_pop_view layout. Public final fields give direct access
 * to its fifteen views, three bindable variables hold a text-change listener, a
 * ReplayFragmentViewModel and a click listener, and static inflate/bind factories create
 * instances. The setters are abstract, so a concrete subclass decides how each value reaches the
 * views; each getter only returns what the last setter stored. All factories resolve to
 * ViewDataBinding with R.layout.replay_pop_view, using the default component unless one is given.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework.utils.OnTextListener;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.message_notify.child.widgets.ReplayFragmentViewModel;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ReplayPopViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView emoji;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method.
   */
  @NonNull
  public final View emptyPanel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EditText mInput;

  @NonNull
  public final TextView mInputCount;

  @NonNull
  public final FrameLayout mPanel;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final LinearLayout operation;

  @NonNull
  public final LinearLayout replayImgFrame;

  @NonNull
  public final RecyclerView replayImgLs;

  @NonNull
  public final RTextView sending;

  @NonNull
  public final RImageView statusAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  /**
   * Text-change listener stored for the subclass to apply; null until setOnTextChanged runs.
   */
  @Bindable
  protected OnTextListener mOnTextChanged;

  @Bindable
  protected ReplayFragmentViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mOnViewClick;

  /**
   * The view parameters must arrive in this order, because several share a type and a swapped pair
   * would still compile but assign the wrong views.
   */
  protected ReplayPopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView album, ImageView emoji, View emptyPanel, FrameLayout fragmentContainer,
      EditText mInput, TextView mInputCount, FrameLayout mPanel, TextView mTvTime,
      LinearLayout operation, LinearLayout replayImgFrame, RecyclerView replayImgLs,
      RTextView sending, RImageView statusAvatar, TextView tvComment, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.emoji = emoji;
    this.emptyPanel = emptyPanel;
    this.fragmentContainer = fragmentContainer;
    this.mInput = mInput;
    this.mInputCount = mInputCount;
    this.mPanel = mPanel;
    this.mTvTime = mTvTime;
    this.operation = operation;
    this.replayImgFrame = replayImgFrame;
    this.replayImgLs = replayImgLs;
    this.sending = sending;
    this.statusAvatar = statusAvatar;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  public abstract void setOnTextChanged(@Nullable OnTextListener onTextChanged);

  @Nullable
  public OnTextListener getOnTextChanged() {
    return mOnTextChanged;
  }

  /**
   * Callers set the view model after inflating; until then getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable ReplayFragmentViewModel viewModel);

  @Nullable
  public ReplayFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params and the returned binding's
   * root is not added to it.
   */
  @NonNull
  public static ReplayPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplayPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReplayPopViewBinding>inflateInternal(inflater, R.layout.replay_pop_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  public static ReplayPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplayPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReplayPopViewBinding>inflateInternal(inflater, R.layout.replay_pop_view, null, false, component);
  }

  /**
   * The view must be the root of replay_pop_view, because the overload casts the base-class result
   * to this type.
   */
  public static ReplayPopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplayPopViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReplayPopViewBinding)bind(component, view, R.layout.replay_pop_view);
  }
}
