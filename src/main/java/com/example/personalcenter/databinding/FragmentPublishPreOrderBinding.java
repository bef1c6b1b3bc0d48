/*
 * Holds the single RecyclerView of fragment_publish_pre_order and a bindable
 * PublishPreOrderFragment.ProxyClick, whose setter a concrete subclass implements. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent(). There is no view model variable, so the list's contents
 * are not set through this binding.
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
import com.example.personalcenter.ui.PublishPreOrderFragment;

public abstract class FragmentPublishPreOrderBinding extends ViewDataBinding {

	//点击事件
	@Bindable
	protected PublishPreOrderFragment.ProxyClick mClick;
	//预测列表
	public final RecyclerView rvPreOrder;
	/**
	 * rvPreOrder is the only view stored; the root and local field count pass to ViewDataBinding
	 * unchanged.
	 */
	protected FragmentPublishPreOrderBinding(Object _bindingComponent, View _root,
		int _localFieldCount, RecyclerView rvPreOrder) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvPreOrder = rvPreOrder;
	}

	/**
	 * Returns null until setClick has been called.
	 */
	public PublishPreOrderFragment.ProxyClick getClick() {
		return this.mClick;
	}

	public abstract void setClick(@androidx.annotation.Nullable PublishPreOrderFragment.ProxyClick mClick);

	@NonNull
	public static FragmentPublishPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPublishPreOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentPublishPreOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Every inflate path uses R.layout.fragment_publish_pre_order.
		return ViewDataBinding.<FragmentPublishPreOrderBinding>inflateInternal(inflater, R.layout.fragment_publish_pre_order, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static FragmentPublishPreOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null parent and false leave the returned root detached.
		return ViewDataBinding.<FragmentPublishPreOrderBinding>inflateInternal(inflater, R.layout.fragment_publish_pre_order, null, false, component);
	}

	public static FragmentPublishPreOrderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPublishPreOrderBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the layout id resolving to this binding type.
		return (FragmentPublishPreOrderBinding)bind(component, view, R.layout.fragment_publish_pre_order);
	}
}
