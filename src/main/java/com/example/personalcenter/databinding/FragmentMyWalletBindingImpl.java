/*
 * Keeps two text views in step with the wallet view model and forwards two clicks to the
 * fragment's ProxyClick. Each setter stores its variable, sets that variable's dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-reads the
 * view model's observable strings, registers for their changes and writes the texts the bits mark
 * as stale. Later changes to either string come back through onFieldChange, which marks the
 * matching bit and so triggers another pass. Click listeners are attached on a full rebind and
 * look up mClick only when a click arrives.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Binds fragment_my_wallet to MyWalletViewModel (the balance in tvCoin, today's earning in
 * tvTodayEarning1) and routes the back arrow and the customer-service text to ProxyClick.
 * Dirty bits: 0x1 walletValue, 0x2 todayEarning, 0x4 click, 0x8 viewModel, 0x10 full rebind.
 */
public class FragmentMyWalletBindingImpl extends FragmentMyWalletBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with no binding are found by id into slots 5 to 10; slots 1 to 4 hold the views
        // the layout marks for binding, and 0 is the root.
        sViewsWithIds.put(R.id.statusBarView, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.ivCoinbg, 7);
        sViewsWithIds.put(R.id.ivCoin, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.vpMain, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackService;

    public FragmentMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, which updateRegistration uses for walletValue
        // and todayEarning and which come back as localFieldId in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.example.arouter.widget.StatusBarView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCoin.setTag(null);
        this.tvTodayEarning1.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick and decide whether
        // back or callService runs.
        mCallbackService = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is the full-rebind bit; every mask tested in executeBindings includes
                // it, so the first pass refreshes both texts and attaches both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.MyWalletFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.MyWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.MyWalletFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit feeds no mask in executeBindings, since the listeners look up mClick
            // when clicked; setting this bit alone gives the requested rebind no view work.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.MyWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both text masks, so a new view model re-reads and re-registers both
            // strings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWalletValue((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTodayEarning((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWalletValue(com.example.framework.callback.databind.StringObservableField ViewModelWalletValue, int fieldId) {
        // Only BR._all marks the balance stale and returns true, which lets the superclass request
        // a rebind; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayEarning(com.example.framework.callback.databind.StringObservableField ViewModelTodayEarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.framework.callback.databind.StringObservableField viewModelWalletValue = null;
        String viewModelWalletValueGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelTodayEarning = null;
        String viewModelTodayEarningGet = null;
        com.example.personalcenter.viewmodel.MyWalletViewModel viewModel = mViewModel;

        // 0x1b is every bit except click (0x4), so a click change alone skips reading the view
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: if only todayEarning changed, dirtyFlags is 0x2. Since 0x2 & 0x19 is 0, the
            // balance block is skipped, while 0x2 & 0x1a is nonzero, so today's earning is
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelWalletValue = viewModel.getWalletValue();
                    }
                    // Registers slot 0 on the current field; with a null view model the field is
                    // null, any earlier registration is dropped, and the text is set to null
                    // below.
                    updateRegistration(0, viewModelWalletValue);


                    if (viewModelWalletValue != null) {
                        viewModelWalletValueGet = viewModelWalletValue.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelTodayEarning = viewModel.getTodayEarning();
                    }
                    updateRegistration(1, viewModelTodayEarning);


                    if (viewModelTodayEarning != null) {
                        viewModelTodayEarningGet = viewModelTodayEarning.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; the listener objects are final, so they never need
            // replacing when click changes.
            this.ivBack.setOnClickListener(mCallbackBack);
            this.mboundView2.setOnClickListener(mCallbackService);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Reached under the same 0x19 mask as the read above, so the value written is always
            // the one computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, viewModelWalletValueGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayEarning1, viewModelTodayEarningGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click: a click before setClick, or after click is set to null, does
        // nothing.
        com.example.personalcenter.ui.MyWalletFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = (click) != (null);
        switch(sourceId) {
            case 1: {
                if (clickJavaLangObjectNull) {
                    click.back();
                }
                break;
            }
            case 2: {
                if (clickJavaLangObjectNull) {
                    click.callService(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.walletValue
        flag 1 (0x2L): viewModel.todayEarning
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
