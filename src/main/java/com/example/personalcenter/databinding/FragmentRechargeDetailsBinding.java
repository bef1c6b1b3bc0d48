/*
 * Abstract binding for the recharge details layout, exposing its RecyclerView and
 * SwipeRefreshLayout. It declares no bindable variables. Every static factory resolves to
 * R.layout.fragment_recharge_details, and the non-deprecated ones delegate with DataBindingUtil's
 * default component.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;

public abstract class FragmentRechargeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecharge;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    protected FragmentRechargeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvRecharge
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
    ) {
        // _localFieldCount is the number of observable slots a concrete subclass registers, passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecharge = rvRecharge;
        this.swipeLayout = swipeLayout;
    }
    @NonNull
    public static FragmentRechargeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRechargeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the library, which builds the binding for this layout id.
        // attachToRoot decides whether the result is added to root.
        return (FragmentRechargeDetailsBinding)androidx.databinding.ViewDataBinding
            .<FragmentRechargeDetailsBinding>inflateInternal(inflater, R.layout.fragment_recharge_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRechargeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRechargeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated without parent layout params and
        // is not attached anywhere.
        return (FragmentRechargeDetailsBinding)androidx.databinding.ViewDataBinding
            .<FragmentRechargeDetailsBinding>inflateInternal(inflater, R.layout.fragment_recharge_details, null, false, component);
    }
    @NonNull
    public static FragmentRechargeDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRechargeDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds a binding around an already inflated view. The layout id tells the library which
        // binding to create for it.
        return (FragmentRechargeDetailsBinding)bind(component, view, R.layout.fragment_recharge_details);
    }
}
