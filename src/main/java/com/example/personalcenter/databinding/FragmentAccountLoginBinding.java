/*
 * Base type of the account-login screen's binding. It holds final references to the layout's views
 * that have ids, which the concrete subclass hands to the constructor, and the two bindable
 * variables. Their getters are here, while their setters are left to the subclass. Callers get an
 * instance through the static inflate or bind methods, which all pass
 * R.layout.fragment_account_login to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Binding for fragment_account_login. It exposes cbAggre, flChange, ivBack, ivBg, ivQQ, ivWeibo, ivWeixin, linearLayout2, llAccount, llPwd, llVeriCode, statusBarView, tvLogin, tvProcotol02, tvProtocol01, tvTitle, tvVeriChange, tvVeriLogin,
 * and holds the bindable variables click, viewmodel.
 */
public abstract class FragmentAccountLoginBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor, so they belong to the view tree this
     * binding was built from; a re-inflated layout needs a new binding.
     */
    @NonNull
    public final android.widget.CheckBox cbAggre;
    @NonNull
    public final android.widget.FrameLayout flChange;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivQQ;
    @NonNull
    public final android.widget.ImageView ivWeibo;
    @NonNull
    public final android.widget.ImageView ivWeixin;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout llAccount;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout llPwd;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout llVeriCode;
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;
    @NonNull
    public final com.ruffian.library.widget.RTextView tvLogin;
    @NonNull
    public final android.widget.TextView tvProcotol02;
    @NonNull
    public final android.widget.TextView tvProtocol01;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVeriChange;
    @NonNull
    public final android.widget.TextView tvVeriLogin;
    /**
     * Java leaves both fields null until something sets them, so the getters return null before
     * then.
     */
    @Bindable
    protected com.example.personalcenter.ui.AccountLoginFragment.ProxyClick mClick;
    @Bindable
    protected com.example.personalcenter.viewmodel.AccountLoginViewModel mViewmodel;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field listener slots by
     * it. The view arguments are stored in the same order as they are declared.
     */
    protected FragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbAggre
        , android.widget.FrameLayout flChange
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivQQ
        , android.widget.ImageView ivWeibo
        , android.widget.ImageView ivWeixin
        , android.widget.LinearLayout linearLayout2
        , com.ruffian.library.widget.RLinearLayout llAccount
        , com.ruffian.library.widget.RLinearLayout llPwd
        , com.ruffian.library.widget.RLinearLayout llVeriCode
        , com.example.arouter.widget.StatusBarView statusBarView
        , com.ruffian.library.widget.RTextView tvLogin
        , android.widget.TextView tvProcotol02
        , android.widget.TextView tvProtocol01
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVeriChange
        , android.widget.TextView tvVeriLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAggre = cbAggre;
        this.flChange = flChange;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivQQ = ivQQ;
        this.ivWeibo = ivWeibo;
        this.ivWeixin = ivWeixin;
        this.linearLayout2 = linearLayout2;
        this.llAccount = llAccount;
        this.llPwd = llPwd;
        this.llVeriCode = llVeriCode;
        this.statusBarView = statusBarView;
        this.tvLogin = tvLogin;
        this.tvProcotol02 = tvProcotol02;
        this.tvProtocol01 = tvProtocol01;
        this.tvTitle = tvTitle;
        this.tvVeriChange = tvVeriChange;
        this.tvVeriLogin = tvVeriLogin;
    }
    @Nullable
    public com.example.personalcenter.ui.AccountLoginFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable com.example.personalcenter.ui.AccountLoginFragment.ProxyClick Click);
    @Nullable
    public com.example.personalcenter.viewmodel.AccountLoginViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Only declared here; the getter above returns whatever is held in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable com.example.personalcenter.viewmodel.AccountLoginViewModel Viewmodel);
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return (FragmentAccountLoginBinding)androidx.databinding.ViewDataBinding
            .<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's layout_ attributes are not applied until
        // it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAccountLoginBinding)androidx.databinding.ViewDataBinding
            .<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, null, false, component);
    }
    @NonNull
    public static FragmentAccountLoginBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated; it must be the root of a fragment_account_login
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccountLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This cast holds only when the mapper resolves this layout id to a subclass of this type.
        return (FragmentAccountLoginBinding)bind(component, view, R.layout.fragment_account_login);
    }
}

