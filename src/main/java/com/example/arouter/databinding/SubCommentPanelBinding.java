/*
 * Gives typed access to the views of the sub_comment_panel layout and holds the
 * SubCommentPanelViewModel that feeds them. Callers get an instance only through the static
 * inflate or bind methods, which pass the layout id to ViewDataBinding. A concrete subclass such
 * as SubCommentPanelBindingImpl fills the public view fields through the protected constructor and
 * implements setMViewModel. Once a view model is set, the scheduled rebind copies its comment and
 * author data into the text views and the avatar.
 */
package com.example.arouter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.R;
import com.example.arouter.video_detail.sub_page.video_comment.sub_comment.SubCommentPanelViewModel;
import com.example.framework.widget.JsSmartRefreshLayout;
import com.ruffian.library.widget.RImageView;

public abstract class SubCommentPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final RImageView avatars;

  @NonNull
  public final TextView commentTotal;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout doLike;

  @NonNull
  public final TextView doLikeCount;

  @NonNull
  public final View exHeader;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final ImageButton mClose;

  @NonNull
  public final FrameLayout magical;

  @NonNull
  public final JsSmartRefreshLayout refreshLayout;

  @Bindable
  protected SubCommentPanelViewModel mMViewModel;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the superclass must track.
   */
  protected SubCommentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, RImageView avatars, TextView commentTotal, TextView content,
      TextView data, LinearLayout doLike, TextView doLikeCount, View exHeader,
      RecyclerView listContent, ImageButton mClose, FrameLayout magical,
      JsSmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.avatars = avatars;
    this.commentTotal = commentTotal;
    this.content = content;
    this.data = data;
    this.doLike = doLike;
    this.doLikeCount = doLikeCount;
    this.exHeader = exHeader;
    this.listContent = listContent;
    this.mClose = mClose;
    this.magical = magical;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than immediately.
   */
  public abstract void setMViewModel(@Nullable SubCommentPanelViewModel mViewModel);

  /**
   * Returns null until setMViewModel has been called.
   */
  @Nullable
  public SubCommentPanelViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Uses the application-wide default DataBindingComponent; attachToRoot has the same meaning as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static SubCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sub_comment_panel and returns the binding registered for
    // that layout id.
    return ViewDataBinding.<SubCommentPanelBinding>inflateInternal(inflater, R.layout.sub_comment_panel, root, attachToRoot, component);
  }

  @NonNull
  public static SubCommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view gets no parent-derived layout params and
    // must be added by the caller.
    return ViewDataBinding.<SubCommentPanelBinding>inflateInternal(inflater, R.layout.sub_comment_panel, null, false, component);
  }

  /**
   * The view must be the root of an inflated sub_comment_panel layout, otherwise the binding
   * lookup cannot match the layout id.
   */
  public static SubCommentPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubCommentPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.sub_comment_panel.
    return (SubCommentPanelBinding)bind(component, view, R.layout.sub_comment_panel);
  }
}
