/*
 * Abstract binding for the fragment_consumer_details layout that exposes its RecyclerView and
 * SwipeRefreshLayout as public final fields. The static inflate and bind helpers create an
 * instance, and the overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The protected constructor just stores the two views
 * passed in, and no bindable variables are declared, so the class has no setters or getters.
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

public abstract class FragmentConsumerDetailsBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView rvRecharge;

	@NonNull
	public final SwipeRefreshLayout swipeLayout;

	@NonNull
	public static FragmentConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// The layout id is fixed to fragment_consumer_details; root and attachToRoot are passed
		// straight on to inflateInternal.
		return ViewDataBinding.<FragmentConsumerDetailsBinding>inflateInternal(inflater, R.layout.fragment_consumer_details, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With no parent given, the view is inflated detached (attachToRoot false).
		return ViewDataBinding.<FragmentConsumerDetailsBinding>inflateInternal(inflater, R.layout.fragment_consumer_details, null, false, component);
	}

	public static FragmentConsumerDetailsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentConsumerDetailsBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Looks up the binding for a view already inflated from this layout.
		return (FragmentConsumerDetailsBinding)bind(component, view, R.layout.fragment_consumer_details);
	}

	protected FragmentConsumerDetailsBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RecyclerView rvRecharge, SwipeRefreshLayout swipeLayout) {
		// The observable-field count goes to ViewDataBinding, and the two views are kept as the
		// public fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.rvRecharge = rvRecharge;
		this.swipeLayout = swipeLayout;
	}
}
