/*
 * Base binding for the fragment_fan_rule layout; it exposes no views and holds two bindable
 * variables, a FanRuleFragment.ProxyClick and a FanRuleViewModel. Each variable is read through a
 * plain getter and written through an abstract setter that a concrete binding implements, so the
 * binding can react to the new value. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is supplied.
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

import com.example.personalcenter.R;
import com.example.personalcenter.ui.FanRuleFragment;
import com.example.personalcenter.viewmodel.FanRuleViewModel;

public abstract class FragmentFanRuleBinding extends ViewDataBinding {

    @Bindable
    protected FanRuleFragment.ProxyClick mClick;
    /**
     * Protected so an implementing setViewModel can assign it; null until set.
     */
    @Bindable
    protected FanRuleViewModel mViewModel;
    /**
     * No views are passed in, so this type exposes none as fields.
     */
    protected FragmentFanRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClick(@Nullable FanRuleFragment.ProxyClick Click);
    @Nullable
    public FanRuleFragment.ProxyClick getClick() {
        return mClick;
    }
    public abstract void setViewModel(@Nullable FanRuleViewModel ViewModel);
    @Nullable
    public FanRuleViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentFanRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFanRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentFanRuleBinding>inflateInternal(inflater, R.layout.fragment_fan_rule, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFanRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFanRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFanRuleBinding>inflateInternal(inflater, R.layout.fragment_fan_rule, null, false, component);
    }
    public static FragmentFanRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFanRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_fan_rule layout for the cast to hold.
        return (FragmentFanRuleBinding)bind(component, view, R.layout.fragment_fan_rule);
    }
}
