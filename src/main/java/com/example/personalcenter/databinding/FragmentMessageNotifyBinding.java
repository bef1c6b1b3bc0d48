/*
 * Declares the binding type for the message-notify layout. It exposes statusBarView, the one view
 * with an id, and holds the SysMessageViewModel variable. Its static inflate and bind factories
 * all resolve to R.layout.fragment_message_notify, with the overloads that take no component
 * passing DataBindingUtil.getDefaultComponent(), while a subclass supplies setViewModel and the
 * update logic.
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
import com.example.personalcenter.ui.message_notify.SysMessageViewModel;

public abstract class FragmentMessageNotifyBinding extends ViewDataBinding {
    @NonNull
    public final StatusBarView statusBarView;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observables a subclass
     * may register.
     */
    protected FragmentMessageNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatusBarView statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
    }
    /**
     * Abstract so the implementing binding decides whether assigning a view model schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SysMessageViewModel viewModel);

    @Nullable
    public SysMessageViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected SysMessageViewModel mViewModel;

    @NonNull
    public static FragmentMessageNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the inflated layout is added to
        // root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageNotifyBinding>inflateInternal(inflater, R.layout.fragment_message_notify, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and no container layout parameters
        // are applied.
        return ViewDataBinding.<FragmentMessageNotifyBinding>inflateInternal(inflater, R.layout.fragment_message_notify, null, false, component);
    }
    @NonNull
    public static FragmentMessageNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_message_notify instead of inflating a new
        // one.
        return (FragmentMessageNotifyBinding)bind(component, view, R.layout.fragment_message_notify);
    }
}
