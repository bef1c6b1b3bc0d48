/*
 * Holds the views of the fragment_experts_plan_foot layout, a RecyclerView and a
 * SwipeRefreshLayout, and declares no bindable variables. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. When the caller gives no
 * component, DataBindingUtil's default component is used.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.personalcenter.R;

public abstract class FragmentExpertsPlanFootBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    /**
     * Subclasses pass in the views already located in the inflated layout.
     */
    protected FragmentExpertsPlanFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
    public static FragmentExpertsPlanFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the root is added to the parent only when attachToRoot is
        // true, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExpertsPlanFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentExpertsPlanFootBinding>inflateInternal(inflater, R.layout.fragment_experts_plan_foot, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentExpertsPlanFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExpertsPlanFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated detached and its root layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<FragmentExpertsPlanFootBinding>inflateInternal(inflater, R.layout.fragment_experts_plan_foot, null, false, component);
    }
    public static FragmentExpertsPlanFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExpertsPlanFootBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_experts_plan_foot layout for this cast to
        // hold.
        return (FragmentExpertsPlanFootBinding)bind(component, view, R.layout.fragment_experts_plan_foot);
    }
}
