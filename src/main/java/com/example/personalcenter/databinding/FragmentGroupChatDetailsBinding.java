/*
 * Abstract data-binding class for the group chat details layout. It holds final references to the
 * layout's views that carry ids, plus two bindable variables: a click proxy and a view model.
 * Subclasses must implement the setters for both variables. The static inflate and bind methods
 * name the fragment_group_chat_details layout resource and hand off to ViewDataBinding, which
 * builds the concrete binding. The overloads without a component argument pass DataBindingUtil's
 * default component. Callers keep the returned object and reach views through its fields instead
 * of looking them up.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.panel.PanelView;
import com.example.arouter.widget.AutoHidePanelRecyclerView;
import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment;
import com.example.personalcenter.viewmodel.GroupChatDetailsViewModel;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGroupChatDetailsBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding in this package only when a bound view is clicked, and it stays
     * null until setClick runs. While it is null that binding skips the call, so clicks do
     * nothing.
     */
    @Bindable
    protected GroupChatDetailsFragment.ProxyClick mClick;

    /**
     * Source of the observable fields the layout displays. While it is null, the next bind leaves
     * the dependent views with null text and a visibility of 0.
     */
    @Bindable
    protected GroupChatDetailsViewModel mViewModel;

    public final ImageView btnAdd;

    public final REditText etInput;

    public final ImageView ivEmoji;

    public final RLinearLayout llUnRead;

    public final PanelView panelAddition;

    public final PanelView panelEmotion;

    public final AutoHidePanelRecyclerView rvChat;

    public final RecyclerView rvPeople;

    public final SmartRefreshLayout smartRefreshLayout;

    public final StatusBarView statusBarView;

    public final RTextView tvEnter;

    public final TextView tvMsgNum;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch at
     * once. Each view argument is stored as given in its final field.
     */
    protected FragmentGroupChatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnAdd, REditText etInput, ImageView ivEmoji, RLinearLayout llUnRead,
        PanelView panelAddition, PanelView panelEmotion, AutoHidePanelRecyclerView rvChat,
        RecyclerView rvPeople, SmartRefreshLayout smartRefreshLayout, StatusBarView statusBarView,
        RTextView tvEnter, TextView tvMsgNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.etInput = etInput;
        this.ivEmoji = ivEmoji;
        this.llUnRead = llUnRead;
        this.panelAddition = panelAddition;
        this.panelEmotion = panelEmotion;
        this.rvChat = rvChat;
        this.rvPeople = rvPeople;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusBarView = statusBarView;
        this.tvEnter = tvEnter;
        this.tvMsgNum = tvMsgNum;
    }

    /**
     * Abstract so the subclass can mark its own dirty bit and request a rebind after storing the
     * value.
     */
    public abstract void setClick(GroupChatDetailsFragment.ProxyClick click);

    public GroupChatDetailsFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Abstract for the same reason as setClick: the subclass records the change and schedules a
     * rebind.
     */
    public abstract void setViewModel(GroupChatDetailsViewModel viewModel);

    public GroupChatDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated view is added to root. When it is false, root only
     * supplies layout parameters.
     */
    public static FragmentGroupChatDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupChatDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding that ViewDataBinding creates
        // for that layout id.
        return ViewDataBinding.<FragmentGroupChatDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_chat_details, root, attachToRoot, component);
    }
    public static FragmentGroupChatDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupChatDetailsBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view is inflated detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentGroupChatDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_chat_details, null, false, component);
    }
    /**
     * The view must be the root of a fragment_group_chat_details layout that is already inflated.
     */
    public static FragmentGroupChatDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupChatDetailsBinding bind(View view, Object component) {
        return (FragmentGroupChatDetailsBinding)bind(component, view, R.layout.fragment_group_chat_details);
    }
}
