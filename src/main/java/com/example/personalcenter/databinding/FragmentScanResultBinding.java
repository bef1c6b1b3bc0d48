/*
 * Abstract binding for the scan result layout. It exposes an ImageView, a StatusBarView and a
 * cancel TextView, plus one bindable click proxy. A concrete subclass must implement setClick so
 * that storing the proxy also schedules a rebind. The static factories inflate or bind
 * R.layout.fragment_scan_result, using DataBindingUtil's default component unless a component is
 * passed.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;

public abstract class FragmentScanResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;
    @NonNull
    public final android.widget.TextView tvCancel;
    @Bindable
    protected com.example.personalcenter.ui.ScanResultFragment.ProxyClick mClick;
    protected FragmentScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView1
        , com.example.arouter.widget.StatusBarView statusBarView
        , android.widget.TextView tvCancel
    ) {
        // The views are handed in by the subclass constructor after mapBindings has located them.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.statusBarView = statusBarView;
        this.tvCancel = tvCancel;
    }
    //getters
    @Nullable
    public com.example.personalcenter.ui.ScanResultFragment.ProxyClick getClick() {
        // Returns whatever was last set, or null before any setClick call.
        return mClick;
    }

    //abstract setters
    public abstract void setClick(@Nullable com.example.personalcenter.ui.ScanResultFragment.ProxyClick Click);
    @NonNull
    public static FragmentScanResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScanResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is built by the library for R.layout.fragment_scan_result and cast
        // to this type.
        return (FragmentScanResultBinding)androidx.databinding.ViewDataBinding
            .<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScanResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScanResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given parent layout params.
        return (FragmentScanResultBinding)androidx.databinding.ViewDataBinding
            .<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, null, false, component);
    }
    @NonNull
    public static FragmentScanResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScanResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated, with the layout id selecting the binding.
        return (FragmentScanResultBinding)bind(component, view, R.layout.fragment_scan_result);
    }
}
