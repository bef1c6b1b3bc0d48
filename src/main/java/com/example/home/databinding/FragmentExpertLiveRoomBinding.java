/*
 * Declares the expert live-room fragment's binding: five views the code uses directly, plus two
 * bindable variables, a click proxy and an ExpertLiveRoomViewModel. Getters read the protected
 * fields, while setting them is left to the concrete subclass, which also decides what each change
 * refreshes. Static inflate and bind helpers produce an instance from
 * R.layout.fragment_expert_live_room, using DataBindingUtil's default component unless one is
 * passed in.
 */
package com.example.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home.R;
import com.example.home.ui.sub_page.ball_game.ExpertLiveRoomFragment;
import com.example.home.viewmodel.ExpertLiveRoomViewModel;

public abstract class FragmentExpertLiveRoomBinding extends ViewDataBinding {

  public final TextView etChat;

  public final LinearLayout mMaskBoot;

  public final RecyclerView rvChat;

  public final RecyclerView rvLiveRoom;

  public final RecyclerView rvPeople;

  @Bindable
  protected ExpertLiveRoomFragment.ProxyClick mClick;

  @Bindable
  protected ExpertLiveRoomViewModel mViewModel;

  @SuppressWarnings("unchecked")
  protected FragmentExpertLiveRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etChat, LinearLayout mMaskBoot, RecyclerView rvChat,
      RecyclerView rvLiveRoom, RecyclerView rvPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChat = etChat;
    this.mMaskBoot = mMaskBoot;
    this.rvChat = rvChat;
    this.rvLiveRoom = rvLiveRoom;
    this.rvPeople = rvPeople;
  }

  /**
   * Abstract so the subclass controls whether storing the click proxy triggers a rebind.
   */
  public abstract void setClick(@Nullable ExpertLiveRoomFragment.ProxyClick click);

  @Nullable
  public ExpertLiveRoomFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Implementations store the model and decide which views refresh from it.
   */
  public abstract void setViewModel(@Nullable ExpertLiveRoomViewModel viewModel);

  @Nullable
  public ExpertLiveRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExpertLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpertLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExpertLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_expert_live_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpertLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpertLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentExpertLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_expert_live_room, null, false, component);
  }

  public static FragmentExpertLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpertLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against fragment_expert_live_room and casts the base-class result to this type.
    return (FragmentExpertLiveRoomBinding)bind(component, view, R.layout.fragment_expert_live_room);
  }
}
