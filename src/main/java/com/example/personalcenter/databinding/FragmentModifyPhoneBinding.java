/*
 * Declares the binding type for the modify-phone layout, exposing statusBarView and two variables,
 * a ModifyPhoneViewModel and a ModifyPhoneFragment.ProxyClick, whose setters a subclass must
 * implement. The static inflate and bind overloads all use R.layout.fragment_modify_phone, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.ModifyPhoneFragment;
import com.example.personalcenter.viewmodel.ModifyPhoneViewModel;

public abstract class FragmentModifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final StatusBarView statusBarView;

    /**
     * The field count goes unchanged to ViewDataBinding and bounds the observable slots a subclass
     * can register.
     */
    protected FragmentModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatusBarView statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
    }
    public abstract void setViewModel(@Nullable ModifyPhoneViewModel viewModel);

    @Nullable
    public ModifyPhoneViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so the implementing binding decides how a new handler is recorded and whether views
     * need rebinding.
     */
    public abstract void setClick(@Nullable ModifyPhoneFragment.ProxyClick click);

    @Nullable
    public ModifyPhoneFragment.ProxyClick getClick() {
        return mClick;
    }

    @Bindable
    @Nullable
    protected ModifyPhoneFragment.ProxyClick mClick;
    @Bindable
    @Nullable
    protected ModifyPhoneViewModel mViewModel;

    @NonNull
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent the
        // inflated view is added to.
        return ViewDataBinding.<FragmentModifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_modify_phone, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and no container layout parameters
        // are applied.
        return ViewDataBinding.<FragmentModifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_modify_phone, null, false, component);
    }
    @NonNull
    public static FragmentModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_modify_phone instead of inflating a new one.
        return (FragmentModifyPhoneBinding)bind(component, view, R.layout.fragment_modify_phone);
    }
}
