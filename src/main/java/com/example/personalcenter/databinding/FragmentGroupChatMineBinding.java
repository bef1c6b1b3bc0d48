/*
 * Abstract binding for the group chat "mine" layout. It exposes the layout's search field, status
 * bar view, tab layout and view pager as final fields, and declares no bindable variables. The
 * static inflate and bind overloads name fragment_group_chat_mine and delegate to ViewDataBinding.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.arouter.widget.StatusBarView;
import com.example.personalcenter.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGroupChatMineBinding extends ViewDataBinding {

    public final EditText etSearch;

    public final StatusBarView statusBarView;

    public final TabLayout tabLayout;

    public final ViewPager vpMain;

    /**
     * Views are stored exactly as given. FragmentGroupChatMineBindingImpl passes 0 for
     * _localFieldCount, since no observable fields are watched.
     */
    protected FragmentGroupChatMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, StatusBarView statusBarView, TabLayout tabLayout, ViewPager vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.vpMain = vpMain;
    }

    /**
     * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    public static FragmentGroupChatMineBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupChatMineBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentGroupChatMineBinding>inflateInternal(inflater, R.layout.fragment_group_chat_mine, root, attachToRoot, component);
    }
    public static FragmentGroupChatMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupChatMineBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the returned root view is detached.
        return ViewDataBinding.<FragmentGroupChatMineBinding>inflateInternal(inflater, R.layout.fragment_group_chat_mine, null, false, component);
    }
    /**
     * The view must be the root of a fragment_group_chat_mine layout that is already inflated.
     */
    public static FragmentGroupChatMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupChatMineBinding bind(View view, Object component) {
        return (FragmentGroupChatMineBinding)bind(component, view, R.layout.fragment_group_chat_mine);
    }
}
