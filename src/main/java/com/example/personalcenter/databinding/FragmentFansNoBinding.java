/*
 * Declares the typed binding for the fragment_fans_no layout and holds one final field for each
 * view with an id, from guidelines through the title text. It also keeps a click handler of type
 * FansNoFragment.ProxyClick and a FansNoViewModel as @Bindable fields. The setters for those two
 * are abstract, so a generated subclass stores the values, marks them dirty and schedules the
 * rebind, while the getters here just return the stored fields. The static inflate and bind
 * factories all pass on to ViewDataBinding with the fragment_fans_no layout id.
 */
package com.example.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.arouter.widget.StatusBarView;
import com.example.arouter.widget.sharpview.SharpLinearLayout;
import com.example.personalcenter.R;
import com.example.personalcenter.ui.FansNoFragment;
import com.example.personalcenter.viewmodel.FansNoViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentFansNoBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClaim;
    @NonNull
    public final ImageView ivExpertFlag;
    @NonNull
    public final ShapeableImageView ivHead;
    @NonNull
    public final ImageView ivJoinUsFlag;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivMFlag;
    @NonNull
    public final ImageView ivMPlusFlag;
    @NonNull
    public final ImageView ivQiumi;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivRankBg;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final RecyclerView rvLevel;
    @NonNull
    public final SharpLinearLayout sharpBubble;
    @NonNull
    public final StatusBarView statusBarView;
    @NonNull
    public final TextView tvLevelExplain;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Stays null until setClick is called; the subclass writes the handler here before it asks for
     * a rebind.
     */
    @Bindable
    protected FansNoFragment.ProxyClick mClick;
    /**
     * Stays null until setViewModel is called; the layout's expressions read view model values
     * through this field.
     */
    @Bindable
    protected FansNoViewModel mViewModel;

    protected FragmentFansNoBinding(Object _bindingComponent, View _root, int _localFieldCount
, Guideline guideline1, Guideline guideline2, Guideline guideline3, ImageView imageView1,
            ImageView ivBack, ImageView ivClaim, ImageView ivExpertFlag,
            ShapeableImageView ivHead, ImageView ivJoinUsFlag, ImageView ivLevel, ImageView ivMFlag,
            ImageView ivMPlusFlag, ImageView ivQiumi, ImageView ivRank, ImageView ivRankBg,
            LinearLayout linearLayout1, RecyclerView rvLevel, SharpLinearLayout sharpBubble,
            StatusBarView statusBarView, TextView tvLevelExplain, TextView tvName, TextView tvTitle) {
        // The subclass passes the number of observable slots it watches; every view argument comes
        // from the array that the layout mapping produced.
        super(_bindingComponent, _root, _localFieldCount);

        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageView1 = imageView1;
        this.ivBack = ivBack;
        this.ivClaim = ivClaim;
        this.ivExpertFlag = ivExpertFlag;
        this.ivHead = ivHead;
        this.ivJoinUsFlag = ivJoinUsFlag;
        this.ivLevel = ivLevel;
        this.ivMFlag = ivMFlag;
        this.ivMPlusFlag = ivMPlusFlag;
        this.ivQiumi = ivQiumi;
        this.ivRank = ivRank;
        this.ivRankBg = ivRankBg;
        this.linearLayout1 = linearLayout1;
        this.rvLevel = rvLevel;
        this.sharpBubble = sharpBubble;
        this.statusBarView = statusBarView;
        this.tvLevelExplain = tvLevelExplain;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation must store the value in mClick and also flag it for rebinding, so
     * assigning the field directly would not update the views.
     */
    public abstract void setClick(@Nullable FansNoFragment.ProxyClick Click);

    @Nullable
    public FansNoFragment.ProxyClick getClick() {
        // Returns the last handler that was set, or null, with no copy and no lookup.
        return mClick;
    }

    /**
     * As with setClick, the subclass stores the value in mViewModel and schedules executeBindings
     * so that the views show the new model.
     */
    public abstract void setViewModel(@Nullable FansNoViewModel ViewModel);

    @Nullable
    public FansNoViewModel getViewModel() {
        // Returns the last view model that was set, or null before the first call to setViewModel.
        return mViewModel;
    }

    public static FragmentFansNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any binding adapters that component supplies are
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFansNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFansNoBinding>inflateInternal(inflater, R.layout.fragment_fans_no, root, attachToRoot, component);
    }

    public static FragmentFansNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFansNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent, so layout parameters that need a parent are not
        // resolved here.
        return ViewDataBinding.<FragmentFansNoBinding>inflateInternal(inflater, R.layout.fragment_fans_no, null, false, component);
    }

    public static FragmentFansNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFansNoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind method finds the binding class for the view from the layout id, and the
        // result is then cast to this type.
        return (FragmentFansNoBinding)bind(component, view, R.layout.fragment_fans_no);
    }
}
