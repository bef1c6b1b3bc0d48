/*
 * Binds the recharge screen layout to a click proxy and a RechargeViewModel. It wires three
 * clickable views to callbacks and keeps one text view in step with the view model's observable
 * rechargeTip string. The setters and the field-change hook only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under a lock and applies
 * just the branches they select. Each click callback is created once with an id from 1 to 3 and
 * routes back through _internalCallbackOnClick, which reads mClick at click time.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 of the bindings array hold views that have ids but no binding expressions.
        // Slots 0 to 4 hold views located through their binding tags.
        sViewsWithIds.put(R.id.clView1, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.rvRecharge, 7);
        sViewsWithIds.put(R.id.clView2, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.rvPayType, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which executeBindings fills with
        // the rechargeTip field through updateRegistration.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RConstraintLayout) bindings[5]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, once its slot has been filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits. Nothing is lost, because
                // 0x8 alone passes both the 0x8 and 0xd tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidation until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.RechargeFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.RechargeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is tested by no branch in executeBindings, because the callbacks read mClick
            // when a view is clicked rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.RechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so a new view model causes rechargeTip to be read
            // again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the rechargeTip observable registered in executeBindings.
                return onChangeViewModelRechargeTip((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRechargeTip(com.example.framework.callback.databind.StringObservableField ViewModelRechargeTip, int fieldId) {
        // Only a whole-object change notification marks the tip dirty. Any other field id returns
        // false and requests no rebind.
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
            // Copying and clearing the flags in one locked step means a change made while bindings
            // run sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.RechargeFragment.ProxyClick click = mClick;
        java.lang.String viewModelRechargeTipGet = null;
        com.example.personalcenter.viewmodel.RechargeViewModel viewModel = mViewModel;
        com.example.framework.callback.databind.StringObservableField viewModelRechargeTip = null;

        // 0xd is 0x1 | 0x4 | 0x8: the tip changed, the view model was replaced, or everything was
        // invalidated. For example, setViewModel leaves 0x4, and 0x4 & 0xd = 0x4 ≠ 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.rechargeTip
                    viewModelRechargeTip = viewModel.getRechargeTip();
                }
                // Runs even when the tip is null, so slot 0 switches from a previous view model's
                // observable to the current one, or to none.
                updateRegistration(0, viewModelRechargeTip);


                if (viewModelRechargeTip != null) {
                    // read viewModel.rechargeTip.get()
                    viewModelRechargeTipGet = viewModelRechargeTip.get();
                }
        }
        // The callback objects never change, so they are attached to the views only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
            this.mboundView3.setOnClickListener(mCallback39);
            this.mboundView4.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is set to null when the view model or its tip field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelRechargeTipGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // View 1 calls serviceAgreement, view 3 calls updateMembership and view 4 calls submit. A
        // click made while no proxy is set does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.RechargeFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.serviceAgreement();
                }
                break;
            }
            case 2: {
                // click
                com.example.personalcenter.ui.RechargeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.updateMembership();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.RechargeFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rechargeTip
        flag 1 (0x2L): click
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
