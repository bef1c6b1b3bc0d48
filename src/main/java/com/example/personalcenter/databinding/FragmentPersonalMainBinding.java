/*
 * Holds typed references to the views of the fragment_personal_main layout, plus two bindable
 * variables that a concrete subclass applies to those views: a PersonalMainViewModel and a
 * PersonalMainFragment.ProxyClick. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it receives and hands the root and local field count to
 * ViewDataBinding. How the variables reach the views is left to whatever subclass implements
 * setViewmodel and setClick.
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

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.PersonalMainFragment;
import com.example.personalcenter.viewmodel.PersonalMainViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Being abstract, instances come only from inflate or bind, whose concrete type supplies
 * setViewmodel, setClick and the rebinding work.
 */
public abstract class FragmentPersonalMainBinding extends ViewDataBinding {

	//数据驱动
	@Bindable
	protected PersonalMainViewModel mViewmodel;
	//点击事件
	@Bindable
	protected PersonalMainFragment.ProxyClick mClick;
	//Vip
	public final FrameLayout flGoVip;
	//返回
	public final ImageView ivBack;
	//背景图
	public final ImageView ivBg;
	//聊天室
	public final ImageView ivChatRoom;
	public final ImageView ivChatRoomNew;
	//专家标识
	public final ImageView ivExpertFlag;
	//用户建议
	public final ImageView ivFeedback;
	public final ImageView ivFeedback1;
	//礼包
	public final ImageView ivGiftBag;
	public final ImageView ivGiftBag1;
	public final ImageView ivGoVip;
	//用户头像
	public final ShapeableImageView ivHead;
	//历史足迹
	public final ImageView ivHistoryFootprint;
	//历史足迹
	public final ImageView ivHistoryFootprint1;
	//加入我们标识
	public final ImageView ivJoinUsFlag;
	//等级
	public final ImageView ivLevel;
	public final ImageView ivMBg;
	public final ImageView ivMFlag;
	public final ImageView ivMPlusBg;
	public final ImageView ivMPlusFlag;
	//消息
	public final ImageView ivMsg;
	//我的分享
	public final ImageView ivMyShare;
	//我的分享
	public final ImageView ivMyShare1;
	public final ImageView ivNationalPromotion;
	public final ImageView ivNationalPromotion1;
	public final ImageView ivQiumi;
	//扫码
	public final ImageView ivScan;
	//客服电话
	public final ImageView ivServiceTel;
	//客服电话
	public final ImageView ivServiceTel1;
	//设置
	public final ImageView ivSetting;
	//设置
	public final ImageView ivSetting1;
	//Vip标识
	public final ImageView ivVip1;
	//钱包标识
	public final ImageView ivWallet1;
	//用户功能
	public final RLinearLayout llFeature1;
	//用户功能2
	public final LinearLayout llFeature2;
	public final TextView myLeiBall;
	//statusBar
	public final StatusBarView statusBarView;
	public final TextView tvChatRoom;
	public final TextView tvCoinNum;
	public final TextView tvCoinNum1;
	//粉丝
	public final TextView tvFansNum;
	//粉丝
	public final TextView tvFansNum1;
	//关注
	public final TextView tvFollowNum;
	//关注
	public final TextView tvFollowNum1;
	//用户名
	public final TextView tvName;
	//剩余时间
	public final TextView tvRemainDay;
	//vip
	public final TextView tvVip1;
	//钱包
	public final TextView tvWallet1;
	/**
	 * Each view argument is stored in the field of the same name. The arguments are positional and
	 * many share a type (ImageView, TextView), so a caller that swapped two of them would still
	 * compile but point fields at the wrong views.
	 */
	protected FragmentPersonalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
		FrameLayout flGoVip, ImageView ivBack, ImageView ivBg, ImageView ivChatRoom,
		ImageView ivChatRoomNew, ImageView ivExpertFlag, ImageView ivFeedback, ImageView ivFeedback1,
		ImageView ivGiftBag, ImageView ivGiftBag1, ImageView ivGoVip, ShapeableImageView ivHead,
		ImageView ivHistoryFootprint, ImageView ivHistoryFootprint1, ImageView ivJoinUsFlag,
		ImageView ivLevel, ImageView ivMBg, ImageView ivMFlag, ImageView ivMPlusBg,
		ImageView ivMPlusFlag, ImageView ivMsg, ImageView ivMyShare, ImageView ivMyShare1,
		ImageView ivNationalPromotion, ImageView ivNationalPromotion1, ImageView ivQiumi,
		ImageView ivScan, ImageView ivServiceTel, ImageView ivServiceTel1, ImageView ivSetting,
		ImageView ivSetting1, ImageView ivVip1, ImageView ivWallet1, RLinearLayout llFeature1,
		LinearLayout llFeature2, TextView myLeiBall, StatusBarView statusBarView, TextView tvChatRoom,
		TextView tvCoinNum, TextView tvCoinNum1, TextView tvFansNum, TextView tvFansNum1,
		TextView tvFollowNum, TextView tvFollowNum1, TextView tvName, TextView tvRemainDay,
		TextView tvVip1, TextView tvWallet1) {
		// Java requires the super call first; ViewDataBinding keeps the root and uses
		// _localFieldCount to size the set of observables it can track.
		super(_bindingComponent, _root, _localFieldCount);
		this.flGoVip = flGoVip;
		this.ivBack = ivBack;
		this.ivBg = ivBg;
		this.ivChatRoom = ivChatRoom;
		this.ivChatRoomNew = ivChatRoomNew;
		this.ivExpertFlag = ivExpertFlag;
		this.ivFeedback = ivFeedback;
		this.ivFeedback1 = ivFeedback1;
		this.ivGiftBag = ivGiftBag;
		this.ivGiftBag1 = ivGiftBag1;
		this.ivGoVip = ivGoVip;
		this.ivHead = ivHead;
		this.ivHistoryFootprint = ivHistoryFootprint;
		this.ivHistoryFootprint1 = ivHistoryFootprint1;
		this.ivJoinUsFlag = ivJoinUsFlag;
		this.ivLevel = ivLevel;
		this.ivMBg = ivMBg;
		this.ivMFlag = ivMFlag;
		this.ivMPlusBg = ivMPlusBg;
		this.ivMPlusFlag = ivMPlusFlag;
		this.ivMsg = ivMsg;
		this.ivMyShare = ivMyShare;
		this.ivMyShare1 = ivMyShare1;
		this.ivNationalPromotion = ivNationalPromotion;
		this.ivNationalPromotion1 = ivNationalPromotion1;
		this.ivQiumi = ivQiumi;
		this.ivScan = ivScan;
		this.ivServiceTel = ivServiceTel;
		this.ivServiceTel1 = ivServiceTel1;
		this.ivSetting = ivSetting;
		this.ivSetting1 = ivSetting1;
		this.ivVip1 = ivVip1;
		this.ivWallet1 = ivWallet1;
		this.llFeature1 = llFeature1;
		this.llFeature2 = llFeature2;
		this.myLeiBall = myLeiBall;
		this.statusBarView = statusBarView;
		this.tvChatRoom = tvChatRoom;
		this.tvCoinNum = tvCoinNum;
		this.tvCoinNum1 = tvCoinNum1;
		this.tvFansNum = tvFansNum;
		this.tvFansNum1 = tvFansNum1;
		this.tvFollowNum = tvFollowNum;
		this.tvFollowNum1 = tvFollowNum1;
		this.tvName = tvName;
		this.tvRemainDay = tvRemainDay;
		this.tvVip1 = tvVip1;
		this.tvWallet1 = tvWallet1;
	}

	/**
	 * Returns the last view model stored through setViewmodel, or null before any has been set.
	 */
	public PersonalMainViewModel getViewmodel() {
		return this.mViewmodel;
	}

	/**
	 * Returns the current click handler, or null before setClick has been called.
	 */
	public PersonalMainFragment.ProxyClick getClick() {
		return this.mClick;
	}

	/**
	 * Both setters are abstract so the concrete binding can record the value and schedule a
	 * rebind; both are annotated to accept null.
	 */
	public abstract void setViewmodel(@androidx.annotation.Nullable PersonalMainViewModel mViewmodel);
	public abstract void setClick(@androidx.annotation.Nullable PersonalMainFragment.ProxyClick mClick);

	@NonNull
	public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument overload, which inflates with a null parent and without
		// attaching.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the inflated layout is added to root; with false, root only
		// supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Every inflate path ends in inflateInternal with R.layout.fragment_personal_main, so this
		// type never inflates any other layout.
		return ViewDataBinding.<FragmentPersonalMainBinding>inflateInternal(inflater, R.layout.fragment_personal_main, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passing a null parent and false leaves the returned root unattached and without
		// parent-derived layout parameters.
		return ViewDataBinding.<FragmentPersonalMainBinding>inflateInternal(inflater, R.layout.fragment_personal_main, null, false, component);
	}

	public static FragmentPersonalMainBinding bind(@NonNull View view) {
		// Wraps a view already inflated from fragment_personal_main, using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPersonalMainBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells ViewDataBinding which binding to build for the view, and the cast
		// relies on that being this type.
		return (FragmentPersonalMainBinding)bind(component, view, R.layout.fragment_personal_main);
	}
}
