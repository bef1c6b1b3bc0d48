/*
 * Base type for fragment_personal_info bindings, holding the status bar view and two bindable
 * variables whose setters the subclass implements. The static methods either inflate the layout
 * and build its binding, or attach a binding to an existing view. The shorter overloads fill in
 * DataBindingUtil's default component and call the full ones.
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
 * Binding for fragment_personal_info. It exposes statusBarView,
 * and holds the bindable variables click, viewModel.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;
    @Bindable
    protected com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick mClick;
    @Bindable
    protected com.example.personalcenter.viewmodel.PersonalInfoViewModel mViewModel;
    protected FragmentPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.example.arouter.widget.StatusBarView statusBarView
    ) {
        // The subclass passes in the view it found and the number of observable fields it will
        // track; statusBarView then stays fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
    }
    @Nullable
    public com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick Click);
    @Nullable
    public com.example.personalcenter.viewmodel.PersonalInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which holds the dirty bits that a new view model sets.
     */
    public abstract void setViewModel(@Nullable com.example.personalcenter.viewmodel.PersonalInfoViewModel ViewModel);
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type because inflateInternal builds whichever binding class
        // is registered for fragment_personal_info.
        return (FragmentPersonalInfoBinding)androidx.databinding.ViewDataBinding
            .<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root view itself.
        return (FragmentPersonalInfoBinding)androidx.databinding.ViewDataBinding
            .<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
    }
    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
    }
}

