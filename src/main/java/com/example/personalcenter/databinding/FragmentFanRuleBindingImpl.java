/*
 * Binds the fan-rule layout's root LinearLayout and its one ImageView to a view model and a click
 * handler. Each setter records its input as a bit in mDirtyFlags and asks for a rebind, and
 * executeBindings later reads and clears those bits under the instance lock and updates only the
 * views they affect. The view model's observable visibility integer is watched as local field 0,
 * so its changes come back through onFieldChange and set a bit in the same mask. A click on the
 * image goes through a generated listener with source id 1 to _internalCallbackOnClick, which
 * calls goBecomeFan on whatever click handler is set at that moment.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;

public class FragmentFanRuleBindingImpl extends FragmentFanRuleBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    public FragmentFanRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 makes mapBindings return an array of two views: index 0 is the root and
        // index 1 is the image, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFanRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one slot for a watched observable, the fansVisible slot
        // that updateRegistration(0, ...) and onFieldChange case 0 use.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout-time tags on the bound views here, and setting the root tag next, is
        // what lets bind() find this binding again from its root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Setting all bits at construction makes sure the first executeBindings sets both the
        // image visibility and its click listener, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 instead of OR-ing it in, since 0x8 on its own matches every
                // check in executeBindings and forces a full pass.
                mDirtyFlags = 0x8L;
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
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.FanRuleFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.FanRuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.FanRuleFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 falls outside both masks that executeBindings tests, so changing the handler
            // redraws nothing; the new handler is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.FanRuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, so a new view model makes the next pass read its
            // fansVisible and register on it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFansVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFansVisible(androidx.databinding.ObservableInt ViewModelFansVisible, int fieldId) {
        // Only a change reported as BR._all marks the visibility dirty (bit 0x1); any other field
        // id returns false and asks for no rebind.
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
        // Taking a snapshot of the mask and clearing it under the same lock means a setter that
        // runs during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.FanRuleFragment.ProxyClick click = mClick;
        androidx.databinding.ObservableInt viewModelFansVisible = null;
        int viewModelFansVisibleGet = 0;
        com.example.personalcenter.viewmodel.FanRuleViewModel viewModel = mViewModel;

        // Mask 0xd is bits 0x1, 0x4 and 0x8. For example, setViewModel leaves 0x4, and 0x4 & 0xd
        // is nonzero, so visibility is read again, while setClick alone leaves 0x2 and skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.fansVisible
                    viewModelFansVisible = viewModel.getFansVisible();
                }
                // Registering the current observable, which may be null, in slot 0 moves the watch
                // to the new view model's field, so its later changes reach onFieldChange.
                updateRegistration(0, viewModelFansVisible);


                if (viewModelFansVisible != null) {
                    // read viewModel.fansVisible.get()
                    viewModelFansVisibleGet = viewModelFansVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // If the view model or its field is null, 0 is passed, which is View.VISIBLE, so the
            // image is shown by default.
            this.mboundView1.setVisibility(viewModelFansVisibleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation and not on
            // every visibility update.
            this.mboundView1.setOnClickListener(mCallback82);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.personalcenter.ui.FanRuleFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // The click is dropped without a call while no handler has been set through setClick.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.goBecomeFan();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
