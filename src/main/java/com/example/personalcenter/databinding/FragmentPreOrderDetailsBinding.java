/*
 * Holds the views of fragment_pre_order_details and two bindable variables, a
 * PreOrderDetailsFragment.ProxyClick and a PreOrderDetailsViewModel, which
 * FragmentPreOrderDetailsBindingImpl applies to the views. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Only views that have ids appear
 * as fields here; the views that receive clicks and visibility stay private in the subclass.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalcenter.R;
import com.example.personalcenter.ui.PreOrderDetailsFragment;
import com.example.personalcenter.viewmodel.PreOrderDetailsViewModel;

public abstract class FragmentPreOrderDetailsBinding extends ViewDataBinding {

	//点击事件
	@Bindable
	protected PreOrderDetailsFragment.ProxyClick mClick;
	//数据驱动
	@Bindable
	protected PreOrderDetailsViewModel mViewModel;
	public final FrameLayout flTotalPercentage;
	//头像
	public final ImageView ivHead;
	public final LinearLayout llPreScheme;
	//预测类型
	public final LinearLayout llPreType;
	public final LinearLayout llRecentEvenRed;
	//最近记录
	public final LinearLayout llRecentRecord;
	//浏览数
	public final LinearLayout llViews;
	public final RecyclerView recyclerView;
	//时间
	public final TextView tvDate;
	public final TextView tvEventRed;
	//用户名
	public final TextView tvName;
	public final TextView tvPReScheme;
	//预测类型
	public final TextView tvPreType;
	//最近记录
	public final TextView tvRecentRecord;
	public final TextView tvTotalPercentage;
	//浏览数
	public final TextView tvViews;
	/**
	 * FragmentPreOrderDetailsBindingImpl fills these parameters from its bindings array by index,
	 * so this parameter order and those indices must change together.
	 */
	protected FragmentPreOrderDetailsBinding(Object _bindingComponent, View _root,
		int _localFieldCount, FrameLayout flTotalPercentage, ImageView ivHead,
		LinearLayout llPreScheme, LinearLayout llPreType, LinearLayout llRecentEvenRed,
		LinearLayout llRecentRecord, LinearLayout llViews, RecyclerView recyclerView,
		TextView tvDate, TextView tvEventRed, TextView tvName, TextView tvPReScheme,
		TextView tvPreType, TextView tvRecentRecord, TextView tvTotalPercentage, TextView tvViews) {
		// The root and local field count go to ViewDataBinding before any view field is stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.flTotalPercentage = flTotalPercentage;
		this.ivHead = ivHead;
		this.llPreScheme = llPreScheme;
		this.llPreType = llPreType;
		this.llRecentEvenRed = llRecentEvenRed;
		this.llRecentRecord = llRecentRecord;
		this.llViews = llViews;
		this.recyclerView = recyclerView;
		this.tvDate = tvDate;
		this.tvEventRed = tvEventRed;
		this.tvName = tvName;
		this.tvPReScheme = tvPReScheme;
		this.tvPreType = tvPreType;
		this.tvRecentRecord = tvRecentRecord;
		this.tvTotalPercentage = tvTotalPercentage;
		this.tvViews = tvViews;
	}

	/**
	 * Returns null until setClick has been called.
	 */
	public PreOrderDetailsFragment.ProxyClick getClick() {
		return this.mClick;
	}

	/**
	 * Returns null until setViewModel has been called.
	 */
	public PreOrderDetailsViewModel getViewModel() {
		return this.mViewModel;
	}

	/**
	 * FragmentPreOrderDetailsBindingImpl implements both setters: each stores the value, sets a
	 * dirty bit and requests a rebind.
	 */
	public abstract void setClick(@androidx.annotation.Nullable PreOrderDetailsFragment.ProxyClick mClick);
	public abstract void setViewModel(@androidx.annotation.Nullable PreOrderDetailsViewModel mViewModel);

	@NonNull
	public static FragmentPreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component and the overload that inflates with a null parent,
		// unattached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the layout is added to root; otherwise root only provides layout
		// parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentPreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Every inflate path uses R.layout.fragment_pre_order_details.
		return ViewDataBinding.<FragmentPreOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_pre_order_details, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static FragmentPreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null parent and false leave the returned root detached.
		return ViewDataBinding.<FragmentPreOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_pre_order_details, null, false, component);
	}

	public static FragmentPreOrderDetailsBinding bind(@NonNull View view) {
		// Wraps an already inflated fragment_pre_order_details root, using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPreOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the layout id resolving to this binding type.
		return (FragmentPreOrderDetailsBinding)bind(component, view, R.layout.fragment_pre_order_details);
	}
}
