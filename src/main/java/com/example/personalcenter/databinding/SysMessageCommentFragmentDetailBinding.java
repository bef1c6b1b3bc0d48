/*
 * Defines the typed binding for the sys_message_comment_fragment_detail layout: it holds final
 * references to seven views, set once by the constructor, and two bindable variables whose setters
 * a subclass must supply. The static inflate and bind methods go through ViewDataBinding with that
 * layout id and cast the result to this type.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SysMessageCommentFragmentDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView collect;
    @NonNull
    public final com.example.framework.widget.IconText doLike;
    @NonNull
    public final android.view.View header;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout magical;
    @NonNull
    public final com.ruffian.library.widget.RTextView toSend;
    @NonNull
    public final android.widget.ImageView toShare;
    @NonNull
    public final com.ruffian.library.widget.RTextView tvComment;
    /**
     * The subclass reads this in executeBindings; it is meant to be changed through
     * setOnViewClick, which also marks the binding dirty.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnViewClick;
    /**
     * Follows the same pattern as mOnViewClick, with getOnViewModel returning the stored field and
     * setOnViewModel writing it.
     */
    @Bindable
    protected com.example.personalcenter.ui.message_notify.child.detail.FragmentDetailViewModel mOnViewModel;

    /**
     * The subclass passes the views in this fixed order; _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected SysMessageCommentFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView collect
        , com.example.framework.widget.IconText doLike
        , android.view.View header
        , com.ruffian.library.widget.RLinearLayout magical
        , com.ruffian.library.widget.RTextView toSend
        , android.widget.ImageView toShare
        , com.ruffian.library.widget.RTextView tvComment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collect = collect;
        this.doLike = doLike;
        this.header = header;
        this.magical = magical;
        this.toSend = toSend;
        this.toShare = toShare;
        this.tvComment = tvComment;
    }
    /**
     * Implementations store the listener and request a rebind; getOnViewClick below returns the
     * stored field without any other step.
     */
    public abstract void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick);
    @Nullable
    public android.view.View.OnClickListener getOnViewClick() {
        return mOnViewClick;
    }
    public abstract void setOnViewModel(@Nullable com.example.personalcenter.ui.message_notify.child.detail.FragmentDetailViewModel OnViewModel);
    @Nullable
    public com.example.personalcenter.ui.message_notify.child.detail.FragmentDetailViewModel getOnViewModel() {
        return mOnViewModel;
    }
    /**
     * Uses the default DataBindingComponent; root and attachToRoot mean the same as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static SysMessageCommentFragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SysMessageCommentFragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SysMessageCommentFragmentDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.personalcenter.R.layout.sys_message_comment_fragment_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static SysMessageCommentFragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SysMessageCommentFragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SysMessageCommentFragmentDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.personalcenter.R.layout.sys_message_comment_fragment_detail, null, false, component);
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component,
     * instead of inflating a new one.
     */
    @NonNull
    public static SysMessageCommentFragmentDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SysMessageCommentFragmentDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SysMessageCommentFragmentDetailBinding)bind(component, view, com.example.personalcenter.R.layout.sys_message_comment_fragment_detail);
    }
}
