/*
 * Base binding for the feedback layout: it holds three view references and the FeedbackViewModel
 * and ProxyClick variables, and leaves their setters to a concrete class. The static inflate and
 * bind methods all resolve R.layout.fragment_feedback through ViewDataBinding, and the older
 * overloads take an explicit binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalcenter.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final RLinearLayout llView1;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final com.example.arouter.widget.StatusBarView statusBarView;

    @Bindable
    protected com.example.personalcenter.viewmodel.FeedbackViewModel mViewModel;
    @Bindable
    protected com.example.personalcenter.ui.FeedbackFragment.ProxyClick mClick;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RLinearLayout llView1, RecyclerView rvImg, com.example.arouter.widget.StatusBarView statusBarView) {
        // _localFieldCount tells the base class how many observable field slots the concrete
        // binding will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.llView1 = llView1;
        this.rvImg = rvImg;
        this.statusBarView = statusBarView;
    }

    public abstract void setViewModel(@Nullable com.example.personalcenter.viewmodel.FeedbackViewModel viewModel);

    @Nullable
    public com.example.personalcenter.viewmodel.FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClick(@Nullable com.example.personalcenter.ui.FeedbackFragment.ProxyClick click);

    @Nullable
    public com.example.personalcenter.ui.FeedbackFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component set in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the feedback layout and returns its binding; the cast holds
        // because that layout's binding extends this class.
        return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }
    /**
     * This version of the method should be used if the parent {@link ViewGroup} is unavailable.
     */
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version of the method should be used if the parent {@link ViewGroup} is unavailable.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the new view detached, so layout params
        // from a parent are not applied.
        return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from the feedback layout instead of inflating a
        // new one.
        return (FragmentFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_feedback);
    }
}
