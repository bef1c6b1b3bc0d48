/*
 * Serves as the base type through which callers inflate or attach fragment_personal_activities and
 * reach its views and click handler. The subclass fills the view fields from its bindings array
 * and implements setClick. The static inflate and bind overloads without a component argument
 * forward to the ones with it, passing DataBindingUtil's default component.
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
 * Binding for fragment_personal_activities. It exposes ivBack, rvActivities and statusBarView,
 * and holds one bindable variable, click.
 */
public abstract class FragmentPersonalActivitiesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActivities;
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;
    @Bindable
    protected com.example.personalcenter.ui.PersonalActivitiesFragment.ProxyClick mClick;
    protected FragmentPersonalActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvActivities
        , com.example.arouter.widget.StatusBarView statusBarView
    ) {
        // _localFieldCount tells the superclass how many observable fields the subclass may
        // register; the view fields are assigned after it returns and are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvActivities = rvActivities;
        this.statusBarView = statusBarView;
    }
    @Nullable
    public com.example.personalcenter.ui.PersonalActivitiesFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable com.example.personalcenter.ui.PersonalActivitiesFragment.ProxyClick Click);
    @NonNull
    public static FragmentPersonalActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and creates its binding in one call; with attachToRoot true the view
        // is added to root, and with false root only supplies layout parameters.
        return (FragmentPersonalActivitiesBinding)androidx.databinding.ViewDataBinding
            .<FragmentPersonalActivitiesBinding>inflateInternal(inflater, R.layout.fragment_personal_activities, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPersonalActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is neither attached nor given parent layout
        // parameters.
        return (FragmentPersonalActivitiesBinding)androidx.databinding.ViewDataBinding
            .<FragmentPersonalActivitiesBinding>inflateInternal(inflater, R.layout.fragment_personal_activities, null, false, component);
    }
    @NonNull
    public static FragmentPersonalActivitiesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPersonalActivitiesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was inflated separately; the layout id tells the superclass which
        // binding class to build.
        return (FragmentPersonalActivitiesBinding)bind(component, view, R.layout.fragment_personal_activities);
    }
}
