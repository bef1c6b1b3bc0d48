/*
 * Abstract binding for the set-password layout. It exposes an RLinearLayout and a StatusBarView
 * and holds two bindable variables, a SetPasswordViewModel and a SetPassWordFragment click proxy.
 * Its getters return the stored values, and its setters are left abstract for a concrete subclass.
 * The static factories inflate or bind R.layout.fragment_set_password, defaulting to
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

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout llMain;
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;
    /**
     * The variable is named viewmodel in lowercase, so its accessors are getViewmodel and
     * setViewmodel rather than the viewModel form used by other bindings here.
     */
    @Bindable
    protected com.example.personalcenter.viewmodel.SetPasswordViewModel mViewmodel;
    /**
     * Like mViewmodel, this is assigned only through the abstract setter, which a concrete
     * subclass implements.
     */
    @Bindable
    protected com.example.personalcenter.ui.SetPassWordFragment.ProxyClick mClick;
    protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ruffian.library.widget.RLinearLayout llMain
        , com.example.arouter.widget.StatusBarView statusBarView
    ) {
        // Views arrive already resolved. The local field count depends on how many observables the
        // subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
        this.statusBarView = statusBarView;
    }
    //getters
    @Nullable
    public com.example.personalcenter.viewmodel.SetPasswordViewModel getViewmodel() {
        // Returns null until a view model has been set.
        return mViewmodel;
    }
    @Nullable
    public com.example.personalcenter.ui.SetPassWordFragment.ProxyClick getClick() {
        // Returns null until a click proxy has been set.
        return mClick;
    }

    //abstract setters
    public abstract void setViewmodel(@Nullable com.example.personalcenter.viewmodel.SetPasswordViewModel Viewmodel);
    /**
     * Implementations are expected to store the proxy and request a rebind, as the other bindings'
     * setters do.
     */
    public abstract void setClick(@Nullable com.example.personalcenter.ui.SetPassWordFragment.ProxyClick Click);
    @NonNull
    public static FragmentSetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library builds the binding for R.layout.fragment_set_password, and it is cast to
        // this type.
        return (FragmentSetPasswordBinding)androidx.databinding.ViewDataBinding
            .<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, leaving the view detached and without parent
        // layout params.
        return (FragmentSetPasswordBinding)androidx.databinding.ViewDataBinding
            .<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
    }
    @NonNull
    public static FragmentSetPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view, with the layout id choosing which binding the library creates.
        return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
    }
}
