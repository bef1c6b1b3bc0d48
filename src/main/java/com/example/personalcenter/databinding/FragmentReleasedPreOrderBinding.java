/*
 * Abstract binding for the released pre-order layout, holding its RecyclerView and
 * SwipeRefreshLayout with no bindable variables. The inflate and bind factories all target
 * R.layout.fragment_released_pre_order. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;

public abstract class FragmentReleasedPreOrderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    protected FragmentReleasedPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
    ) {
        // The local field count is forwarded unchanged, and the two views come from slots the
        // concrete subclass has already resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
    @NonNull
    public static FragmentReleasedPreOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and leaves the attach choice to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReleasedPreOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to the library's inflateInternal with this layout id. The cast is the only
        // type conversion here.
        return (FragmentReleasedPreOrderBinding)androidx.databinding.ViewDataBinding
            .<FragmentReleasedPreOrderBinding>inflateInternal(inflater, R.layout.fragment_released_pre_order, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReleasedPreOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReleasedPreOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the layout gets no parent layout params and stays detached.
        return (FragmentReleasedPreOrderBinding)androidx.databinding.ViewDataBinding
            .<FragmentReleasedPreOrderBinding>inflateInternal(inflater, R.layout.fragment_released_pre_order, null, false, component);
    }
    @NonNull
    public static FragmentReleasedPreOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReleasedPreOrderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one, using this layout
        // id to pick the binding.
        return (FragmentReleasedPreOrderBinding)bind(component, view, R.layout.fragment_released_pre_order);
    }
}
