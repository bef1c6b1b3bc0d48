/*
 * Keeps a phone-change form's views in step with a ModifyPhoneViewModel and sends its two clicks
 * to a ModifyPhoneFragment.ProxyClick. Setters and field-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads just the view-model fields whose bits are set, re-registers their
 * observers and pushes the values into the views. Three inverse listeners copy text from the views
 * back into the phone, verify and oldPhone fields. Clicks arrive at _internalCallbackOnClick with
 * a source id of 1 or 2, which picks the handler method.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentModifyPhoneBindingImpl extends FragmentModifyPhoneBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the status bar needs an id lookup; the five views with bound expressions and the
        // root take slots 0 to 5 in the bindings array, so the status bar is put in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 is the new-phone input, two-way bound to viewModel.phone.
     */
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView1;
    /**
     * Slot 2 shows viewModel.veriTxt in the colour viewModel.veriBtnColor, and its click calls
     * requestVeri while viewModel.isVeriClicked is true.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 is the code input, two-way bound to viewModel.verify.
     */
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView3;
    /**
     * Slot 4 shows viewModel.oldPhone and also writes its text back through an inverse listener.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView4;
    /**
     * Slot 5 calls submit when clicked.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback carries a source id, 1 for mCallback47 and 2 for mCallback48, and that id is
     * the only way _internalCallbackOnClick tells the two apart.
     */
    private final android.view.View.OnClickListener mCallback48;
    // inverse binding listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies the text of mboundView1 into viewModel.phone. If the view model or its phone
        // field is still null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.example.personalcenter.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            com.example.framework.callback.databind.StringObservableField viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Setting the field triggers onChangeViewModelPhone, which sets bit 0x20 and
                    // rebinds, so the same text is written back to the view;
                    // TextViewBindingAdapter.setText skips text that is unchanged, which ends the
                    // loop.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the phone listener, but for mboundView3 and viewModel.verify.
        @Override
        public void onChange() {
            // Inverse of viewModel.verify.get()
            //         is viewModel.verify.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.verify != null
            boolean viewModelVerifyJavaLangObjectNull = false;
            // viewModel.verify
            com.example.framework.callback.databind.StringObservableField viewModelVerify = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.example.personalcenter.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerify = viewModel.getVerify();

                viewModelVerifyJavaLangObjectNull = (viewModelVerify) != (null);
                if (viewModelVerifyJavaLangObjectNull) {




                    viewModelVerify.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same flow again, for mboundView4 and viewModel.oldPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhone.get()
            //         is viewModel.oldPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.oldPhone != null
            boolean viewModelOldPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.example.personalcenter.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel.oldPhone
            com.example.framework.callback.databind.StringObservableField viewModelOldPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPhone = viewModel.getOldPhone();

                viewModelOldPhoneJavaLangObjectNull = (viewModelOldPhone) != (null);
                if (viewModelOldPhoneJavaLangObjectNull) {




                    viewModelOldPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with
     * 0x100; the bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public FragmentModifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five bound views at 1 to 5 and the status bar at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable-field slots, ids 0 to 5, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.example.arouter.widget.StatusBarView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the
        // view's tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.REditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.REditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ruffian.library.widget.RTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the first executeBindings attaches
        // mCallback48 and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask that executeBindings tests, so the next pass
                // refreshes every view and attaches every listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, and leaves both fields
        // unchanged.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.ModifyPhoneFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.ModifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.ModifyPhoneFragment.ProxyClick Click) {
        // Sets bit 0x40, but no mask in executeBindings contains it, because the click handlers
        // read mClick only when a click happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.ModifyPhoneViewModel ViewModel) {
        // Bit 0x80 is part of all six field masks, so a new view model causes all six fields to be
        // re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 0 is
        // veriBtnColor and slot 5 is phone; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVeriBtnColor((com.example.framework.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelOldPhone((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsVeriClicked((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelVerify((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVeriTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVeriBtnColor(com.example.framework.callback.databind.IntObservableField ViewModelVeriBtnColor, int fieldId) {
        // Only a whole-object change (BR._all) counts; a notification for a single property
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPhone(com.example.framework.callback.databind.StringObservableField ViewModelOldPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVeriClicked(com.example.framework.callback.databind.BooleanObservableField ViewModelIsVeriClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerify(com.example.framework.callback.databind.StringObservableField ViewModelVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVeriTxt(com.example.framework.callback.databind.StringObservableField ViewModelVeriTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.example.framework.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        // Example: viewModel.phone changes, bit 0x20 is set, and the next pass matches masks 0x1bf
        // and 0x1a0, so only mboundView1 is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step, so a change that arrives while the
        // views are being updated sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.example.personalcenter.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
        // viewModel.isVeriClicked.get()
        boolean viewModelIsVeriClickedGet = false;
        // viewModel.verify != null
        boolean viewModelVerifyJavaLangObjectNull = false;
        // viewModel.veriBtnColor != null
        boolean viewModelVeriBtnColorJavaLangObjectNull = false;
        // viewModel.phone
        com.example.framework.callback.databind.StringObservableField viewModelPhone = null;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // viewModel.oldPhone.get()
        java.lang.String viewModelOldPhoneGet = null;
        // viewModel.isVeriClicked != null
        boolean viewModelIsVeriClickedJavaLangObjectNull = false;
        // viewModel.verify
        com.example.framework.callback.databind.StringObservableField viewModelVerify = null;
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel.oldPhone
        com.example.framework.callback.databind.StringObservableField viewModelOldPhone = null;
        // viewModel.veriTxt.get()
        java.lang.String viewModelVeriTxtGet = null;
        // viewModel.oldPhone != null
        boolean viewModelOldPhoneJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.verify.get()
        java.lang.String viewModelVerifyGet = null;
        // viewModel.isVeriClicked
        com.example.framework.callback.databind.BooleanObservableField viewModelIsVeriClicked = null;
        // viewModel.veriTxt
        com.example.framework.callback.databind.StringObservableField viewModelVeriTxt = null;
        // viewModel.veriBtnColor.get()
        int viewModelVeriBtnColorGet = 0;
        // viewModel.veriBtnColor
        com.example.framework.callback.databind.IntObservableField viewModelVeriBtnColor = null;
        // viewModel.veriTxt != null
        boolean viewModelVeriTxtJavaLangObjectNull = false;
        // click
        com.example.personalcenter.ui.ModifyPhoneFragment.ProxyClick click = mClick;

        // 0x1bf covers the six field bits plus 0x80 and 0x100 but not the click bit 0x40, so a
        // setClick alone reads no field.
        if ((dirtyFlags & 0x1bfL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);

            // Each mask such as 0x181 is one field bit plus 0x80 and 0x100, so the field is
            // re-read when it changes, when the view model is replaced, or after invalidateAll.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.veriBtnColor
                    viewModelVeriBtnColor = viewModel.getVeriBtnColor();
                }
                // Points slot 0 at the current field, so later changes to that field reach
                // onFieldChange with id 0.
                updateRegistration(0, viewModelVeriBtnColor);

                    // read viewModel.veriBtnColor != null

                    viewModelVeriBtnColorJavaLangObjectNull = (viewModelVeriBtnColor) != (null);
                // read viewModel.veriBtnColor.get(), 0 when missing
                viewModelVeriBtnColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVeriBtnColorJavaLangObjectNull ? viewModelVeriBtnColor.get() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.oldPhone
                    viewModelOldPhone = viewModel.getOldPhone();
                }
                updateRegistration(1, viewModelOldPhone);

                    // read viewModel.oldPhone != null

                    viewModelOldPhoneJavaLangObjectNull = (viewModelOldPhone) != (null);
                // When the field or the view model is missing, viewModelOldPhoneGet stays null and
                // that null is passed to setText.
                if (viewModelOldPhoneJavaLangObjectNull) {
                    // read viewModel.oldPhone.get()
                    viewModelOldPhoneGet = viewModelOldPhone.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isVeriClicked
                    viewModelIsVeriClicked = viewModel.isVeriClicked();
                }
                updateRegistration(2, viewModelIsVeriClicked);

                    // read viewModel.isVeriClicked != null

                    viewModelIsVeriClickedJavaLangObjectNull = (viewModelIsVeriClicked) != (null);
                // read viewModel.isVeriClicked.get(), false when missing
                viewModelIsVeriClickedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVeriClickedJavaLangObjectNull ? viewModelIsVeriClicked.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.verify
                    viewModelVerify = viewModel.getVerify();
                }
                updateRegistration(3, viewModelVerify);

                    // read viewModel.verify != null

                    viewModelVerifyJavaLangObjectNull = (viewModelVerify) != (null);
                if (viewModelVerifyJavaLangObjectNull) {
                    // read viewModel.verify.get()
                    viewModelVerifyGet = viewModelVerify.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.veriTxt
                    viewModelVeriTxt = viewModel.getVeriTxt();
                }
                updateRegistration(4, viewModelVeriTxt);

                    // read viewModel.veriTxt != null

                    viewModelVeriTxtJavaLangObjectNull = (viewModelVeriTxt) != (null);
                if (viewModelVeriTxtJavaLangObjectNull) {
                    // read viewModel.veriTxt.get()
                    viewModelVeriTxtGet = viewModelVeriTxt.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(5, viewModelPhone);

                    // read viewModel.phone != null

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneGet);
        }
        // Only invalidateAll sets 0x100, so the watchers and the submit listener are attached once
        // per full refresh, not on every field change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVeriTxtGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A missing field gives 0, which as a colour int is fully transparent.
            this.mboundView2.setTextColor(viewModelVeriBtnColorGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Sets the listener, and the third argument makes the view clickable only while
            // isVeriClicked is true; a missing field reads as false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback47, viewModelIsVeriClickedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVerifyGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOldPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 are the ids given to mCallback47 and mCallback48 in the constructor; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.ModifyPhoneFragment.ProxyClick click = mClick;

                // With no click handler set, the click is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.requestVeri();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.example.personalcenter.ui.ModifyPhoneFragment.ProxyClick click1 = mClick;

                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {


                    click1.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.veriBtnColor
        flag 1 (0x2L): viewModel.oldPhone
        flag 2 (0x4L): viewModel.isVeriClicked
        flag 3 (0x8L): viewModel.verify
        flag 4 (0x10L): viewModel.veriTxt
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): click
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
