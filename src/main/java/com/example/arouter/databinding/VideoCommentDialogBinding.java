/*
 * Gives typed access to the views of the video_comment_dialog layout and holds an Integer inputMax
 * variable. Callers obtain instances only through the static inflate and bind overloads, which
 * pass the layout id to ViewDataBinding. A concrete subclass such as VideoCommentDialogBindingImpl
 * supplies the views to the protected constructor and implements setInputMax. The value is then
 * applied to the comment input on the next binding pass.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.R;
import com.ruffian.library.widget.RTextView;

public abstract class VideoCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView emoji;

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
  public final ProgressBar onSending;

  @NonNull
  public final LinearLayout operation;

  @NonNull
  public final LinearLayout replayImgFrame;

  @NonNull
  public final RecyclerView replayImgLs;

  @NonNull
  public final RTextView sending;

  @Bindable
  protected Integer mInputMax;

  /**
   * All twelve views arrive already resolved from the inflated tree; this constructor only stores
   * them.
   */
  protected VideoCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView album, ImageView emoji, View emptyPanel, FrameLayout fragmentContainer,
      EditText mInput, TextView mInputCount, FrameLayout mPanel, ProgressBar onSending,
      LinearLayout operation, LinearLayout replayImgFrame, RecyclerView replayImgLs,
      RTextView sending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.emoji = emoji;
    this.emptyPanel = emptyPanel;
    this.fragmentContainer = fragmentContainer;
    this.mInput = mInput;
    this.mInputCount = mInputCount;
    this.mPanel = mPanel;
    this.onSending = onSending;
    this.operation = operation;
    this.replayImgFrame = replayImgFrame;
    this.replayImgLs = replayImgLs;
    this.sending = sending;
  }

  /**
   * Implementations mark the value dirty and request a rebind rather than touching mInput
   * directly.
   */
  public abstract void setInputMax(@Nullable Integer inputMax);

  /**
   * Null until setInputMax is called.
   */
  @Nullable
  public Integer getInputMax() {
    return mInputMax;
  }

  /**
   * Delegates with the default DataBindingComponent; attachToRoot behaves as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.video_comment_dialog and returns the binding registered for that layout
    // id.
    return ViewDataBinding.<VideoCommentDialogBinding>inflateInternal(inflater, R.layout.video_comment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root and supply layout params.
    return ViewDataBinding.<VideoCommentDialogBinding>inflateInternal(inflater, R.layout.video_comment_dialog, null, false, component);
  }

  /**
   * Works only on the root view of an inflated video_comment_dialog layout.
   */
  public static VideoCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.video_comment_dialog, which makes this cast hold.
    return (VideoCommentDialogBinding)bind(component, view, R.layout.video_comment_dialog);
  }
}
