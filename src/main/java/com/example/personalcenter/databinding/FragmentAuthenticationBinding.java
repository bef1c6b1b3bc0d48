/*
 * Base type of the authentication screen's binding. It holds final references to the layout's two
 * rounded linear layouts and the status-bar view, plus the click and viewModel variables, whose
 * setters a subclass provides. The static inflate and bind methods all resolve to
 * R.layout.fragment_authentication. They differ only in the parent they inflate against and the
 * binding component, which defaults to DataBindingUtil's.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;

/**
 * Binding for fragment_authentication. It exposes linearLayout1, linearLayout2, statusBarView,
 * and holds the bindable variables click, viewModel.
 */
public abstract class FragmentAuthenticationBinding extends ViewDataBinding {
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout linearLayout1;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout linearLayout2;
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;
    /**
     * Both variables stay null until they are set, and the getters return them as they are.
     */
    @Bindable
    protected com.example.personalcenter.ui.AuthenticationFragment.ProxyClick mClick;
    @Bindable
    protected com.example.personalcenter.viewmodel.AuthenticationViewModel mViewModel;
    /**
     * Passes the component, the root and the observed-field count up to ViewDataBinding before
     * storing the three views.
     */
    protected FragmentAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ruffian.library.widget.RLinearLayout linearLayout1
        , com.ruffian.library.widget.RLinearLayout linearLayout2
        , com.example.arouter.widget.StatusBarView statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.statusBarView = statusBarView;
    }
    @Nullable
    public com.example.personalcenter.ui.AuthenticationFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable com.example.personalcenter.ui.AuthenticationFragment.ProxyClick Click);
    @Nullable
    public com.example.personalcenter.viewmodel.AuthenticationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.example.personalcenter.viewmodel.AuthenticationViewModel ViewModel);
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only lends
        // its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticationBinding)androidx.databinding.ViewDataBinding
            .<FragmentAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_authentication, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the layout root's layout_ attributes are dropped until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationBinding)androidx.databinding.ViewDataBinding
            .<FragmentAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_authentication, null, false, component);
    }
    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull android.view.View view) {
        // Expects the root view of an inflated fragment_authentication.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This cast depends on the mapper resolving this layout id to a
        // FragmentAuthenticationBinding subclass.
        return (FragmentAuthenticationBinding)bind(component, view, R.layout.fragment_authentication);
    }
}

