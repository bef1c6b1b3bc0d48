/*
 * Abstract binding for the fragment_collection_scheme layout, with static inflate and bind helpers
 * that create it. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated ones. Those call ViewDataBinding.inflateInternal with this layout id, while
 * bind wraps an already inflated view.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.R;

public abstract class FragmentCollectionSchemeBinding extends ViewDataBinding {
	@NonNull
	public static FragmentCollectionSchemeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default component so callers need not supply one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentCollectionSchemeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentCollectionSchemeBinding>inflateInternal(inflater, R.layout.fragment_collection_scheme, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentCollectionSchemeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentCollectionSchemeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With no parent given, the view is inflated detached (attachToRoot false).
		return ViewDataBinding.<FragmentCollectionSchemeBinding>inflateInternal(inflater, R.layout.fragment_collection_scheme, null, false, component);
	}

	public static FragmentCollectionSchemeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentCollectionSchemeBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Looks up the binding for a view already inflated from this layout, using the given
		// component.
		return (FragmentCollectionSchemeBinding)bind(component, view, R.layout.fragment_collection_scheme);
	}

	/**
	 * Declares no views or variables of its own; the caller passes the count of observable fields
	 * it watches.
	 */
	protected FragmentCollectionSchemeBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
