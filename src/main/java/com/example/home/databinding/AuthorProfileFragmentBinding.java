/*
 * Declares the binding surface for the author profile layout: fields for the views the layout
 * exposes, two bindable variables and static factories. The inflate overloads inflate
 * author_profile_fragment and return the concrete subclass. The bind overloads attach to an
 * already inflated view. Subclasses implement the variable setters so that they mark views dirty
 * and schedule a rebind.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2;
import com.example.framework.widget.loading_layout.LoadingLayout;
import com.example.home.R;
import com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Each final view field is assigned once in the constructor from the slot array built by the
 * subclass.
 */
public abstract class AuthorProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView addConcern;
    @NonNull
    public final FrameLayout avatar;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final FrameLayout mHeader;
    @NonNull
    public final LoadingLayout mLoading;
    @NonNull
    public final SlidingTabLayout2 mTabLayout;
    @NonNull
    public final MaterialToolbar mToolbar;
    @NonNull
    public final LinearLayout mToolbarLay;
    @NonNull
    public final CollapsingToolbarLayout mToolbarLayout;
    @NonNull
    public final ViewPager2 subPage;
    /**
     * These fields are written only by the subclass setters. The getters return them without side
     * effects.
     */
    @Bindable
    protected View.OnClickListener mOnViewClick;
    @Bindable
    protected AuthorProfileViewModel mMViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers. The
     * view arguments arrive in a fixed order that subclasses must follow.
     */
    protected AuthorProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addConcern, FrameLayout avatar, RelativeLayout header, AppBarLayout mAppBar, FrameLayout mHeader, LoadingLayout mLoading, SlidingTabLayout2 mTabLayout, MaterialToolbar mToolbar, LinearLayout mToolbarLay, CollapsingToolbarLayout mToolbarLayout, ViewPager2 subPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addConcern = addConcern;
        this.avatar = avatar;
        this.header = header;
        this.mAppBar = mAppBar;
        this.mHeader = mHeader;
        this.mLoading = mLoading;
        this.mTabLayout = mTabLayout;
        this.mToolbar = mToolbar;
        this.mToolbarLay = mToolbarLay;
        this.mToolbarLayout = mToolbarLayout;
        this.subPage = subPage;
    }

    @NonNull
    public static AuthorProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthorProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout and returns the binding created for it.
        return ViewDataBinding.<AuthorProfileFragmentBinding>inflateInternal(inflater, R.layout.author_profile_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AuthorProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthorProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AuthorProfileFragmentBinding>inflateInternal(inflater, R.layout.author_profile_fragment, null, false, component);
    }

    /**
     * Expects a view inflated from author_profile_fragment. The cast fails if the binding found is
     * of another type.
     */
    public static AuthorProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthorProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AuthorProfileFragmentBinding) bind(component, view, R.layout.author_profile_fragment);
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind.
     */
    public abstract void setOnViewClick(@Nullable View.OnClickListener OnViewClick);

    @Nullable
    public View.OnClickListener getOnViewClick() {
        return mOnViewClick;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind so that its
     * LiveData is observed.
     */
    public abstract void setMViewModel(@Nullable AuthorProfileViewModel MViewModel);

    @Nullable
    public AuthorProfileViewModel getMViewModel() {
        return mMViewModel;
    }

}
