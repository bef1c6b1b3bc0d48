/*
 * Declares the typed binding for the fragment_fan_square_foot layout and holds its RecyclerView
 * and SwipeRefreshLayout as final fields. All of its static factories pass on to
 * ViewDataBinding.inflateInternal or bind with that one layout id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentFanSquareFootBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    protected FragmentFanSquareFootBinding(Object _bindingComponent, View _root, int _localFieldCount
, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        // _localFieldCount is the number of observable slots the subclass will watch; the base
        // class sizes its listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    public static FragmentFanSquareFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short form gives the default binding component to the deprecated overload, so both
        // end up on the same path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFanSquareFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFanSquareFootBinding>inflateInternal(inflater, R.layout.fragment_fan_square_foot, root, attachToRoot, component);
    }

    public static FragmentFanSquareFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFanSquareFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller must add the root
        // view to a container itself.
        return ViewDataBinding.<FragmentFanSquareFootBinding>inflateInternal(inflater, R.layout.fragment_fan_square_foot, null, false, component);
    }

    public static FragmentFanSquareFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFanSquareFootBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id matching a binding of this type; the base bind method
        // looks the binding class up from that id.
        return (FragmentFanSquareFootBinding)bind(component, view, R.layout.fragment_fan_square_foot);
    }
}
