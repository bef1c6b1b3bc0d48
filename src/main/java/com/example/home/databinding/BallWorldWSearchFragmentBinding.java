/*
 * Declares the typed binding for the ball_world_w_search_fragment layout. Its seven id-bearing
 * views are exposed as final fields, and it holds three bindable variables: an OnTextListener, a
 * View.OnClickListener and a BallWorldWSearchViewModel. Getters read the protected backing fields.
 * BallWorldWSearchFragmentBindingImpl implements the abstract setters by storing the value and
 * scheduling a rebind. Static inflate and bind methods create the binding from a LayoutInflater or
 * from an existing root view, and callers then set the variables.
 */
package com.example.home.databinding;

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

import com.example.framework.utils.OnTextListener;
import com.example.home.R;
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchViewModel;
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.widget.HistorySearch;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public abstract class BallWorldWSearchFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so each binding stays tied to
   * the views of the one layout instance it was created from.
   */
  @NonNull
  public final HistorySearch history;

  @NonNull
  public final RLinearLayout llAccount;

  @NonNull
  public final ImageView mDeleter;

  @NonNull
  public final ImageView mPagePop;

  @NonNull
  public final FrameLayout mSearchContent;

  @NonNull
  public final REditText mSearchText;

  @NonNull
  public final TextView onSearch;

  /**
   * These backing fields are protected so the subclass setters can write them; the getters below
   * return null until the matching setter has run.
   */
  @Bindable
  protected OnTextListener mOnTextChanged;

  @Bindable
  protected View.OnClickListener mOnViewClick;

  @Bindable
  protected BallWorldWSearchViewModel mMViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The seven views
   * arrive already cast from the mapped view array and are stored as given.
   */
  protected BallWorldWSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HistorySearch history, RLinearLayout llAccount, ImageView mDeleter,
      ImageView mPagePop, FrameLayout mSearchContent, REditText mSearchText, TextView onSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
    this.llAccount = llAccount;
    this.mDeleter = mDeleter;
    this.mPagePop = mPagePop;
    this.mSearchContent = mSearchContent;
    this.mSearchText = mSearchText;
    this.onSearch = onSearch;
  }

  /**
   * Abstract so the implementing class can mark its dirty bit and request a rebind after storing
   * the listener; null is accepted.
   */
  public abstract void setOnTextChanged(@Nullable OnTextListener onTextChanged);

  @Nullable
  public OnTextListener getOnTextChanged() {
    return mOnTextChanged;
  }

  public abstract void setOnViewClick(@Nullable View.OnClickListener onViewClick);

  @Nullable
  public View.OnClickListener getOnViewClick() {
    return mOnViewClick;
  }

  public abstract void setMViewModel(@Nullable BallWorldWSearchViewModel mViewModel);

  @Nullable
  public BallWorldWSearchViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root or only takes its layout parameters.
   */
  @NonNull
  public static BallWorldWSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; inflateInternal inflates
   * R.layout.ball_world_w_search_fragment and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static BallWorldWSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BallWorldWSearchFragmentBinding>inflateInternal(inflater, R.layout.ball_world_w_search_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static BallWorldWSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BallWorldWSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BallWorldWSearchFragmentBinding>inflateInternal(inflater, R.layout.ball_world_w_search_fragment, null, false, component);
  }

  /**
   * Wraps a root view of ball_world_w_search_fragment that is already inflated, using the default
   * component; the cast in the overload below assumes the view belongs to this layout.
   */
  public static BallWorldWSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BallWorldWSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BallWorldWSearchFragmentBinding)bind(component, view, R.layout.ball_world_w_search_fragment);
  }
}
