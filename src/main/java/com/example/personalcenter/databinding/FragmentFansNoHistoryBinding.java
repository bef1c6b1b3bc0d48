/*
 * Declares the typed binding for the fragment_fans_no_history layout and holds a back button,
 * avatar, level and flag images, a name label, and a RecyclerView inside a SwipeRefreshLayout. It
 * keeps a FansNoHistoryViewModel and a FansNoHistoryFragment.ProxyClick as @Bindable fields. The
 * abstract setters leave storing the values and scheduling a rebind to a generated subclass, and
 * the getters return the stored values. Each factory method inflates or binds with the
 * fragment_fans_no_history layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.FansNoHistoryFragment;
import com.example.personalcenter.viewmodel.FansNoHistoryViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentFansNoHistoryBinding extends ViewDataBinding {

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
    public final LinearLayout linearLayout1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusBarView statusBarView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvName;
    /**
     * Stays null until setViewModel is called; the generated subclass assigns it before it
     * requests a rebind.
     */
    @Bindable
    protected FansNoHistoryViewModel mViewModel;
    /**
     * Stays null until setClick is called; it holds the handler for the layout's click
     * expressions.
     */
    @Bindable
    protected FansNoHistoryFragment.ProxyClick mClick;

    protected FragmentFansNoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
, ImageView ivBack, ImageView ivExpertFlag, ShapeableImageView ivHead, ImageView ivJoinUsFlag,
            ImageView ivLevel, ImageView ivMFlag, ImageView ivMPlusFlag, ImageView ivQiumi,
            LinearLayout linearLayout1, RecyclerView recyclerView, StatusBarView statusBarView,
            SwipeRefreshLayout swipeLayout, TextView tvName) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);

        this.ivBack = ivBack;
        this.ivExpertFlag = ivExpertFlag;
        this.ivHead = ivHead;
        this.ivJoinUsFlag = ivJoinUsFlag;
        this.ivLevel = ivLevel;
        this.ivMFlag = ivMFlag;
        this.ivMPlusFlag = ivMPlusFlag;
        this.ivQiumi = ivQiumi;
        this.linearLayout1 = linearLayout1;
        this.recyclerView = recyclerView;
        this.statusBarView = statusBarView;
        this.swipeLayout = swipeLayout;
        this.tvName = tvName;
    }

    /**
     * The implementation must both assign mViewModel and flag it dirty, otherwise the views keep
     * their old values.
     */
    public abstract void setViewModel(@Nullable FansNoHistoryViewModel ViewModel);

    @Nullable
    public FansNoHistoryViewModel getViewModel() {
        // Returns the stored reference as it is, or null before any view model is set.
        return mViewModel;
    }

    /**
     * Like setViewModel, this is implemented by the generated subclass, which records the handler
     * in mClick.
     */
    public abstract void setClick(@Nullable FansNoHistoryFragment.ProxyClick Click);

    @Nullable
    public FansNoHistoryFragment.ProxyClick getClick() {
        return mClick;
    }

    public static FragmentFansNoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and then follows the same inflateInternal path as the
        // deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFansNoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFansNoHistoryBinding>inflateInternal(inflater, R.layout.fragment_fans_no_history, root, attachToRoot, component);
    }

    public static FragmentFansNoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFansNoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller decides where the root
        // view goes.
        return ViewDataBinding.<FragmentFansNoHistoryBinding>inflateInternal(inflater, R.layout.fragment_fans_no_history, null, false, component);
    }

    public static FragmentFansNoHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFansNoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_fans_no_history, because the
        // base class picks the binding class from the layout id.
        return (FragmentFansNoHistoryBinding)bind(component, view, R.layout.fragment_fans_no_history);
    }
}
