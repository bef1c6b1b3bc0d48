/*
 * Keeps the phone-binding screen's views in step with a BindingPhoneViewModel and sends taps to a
 * BindingPhoneFragment.ProxyClick. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then pushes only the affected values into the views. Text typed into the two edit
 * fields flows back through the inverse listeners into viewModel.phone and viewModel.verify. The
 * two click listeners carry ids 1 and 2, which _internalCallbackOnClick uses to call requestVeri
 * or submit on whatever click handler is set at tap time.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentBindingPhoneBindingImpl extends FragmentBindingPhoneBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status bar view is found by id. It lands in slot 5 of the bindings array, after
        // slots 0 to 4, which the constructor reads as the bound views.
        sViewsWithIds.put(R.id.statusBarView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.ruffian.library.widget.REditText phoneEdit;
    @NonNull
    private final android.widget.TextView veriButton;
    @NonNull
    private final com.ruffian.library.widget.REditText verifyEdit;
    @NonNull
    private final com.ruffian.library.widget.RTextView submitButton;
    /**
     * Two-way hook for the phone field: it reads the current text and writes it into
     * viewModel.phone. If the view model or its phone field is null, the typed text is dropped.
     */
    private InverseBindingListener phoneedittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneSetCallbackArg_0Nullnull = false;
            // viewModel
            com.example.personalcenter.viewmodel.BindingPhoneViewModel viewModel = mViewModel;
            // viewModel.phone
            com.example.framework.callback.databind.StringObservableField viewModelPhone = null;

            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {
                viewModelPhone = viewModel.getPhone();
                viewModelPhoneSetCallbackArg_0Nullnull = (viewModelPhone) != (null);
                if (viewModelPhoneSetCallbackArg_0Nullnull) {
                    // If the field reports this change, onChangeViewModelPhone marks bit 0x8 and a
                    // rebind follows. TextViewBindingAdapter.setText then finds the text unchanged
                    // and leaves the view alone, so typing does not loop back into the view.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way hook for the verify field, writing into viewModel.verify. It drops the text
     * when the view model or the field is null.
     */
    private InverseBindingListener verifyedittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verify.get()
            //         is viewModel.verify.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelVerifyJavaLangObjectNull = false;
            // viewModel.verify
            com.example.framework.callback.databind.StringObservableField viewModelVerify = null;
            // viewModel.verify != null
            boolean viewModelVerifySetCallbackArg_0Nullnull = false;
            // viewModel
            com.example.personalcenter.viewmodel.BindingPhoneViewModel viewModel = mViewModel;

            viewModelVerifyJavaLangObjectNull = (viewModel) != (null);
            if (viewModelVerifyJavaLangObjectNull) {
                viewModelVerify = viewModel.getVerify();
                viewModelVerifySetCallbackArg_0Nullnull = (viewModelVerify) != (null);
                if (viewModelVerifySetCallbackArg_0Nullnull) {
                    viewModelVerify.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Both listeners are built once in the constructor and route back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener requestVeriListener;
    private final android.view.View.OnClickListener submitListener;

    public FragmentBindingPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 hold the root layout, phone field, verification button, verify
        // field and submit button, and index 5 holds the status bar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBindingPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, matching localFieldIds 0 to 4 in onFieldChange. Slot 5 of
        // the bindings array becomes the superclass's status bar view.
        super(bindingComponent, root, 5
            , (com.example.arouter.widget.StatusBarView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each view's tag after mapBindings has used it to place the view in the array.
        this.rootLayout.setTag(null);
        this.phoneEdit = (com.ruffian.library.widget.REditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.veriButton = (android.widget.TextView) bindings[2];
        this.veriButton.setTag(null);
        this.verifyEdit = (com.ruffian.library.widget.REditText) bindings[3];
        this.verifyEdit.setTag(null);
        this.submitButton = (com.ruffian.library.widget.RTextView) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        requestVeriListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        submitListener = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass reads the whole view model and
        // attaches the text watchers and the submit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough because every mask tested in executeBindings includes
                // it, so all views refresh. It replaces the flags rather than ORing into them,
                // since it already covers every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 from setClick, even though
            // executeBindings does no view work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller is told this layout has no such
        // variable.
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.BindingPhoneFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.BindingPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.BindingPhoneFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 is outside every mask in executeBindings. The new handler takes effect
            // because _internalCallbackOnClick reads mClick at tap time, not because any view is
            // rebound.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.BindingPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask (0xc1, 0xc2, 0xc4, 0xd0, 0xc8), so a new view
            // model re-reads and re-registers all five observable fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // isVeriClicked, 1 verify, 2 veriTxt, 3 phone, 4 veriBtnColor. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVeriClicked((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelVerify((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelVeriTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVeriBtnColor((com.example.framework.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * This and the four handlers below set their bit and return true only for a whole-object
     * notice (fieldId equal to BR._all). Any other fieldId returns false and leaves the views
     * untouched.
     */
    private boolean onChangeViewModelIsVeriClicked(com.example.framework.callback.databind.BooleanObservableField ViewModelIsVeriClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerify(com.example.framework.callback.databind.StringObservableField ViewModelVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVeriTxt(com.example.framework.callback.databind.StringObservableField ViewModelVeriTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.example.framework.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVeriBtnColor(com.example.framework.callback.databind.IntObservableField ViewModelVeriBtnColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.BindingPhoneFragment.ProxyClick click = mClick;
        com.example.framework.callback.databind.StringObservableField viewModelVerify = null;
        java.lang.String viewModelVerifyGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelVeriTxt = null;
        java.lang.String viewModelVeriTxtGet = null;
        com.example.personalcenter.viewmodel.BindingPhoneViewModel viewModel = mViewModel;
        int viewModelVeriBtnColorGetJavaLangIntegerIntegerNull = 0;
        java.lang.Integer viewModelVeriBtnColorGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        com.example.framework.callback.databind.BooleanObservableField viewModelIsVeriClicked = null;
        com.example.framework.callback.databind.IntObservableField viewModelVeriBtnColor = null;
        boolean viewModelIsVeriClickedGetJavaLangObjectNull = false;
        java.lang.Boolean viewModelIsVeriClickedGet = null;

        // 0xdf is every bit except 0x20, so a change to click alone skips all view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: if only isVeriClicked changed, dirtyFlags is 0x1. That passes 0xdf and 0xc1
            // but no other mask, so only the verification button's clickable state is rebound.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVeriClicked
                        viewModelIsVeriClicked = viewModel.isVeriClicked();
                    }
                    // Points slot 0's listener at the current field so its later changes reach
                    // onFieldChange. With no view model the field is null and the slot's previous
                    // listener is dropped.
                    updateRegistration(0, viewModelIsVeriClicked);


                    // safeUnbox below turns a null Boolean into false, so a missing view model or
                    // value leaves the verification button not clickable.
                    if (viewModelIsVeriClicked != null) {
                        // read viewModel.isVeriClicked.get()
                        viewModelIsVeriClickedGet = viewModelIsVeriClicked.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVeriClicked.get())
                    viewModelIsVeriClickedGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVeriClickedGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.verify
                        viewModelVerify = viewModel.getVerify();
                    }
                    updateRegistration(1, viewModelVerify);


                    if (viewModelVerify != null) {
                        // read viewModel.verify.get()
                        viewModelVerifyGet = viewModelVerify.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.veriTxt
                        viewModelVeriTxt = viewModel.getVeriTxt();
                    }
                    updateRegistration(2, viewModelVeriTxt);


                    if (viewModelVeriTxt != null) {
                        // read viewModel.veriTxt.get()
                        viewModelVeriTxtGet = viewModelVeriTxt.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.veriBtnColor
                        viewModelVeriBtnColor = viewModel.getVeriBtnColor();
                    }
                    // Same register-then-read step as the other fields. safeUnbox below maps a
                    // null Integer to 0, so the text color becomes 0 when no color is available.
                    updateRegistration(4, viewModelVeriBtnColor);


                    if (viewModelVeriBtnColor != null) {
                        // read viewModel.veriBtnColor.get()
                        viewModelVeriBtnColorGet = viewModelVeriBtnColor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.veriBtnColor.get())
                    viewModelVeriBtnColorGetJavaLangIntegerIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVeriBtnColorGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        // The phone text is written only when its bits are dirty. TextViewBindingAdapter.setText
        // skips the call when the text already matches, which keeps the cursor in place while the
        // user types.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        // The watchers and the submit listener are fixed objects, so they are attached only on a
        // full invalidation, not on every field change.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneedittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyedittextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.veriButton, viewModelVeriTxtGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.veriButton.setTextColor(viewModelVeriBtnColorGetJavaLangIntegerIntegerNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // setOnClick installs requestVeriListener, then sets clickable to the unboxed
            // isVeriClicked value, so the button ignores taps while that value is false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.veriButton, requestVeriListener, viewModelIsVeriClickedGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyEdit, viewModelVerifyGet);
        }
    }
    /**
     * Receives taps from both OnClickListener instances and reads mClick once. It calls
     * requestVeri for id 1 or submit for id 2; a null handler or any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.example.personalcenter.ui.BindingPhoneFragment.ProxyClick click = mClick;



        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.requestVeri();
                }
                break;
            }
            case 2: {
                // click != null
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
        flag 0 (0x1L): viewModel.isVeriClicked
        flag 1 (0x2L): viewModel.verify
        flag 2 (0x4L): viewModel.veriTxt
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.veriBtnColor
        flag 5 (0x20L): click
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
