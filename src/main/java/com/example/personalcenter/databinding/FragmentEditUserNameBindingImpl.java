/*
 * Binds the edit-user-name layout to an EditUserNameViewModel and a ProxyClick handler in both
 * directions. The view model's newUserName and oldUserName fields fill mboundView1 and
 * mboundView2, and text changes in those views are written back through two inverse listeners.
 * Setters and field-change callbacks record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the parts they mark. A full
 * invalidation (bit 0x10), set by the constructor, installs the text watchers and the click
 * listener that sends taps on mboundView3 to click.submit().
 */
package com.example.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.framework.callback.databind.StringObservableField;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.viewmodel.EditUserNameViewModel;

public class FragmentEditUserNameBindingImpl extends FragmentEditUserNameBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only statusBarView needs an id entry here: it has no binding expressions but is handed
        // to the superclass, and mapBindings stores it at index 4.
        sViewsWithIds.put(R.id.statusBarView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView1;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.newUserName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Reads mViewModel when the text changes, so an edit made while no view model or no
            // newUserName field is set is dropped rather than stored.
            EditUserNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringObservableField viewModelNewUserName = viewModel.getNewUserName();
                if (viewModelNewUserName != null) {
                    viewModelNewUserName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as above, from mboundView2 into oldUserName; text set on that view,
     * including by executeBindings, also passes through here.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back to viewModel.oldUserName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            EditUserNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringObservableField viewModelOldUserName = viewModel.getOldUserName();
                if (viewModelOldUserName != null) {
                    viewModelOldUserName.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentEditUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout, 1 to 3 are the bound R views and 4 is the status
        // bar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching observer slots 0 (oldUserName) and 1 (newUserName) used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.example.arouter.widget.StatusBarView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.REditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced. Nothing is lost,
                // because every mask tested in executeBindings (0x1b, 0x19, 0x1a, 0x10) includes
                // 0x10.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
            if (BR.click == variableId) {
                setClick((com.example.personalcenter.ui.EditUserNameFragment.ProxyClick) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.example.personalcenter.viewmodel.EditUserNameViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.EditUserNameFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings: the click listener reads mClick at tap
            // time, so a new handler needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.EditUserNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both 0x19 and 0x1a, so a new view model makes executeBindings
            // re-read both name fields and move both observer registrations to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for oldUserName, 1 for
        // newUserName; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNewUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldUserName(com.example.framework.callback.databind.StringObservableField ViewModelOldUserName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewUserName(com.example.framework.callback.databind.StringObservableField ViewModelNewUserName, int fieldId) {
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
        // Takes and clears the bits under the lock, so a change arriving while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOldUserNameGet = null;
        com.example.personalcenter.viewmodel.EditUserNameViewModel viewModel = mViewModel;
        com.example.personalcenter.ui.EditUserNameFragment.ProxyClick click = mClick;
        java.lang.String viewModelNewUserNameGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelOldUserName = null;
        com.example.framework.callback.databind.StringObservableField viewModelNewUserName = null;

        // 0x1b covers oldUserName, newUserName, viewModel and full invalidation; a change to click
        // alone (0x4) skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x19 is oldUserName, viewModel and full invalidation. For example, dirtyFlags
                // 0x2 (only newUserName changed) gives 0x2 & 0x19 = 0, so oldUserName is neither
                // re-read nor re-registered.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oldUserName
                            viewModelOldUserName = viewModel.getOldUserName();
                        }
                        // Runs even when viewModel is null, so registering null in slot 0 drops
                        // the observer left on a previous view model's field.
                        updateRegistration(0, viewModelOldUserName);
                        if(viewModelOldUserName != null) {
                            // read viewModel.oldUserName.get()
                            viewModelOldUserNameGet = viewModelOldUserName.get();
                        }
                }
                // 0x1a is newUserName, viewModel and full invalidation; the same mask guards
                // setting mboundView1 below.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.newUserName
                            viewModelNewUserName = viewModel.getNewUserName();
                        }
                        updateRegistration(1, viewModelNewUserName);
                        if(viewModelNewUserName != null) {
                            // read viewModel.newUserName.get()
                            viewModelNewUserNameGet = viewModelNewUserName.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Setting this text fires mboundView1's inverse listener, which writes the same string
            // back to newUserName. TextViewBindingAdapter.setText leaves unchanged text alone,
            // which ends that round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNewUserNameGet);
        }
        // The watchers and click listener depend on no variable, so they are attached only on full
        // invalidation, that is after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 mask as the read above, so a null view model or field leaves
            // viewModelOldUserNameGet null and empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOldUserNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.personalcenter.ui.EditUserNameFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        clickJavaLangObjectNull = (click) != (null);
        // With no handler set, a tap on mboundView3 does nothing.
        if (clickJavaLangObjectNull) {




            click.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oldUserName
        flag 1 (0x2L): viewModel.newUserName
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
