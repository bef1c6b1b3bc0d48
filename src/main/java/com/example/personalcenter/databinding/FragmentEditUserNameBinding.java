/*
 * Abstract binding for the fragment_edit_user_name layout that exposes its StatusBarView and two
 * bindable variables: an EditUserNameViewModel and an EditUserNameFragment.ProxyClick. The setters
 * are abstract, so a subclass decides how a new value reaches the views, while the getters return
 * the protected fields it writes. Instances come from the static inflate and bind helpers, which
 * fill in DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.example.personalcenter.ui.EditUserNameFragment;
import com.example.personalcenter.viewmodel.EditUserNameViewModel;

public abstract class FragmentEditUserNameBinding extends ViewDataBinding {
	@NonNull
	public final StatusBarView statusBarView;

	/**
	 * Null until a view model is set; getViewModel returns it unchanged.
	 */
	@Bindable
	protected EditUserNameViewModel mViewModel;

	/**
	 * Null until a click handler is set; getClick returns it unchanged.
	 */
	@Bindable
	protected EditUserNameFragment.ProxyClick mClick;

	/**
	 * Abstract, so the layout-specific subclass decides how a new model reaches the views; a null
	 * value is allowed.
	 */
	public abstract void setViewModel(@Nullable EditUserNameViewModel viewModel);

	@Nullable
	public EditUserNameViewModel getViewModel() {
			return mViewModel;
	}

	/**
	 * Abstract like setViewModel; a null handler is allowed.
	 */
	public abstract void setClick(@Nullable EditUserNameFragment.ProxyClick click);

	@Nullable
	public EditUserNameFragment.ProxyClick getClick() {
			return mClick;
	}

	@NonNull
	public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentEditUserNameBinding>inflateInternal(inflater, R.layout.fragment_edit_user_name, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With no parent given, the view is inflated detached (attachToRoot false).
		return ViewDataBinding.<FragmentEditUserNameBinding>inflateInternal(inflater, R.layout.fragment_edit_user_name, null, false, component);
	}

	public static FragmentEditUserNameBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentEditUserNameBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Looks up the binding for a view already inflated from this layout.
		return (FragmentEditUserNameBinding)bind(component, view, R.layout.fragment_edit_user_name);
	}

	protected FragmentEditUserNameBinding(Object _bindingComponent, View _root,
			int _localFieldCount, StatusBarView statusBarView) {
		// Stores the status bar view passed in; mViewModel and mClick start as null.
		super(_bindingComponent, _root, _localFieldCount);
		this.statusBarView = statusBarView;
	}
}
