/*
 * Binds fragment_pre_order_details to its click handler and view model. The constructor locates
 * views once, and executeBindings later pushes state into them according to a bit mask of what has
 * changed. Each setter, and the observed ObservableInt, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the mask under the lock, reads
 * viewModel.getMTimesUseUpVisible(), and applies its value as the visibility of three views.
 * Clicks on two views reach _internalCallbackOnClick with source id 1 or 2, which reads mClick at
 * that moment and calls back() or goShare() when it is not null.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implementing the listener interface lets the two OnClickListener objects route clicks back here
 * by source id.
 */
public class FragmentPreOrderDetailsBindingImpl extends FragmentPreOrderDetailsBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 21-slot bindings array. Slots 0 to 4 have no entry:
        // mapBindings finds those views by their tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.llPreType, 7);
        sViewsWithIds.put(R.id.tvPreType, 8);
        sViewsWithIds.put(R.id.llPreScheme, 9);
        sViewsWithIds.put(R.id.tvPReScheme, 10);
        sViewsWithIds.put(R.id.llRecentRecord, 11);
        sViewsWithIds.put(R.id.tvRecentRecord, 12);
        sViewsWithIds.put(R.id.llRecentEvenRed, 13);
        sViewsWithIds.put(R.id.tvEventRed, 14);
        sViewsWithIds.put(R.id.flTotalPercentage, 15);
        sViewsWithIds.put(R.id.tvTotalPercentage, 16);
        sViewsWithIds.put(R.id.tvDate, 17);
        sViewsWithIds.put(R.id.llViews, 18);
        sViewsWithIds.put(R.id.tvViews, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 get click listeners, while mboundView2, 3 and 4 get their
     * visibility from the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback102;
    /**
     * Each callback carries its source id: mCallback101 sends 1 (back) and mCallback102 sends 2
     * (goShare).
     */
    private final View.OnClickListener mCallback101;

    /**
     * 21 slots is one more than the highest index in sViewsWithIds, which is 20 for recyclerView.
     */
    public FragmentPreOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPreOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable, the ObservableInt in registration
        // slot 0, is tracked. The remaining arguments pick views by index in the superclass
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback102 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback101 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x8. That bit lies in both masks, 0x8 and 0xd, so the first pass
        // attaches the click listeners and also reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x8 alone already triggers every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids belonging to neither variable return false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.PreOrderDetailsFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.PreOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.PreOrderDetailsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x2: the click callbacks read mClick when a click
            // happens, so a new handler takes effect without re-setting the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.PreOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within mask 0xd, so the next pass re-reads getMTimesUseUpVisible from the
            // new view model and moves the observer registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the local field count of 1; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTimesUseUpVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTimesUseUpVisible(androidx.databinding.ObservableInt ViewModelMTimesUseUpVisible, int fieldId) {
        // Only a change reported as BR._all, which ObservableInt sends when its value is set,
        // marks bit 0x1; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.PreOrderDetailsFragment.ProxyClick click = mClick;
        int viewModelMTimesUseUpVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelMTimesUseUpVisible = null;
        com.example.personalcenter.viewmodel.PreOrderDetailsViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a new ObservableInt value, a new view model, or invalidateAll.
        // After only setViewModel the mask is 0x4, and 0x4 & 0xd = 0x4, so this block runs; after
        // only setClick it is 0x2, and 0x2 & 0xd = 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                // With a null view model the observable stays null and the visibility stays 0,
                // which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.mTimesUseUpVisible
                    viewModelMTimesUseUpVisible = viewModel.getMTimesUseUpVisible();
                }
                // Registration is updated even with null, which drops the listener from a previous
                // view model's ObservableInt.
                updateRegistration(0, viewModelMTimesUseUpVisible);


                if (viewModelMTimesUseUpVisible != null) {
                    // read viewModel.mTimesUseUpVisible.get()
                    viewModelMTimesUseUpVisibleGet = viewModelMTimesUseUpVisible.get();
                }
        }
        // Only invalidateAll sets 0x8, so listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback101);
            this.mboundView2.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int goes straight to setVisibility, so it is expected to be View.VISIBLE,
            // INVISIBLE or GONE, and all three views always share it.
            this.mboundView2.setVisibility(viewModelMTimesUseUpVisibleGet);
            this.mboundView3.setVisibility(viewModelMTimesUseUpVisibleGet);
            this.mboundView4.setVisibility(viewModelMTimesUseUpVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.PreOrderDetailsFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                // A null handler makes the click do nothing instead of throwing.
                if (clickJavaLangObjectNull) {



                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.example.personalcenter.ui.PreOrderDetailsFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                // As with id 1, a null handler leaves the click ignored.
                if (clickJavaLangObjectNull) {



                    click.goShare();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTimesUseUpVisible
        flag 1 (0x2L): click
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
