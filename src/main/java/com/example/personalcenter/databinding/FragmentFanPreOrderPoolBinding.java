/*
 * Base binding for the fragment_fan_pre_order_pool layout: it exposes the TabLayout and ViewPager
 * and keeps one bindable variable, a FanPreOrderPoolFragment.ProxyClick. Writing the variable is
 * left to the abstract setClick, so a concrete binding can mark its views for update. getClick
 * reads the stored field. The static inflate and bind overloads hand the layout id to
 * ViewDataBinding, with DataBindingUtil's default component unless one is given.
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
import androidx.viewpager.widget.ViewPager;

import com.example.personalcenter.R;
import com.example.personalcenter.ui.FanPreOrderPoolFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFanPreOrderPoolBinding extends ViewDataBinding {

    /**
     * Protected so a concrete binding's setClick can store into it; null until a handler is set.
     */
    @Bindable
    protected FanPreOrderPoolFragment.ProxyClick mClick;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpMain;
    protected FragmentFanPreOrderPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vpMain = vpMain;
    }
    /**
     * Implementations store the handler in mClick and schedule whatever view updates depend on it.
     */
    public abstract void setClick(@Nullable FanPreOrderPoolFragment.ProxyClick Click);
    @Nullable
    public FanPreOrderPoolFragment.ProxyClick getClick() {
        return mClick;
    }

    public static FragmentFanPreOrderPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFanPreOrderPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against the given parent, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentFanPreOrderPoolBinding>inflateInternal(inflater, R.layout.fragment_fan_pre_order_pool, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFanPreOrderPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFanPreOrderPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFanPreOrderPoolBinding>inflateInternal(inflater, R.layout.fragment_fan_pre_order_pool, null, false, component);
    }
    public static FragmentFanPreOrderPoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFanPreOrderPoolBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_fan_pre_order_pool layout for this cast to
        // hold.
        return (FragmentFanPreOrderPoolBinding)bind(component, view, R.layout.fragment_fan_pre_order_pool);
    }
}
