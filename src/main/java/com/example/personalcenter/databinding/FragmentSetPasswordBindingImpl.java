/*
 * Binds the set-password layout to a SetPasswordViewModel and a SetPassWordFragment.ProxyClick.
 * Four edit texts are two-way bound to string fields of the model. A text view shows the
 * verification text, and its colour and clickability come from the model. Two checkboxes take
 * their visibility and change listeners from the model and the click handler, and a text view
 * submits. Changes to observable fields and variables set bits in mDirtyFlags under
 * synchronized(this), and requestRebind then runs executeBindings, which takes and clears the bits
 * and refreshes only the affected views. User edits flow back through the InverseBindingListeners,
 * and clicks reach _internalCallbackOnClick through two callbacks with ids 1 and 2.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.arouter.bindadapter.CustomBindAdapter;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implements the callback Listener so the two OnClickListener instances created in the constructor
 * can route clicks back into _internalCallbackOnClick with their source id.
 */
public class FragmentSetPasswordBindingImpl extends FragmentSetPasswordBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to their slots in the bindings
        // array, so that mapBindings puts statusBarView at 9 and llMain at 10 for the super
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 9);
        sViewsWithIds.put(R.id.llMain, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Phone input at slot 1: its text is set from viewmodel.phone, and edits are written back by
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView1;
    /**
     * Verification trigger at slot 2: it shows viewmodel.veriTxt, is coloured by veriBtnColor, and
     * calls requestVeri on click while isVeriClicked is true.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Verification code input at slot 3, two-way bound to viewmodel.verify.
     */
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView3;
    /**
     * First password input at slot 4, two-way bound to viewmodel.pwd; isShowPwd is passed to
     * CustomBindAdapter.showPwd for it.
     */
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView4;
    /**
     * Checkbox at slot 5: visibility from viewmodel.pwdVisible, change listener from
     * click.getPwdCheckedListener().
     */
    @NonNull
    private final android.widget.CheckBox mboundView5;
    /**
     * Second password input at slot 6, two-way bound to viewmodel.pwd1, with isShowPwd1 passed to
     * showPwd.
     */
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView6;
    /**
     * Checkbox at slot 7: visibility from viewmodel.pwd1Visible, listener from
     * click.getPwd1CheckedListener().
     */
    @NonNull
    private final android.widget.CheckBox mboundView7;
    /**
     * Submit view at slot 8, whose click goes through mCallback55 to click.submit().
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * mCallback54 carries source id 1 (requestVeri on mboundView2) and mCallback55 carries id 2
     * (submit on mboundView8); both are created once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse direction of the phone binding: on each text change it reads the edit text's
        // current string and stores it in viewmodel.phone; if the model or its phone field is null
        // the edit is not stored anywhere. It is attached as a text watcher only on the first
        // binding pass (flag 0x2000).
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel
            com.example.personalcenter.viewmodel.SetPasswordViewModel viewmodel = mViewmodel;
            // viewmodel.phone
            com.example.framework.callback.databind.StringObservableField viewmodelPhone = null;



            // mViewmodel was read once into a local, so a concurrent setViewmodel cannot swap the
            // model between the null check and the write.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhone = viewmodel.getPhone();

                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    // Setting the field notifies onChangeViewmodelPhone, which sets flag 0x4 and
                    // rebinds, pushing the same string back to mboundView1;
                    // TextViewBindingAdapter.setText skips unchanged text, so this round trip does
                    // not reset the cursor or loop.
                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path for the verification code: text of mboundView3 goes into viewmodel.verify,
     * and is dropped when the model or field is null.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.verify.get()
            //         is viewmodel.verify.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.verify != null
            boolean viewmodelVerifyJavaLangObjectNull = false;
            // viewmodel
            com.example.personalcenter.viewmodel.SetPasswordViewModel viewmodel = mViewmodel;
            // viewmodel.verify
            com.example.framework.callback.databind.StringObservableField viewmodelVerify = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelVerify = viewmodel.getVerify();

                viewmodelVerifyJavaLangObjectNull = (viewmodelVerify) != (null);
                if (viewmodelVerifyJavaLangObjectNull) {




                    viewmodelVerify.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path for the first password: text of mboundView4 goes into viewmodel.pwd, whose
     * change then sets flag 0x1.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.pwd.get()
            //         is viewmodel.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.pwd
            com.example.framework.callback.databind.StringObservableField viewmodelPwd = null;
            // viewmodel.pwd != null
            boolean viewmodelPwdJavaLangObjectNull = false;
            // viewmodel
            com.example.personalcenter.viewmodel.SetPasswordViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPwd = viewmodel.getPwd();

                viewmodelPwdJavaLangObjectNull = (viewmodelPwd) != (null);
                if (viewmodelPwdJavaLangObjectNull) {




                    viewmodelPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path for the second password: text of mboundView6 goes into viewmodel.pwd1,
     * whose change then sets flag 0x200.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.pwd1.get()
            //         is viewmodel.pwd1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.pwd1 != null
            boolean viewmodelPwd1JavaLangObjectNull = false;
            // viewmodel.pwd1
            com.example.framework.callback.databind.StringObservableField viewmodelPwd1 = null;
            // viewmodel
            com.example.personalcenter.viewmodel.SetPasswordViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPwd1 = viewmodel.getPwd1();

                viewmodelPwd1JavaLangObjectNull = (viewmodelPwd1) != (null);
                if (viewmodelPwd1JavaLangObjectNull) {




                    viewmodelPwd1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and collects the 11 views (slots 0 to 10) found by
     * binding tag or by the ids in sViewsWithIds into an array, which the private constructor then
     * unpacks.
     */
    public FragmentSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable field slots (0 to 10) that updateRegistration and
        // onFieldChange use; the two id-only views go to the base class fields.
        super(bindingComponent, root, 11
            , (com.ruffian.library.widget.RLinearLayout) bindings[10]
            , (com.example.arouter.widget.StatusBarView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags only served to locate views during mapBindings, so each is cleared once its
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.REditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.REditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.REditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ruffian.library.widget.REditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ruffian.library.widget.RTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Starts the first full binding pass; by now the field initializer has set mDirtyFlags to
        // all ones, and invalidateAll replaces that with just 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough because bit 0x2000 is part of every mask
                // tested in executeBindings, e.g. 0x2000 & 0x3001 is non-zero, so every field is
                // re-read and every view refreshed.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; ids other than click and viewmodel return false so the caller can
        // tell the variable is not part of this layout, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.SetPassWordFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.example.personalcenter.viewmodel.SetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.SetPassWordFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x800 falls only in masks 0x2800, so a new click handler refreshes just the two
            // checkbox listeners; the click callbacks read mClick at click time and need no
            // rebinding.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.example.personalcenter.viewmodel.SetPasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x1000 is in mask 0x37ff and every per-field mask (0x3001 to 0x3400), so a new
            // model causes all eleven fields to be re-read and re-registered.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPwd((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelVeriTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelPhone((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelVerify((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelIsVeriClicked((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelPwdVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelPwd1Visible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelIsShowPwd((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelIsShowPwd1((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelPwd1((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewmodelVeriBtnColor((com.example.framework.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPwd(com.example.framework.callback.databind.StringObservableField ViewmodelPwd, int fieldId) {
        // Only a whole-value change reported as BR._all marks the field dirty; any other property
        // id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 drives the text of mboundView4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVeriTxt(com.example.framework.callback.databind.StringObservableField ViewmodelVeriTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives the text of mboundView2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(com.example.framework.callback.databind.StringObservableField ViewmodelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives the text of mboundView1.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerify(com.example.framework.callback.databind.StringObservableField ViewmodelVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives the text of mboundView3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVeriClicked(com.example.framework.callback.databind.BooleanObservableField ViewmodelIsVeriClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives whether mboundView2 is clickable.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPwdVisible(androidx.databinding.ObservableInt ViewmodelPwdVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 drives the visibility of mboundView5.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPwd1Visible(androidx.databinding.ObservableInt ViewmodelPwd1Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 drives the visibility of mboundView7.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPwd(com.example.framework.callback.databind.BooleanObservableField ViewmodelIsShowPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 drives the showPwd state of mboundView4.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPwd1(com.example.framework.callback.databind.BooleanObservableField ViewmodelIsShowPwd1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 drives the showPwd state of mboundView6.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPwd1(com.example.framework.callback.databind.StringObservableField ViewmodelPwd1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 drives the text of mboundView6.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVeriBtnColor(com.example.framework.callback.databind.IntObservableField ViewmodelVeriBtnColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x400 drives the text colour of mboundView2.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or a field is null: null text, false for
        // booleans, and 0 for ints, so a missing pwdVisible leaves the checkbox at 0, which is
        // View.VISIBLE.
        int viewmodelPwdVisibleGet = 0;
        boolean viewmodelVeriClickedGet = false;
        com.example.framework.callback.databind.BooleanObservableField viewmodelIsShowPwd = null;
        java.lang.String viewmodelPwd1Get = null;
        boolean viewmodelIsShowPwdGet = false;
        java.lang.String viewmodelPwdGet = null;
        androidx.databinding.ObservableInt viewmodelPwd1Visible = null;
        com.example.framework.callback.databind.BooleanObservableField viewmodelIsVeriClicked = null;
        com.example.framework.callback.databind.IntObservableField viewmodelVeriBtnColor1 = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickPwdCheckedListener = null;
        boolean viewmodelIsShowPwd1Get = false;
        com.example.framework.callback.databind.StringObservableField viewmodelPwd1 = null;
        int viewmodelPwd1VisibleGet = 0;
        java.lang.String viewmodelPhoneGet = null;
        com.example.personalcenter.ui.SetPassWordFragment.ProxyClick click = mClick;
        androidx.databinding.ObservableInt viewmodelPwdVisible = null;
        java.lang.String viewmodelVeriTxtGet = null;
        java.lang.String viewmodelVerifyGet = null;
        int viewmodelVeriBtnColor = 0;
        com.example.framework.callback.databind.BooleanObservableField viewmodelIsShowPwd1 = null;
        com.example.framework.callback.databind.StringObservableField viewmodelPwd = null;
        com.example.framework.callback.databind.StringObservableField viewmodelVeriTxt = null;
        com.example.framework.callback.databind.StringObservableField viewmodelPhone = null;
        com.example.framework.callback.databind.StringObservableField viewmodelVerify = null;
        com.example.personalcenter.viewmodel.SetPasswordViewModel viewmodel = mViewmodel;
        android.widget.CompoundButton.OnCheckedChangeListener clickPwd1CheckedListener = null;

        // 0x2800 is flag 11 (click) or flag 13 (first pass); with a null click both listeners stay
        // null.
        if ((dirtyFlags & 0x2800L) != 0) {



                if (click != null) {
                    // read click.pwdCheckedListener
                    clickPwdCheckedListener = click.getPwdCheckedListener();
                    // read click.pwd1CheckedListener
                    clickPwd1CheckedListener = click.getPwd1CheckedListener();
                }
        }
        // 0x37ff covers bits 0 to 10 plus 12 and 13, so any field, model or first-pass change
        // enters; a click-only change (0x800) skips all model reads.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each field mask is its own bit plus 0x1000 and 0x2000; for example, after
            // viewmodel.pwd.set the flags are 0x1, 0x1 & 0x3001 is non-zero, and only pwd is
            // re-read while the other blocks are skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pwd
                        viewmodelPwd = viewmodel.getPwd();
                    }
                    // Moves the slot-0 observer onto the current field object, dropping the one on
                    // an old model's field; a null field just clears the slot.
                    updateRegistration(0, viewmodelPwd);


                    if (viewmodelPwd != null) {
                        // read viewmodel.pwd.get()
                        viewmodelPwdGet = viewmodelPwd.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.veriTxt
                        viewmodelVeriTxt = viewmodel.getVeriTxt();
                    }
                    updateRegistration(1, viewmodelVeriTxt);


                    if (viewmodelVeriTxt != null) {
                        // read viewmodel.veriTxt.get()
                        viewmodelVeriTxtGet = viewmodelVeriTxt.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone = viewmodel.getPhone();
                    }
                    updateRegistration(2, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.phone.get()
                        viewmodelPhoneGet = viewmodelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.verify
                        viewmodelVerify = viewmodel.getVerify();
                    }
                    updateRegistration(3, viewmodelVerify);


                    if (viewmodelVerify != null) {
                        // read viewmodel.verify.get()
                        viewmodelVerifyGet = viewmodelVerify.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isVeriClicked
                        viewmodelIsVeriClicked = viewmodel.isVeriClicked();
                    }
                    updateRegistration(4, viewmodelIsVeriClicked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVeriClicked.get())
                    viewmodelVeriClickedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVeriClicked != null ? viewmodelIsVeriClicked.get() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pwdVisible
                        viewmodelPwdVisible = viewmodel.getPwdVisible();
                    }
                    updateRegistration(5, viewmodelPwdVisible);


                    if (viewmodelPwdVisible != null) {
                        // read viewmodel.pwdVisible.get()
                        viewmodelPwdVisibleGet = viewmodelPwdVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pwd1Visible
                        viewmodelPwd1Visible = viewmodel.getPwd1Visible();
                    }
                    updateRegistration(6, viewmodelPwd1Visible);


                    if (viewmodelPwd1Visible != null) {
                        // read viewmodel.pwd1Visible.get()
                        viewmodelPwd1VisibleGet = viewmodelPwd1Visible.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowPwd
                        viewmodelIsShowPwd = viewmodel.isShowPwd();
                    }
                    updateRegistration(7, viewmodelIsShowPwd);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowPwd.get())
                    viewmodelIsShowPwdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowPwd != null ? viewmodelIsShowPwd.get() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowPwd1
                        viewmodelIsShowPwd1 = viewmodel.isShowPwd1();
                    }
                    updateRegistration(8, viewmodelIsShowPwd1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowPwd1.get())
                    viewmodelIsShowPwd1Get = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowPwd1 != null ? viewmodelIsShowPwd1.get() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pwd1
                        viewmodelPwd1 = viewmodel.getPwd1();
                    }
                    updateRegistration(9, viewmodelPwd1);


                    if (viewmodelPwd1 != null) {
                        // read viewmodel.pwd1.get()
                        viewmodelPwd1Get = viewmodelPwd1.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.veriBtnColor
                        viewmodelVeriBtnColor1 = viewmodel.getVeriBtnColor();
                    }
                    updateRegistration(10, viewmodelVeriBtnColor1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.veriBtnColor.get())
                    viewmodelVeriBtnColor = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVeriBtnColor1 != null ? viewmodelVeriBtnColor1.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3004L) != 0) {

            // Text bindings run only when their own mask matches, so editing one input does not
            // rewrite the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Flag 0x2000 is set only by invalidateAll, so the four reverse-binding watchers and
            // the submit listener are attached once rather than on every pass; their behaviour
            // reads mViewmodel and mClick live.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelVeriTxtGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The int is used directly as a colour value, not as a resource id.
            this.mboundView2.setTextColor(viewmodelVeriBtnColor);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Sets mCallback54 as the listener and sets clickability from isVeriClicked, so while
            // that is false the view does not react to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback54, viewmodelVeriClickedGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelVerifyGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelPwdGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Passes the isShowPwd flag for the first password field to CustomBindAdapter.showPwd.
            CustomBindAdapter.showPwd(this.mboundView4, viewmodelIsShowPwdGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The int from pwdVisible goes straight to setVisibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView5.setVisibility(viewmodelPwdVisibleGet);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            // Both checkbox listeners come from the click handler read at 0x2800 and are passed to
            // CustomBindAdapter.checkChange; they are null when no handler is set.
            CustomBindAdapter.checkChange(this.mboundView5, clickPwdCheckedListener);
            CustomBindAdapter.checkChange(this.mboundView7, clickPwd1CheckedListener);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelPwd1Get);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            CustomBindAdapter.showPwd(this.mboundView6, viewmodelIsShowPwd1Get);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.mboundView7.setVisibility(viewmodelPwd1VisibleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor: 2 for mboundView8, 1 for
        // mboundView2.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SetPassWordFragment.ProxyClick click = mClick;



                // mClick is read at click time; with no handler set the click does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Tap on mboundView8 asks the fragment's handler to submit.
                    click.submit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SetPassWordFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Tap on mboundView2, possible only while isVeriClicked is true, asks the
                    // handler to request verification.
                    click.requestVeri();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.pwd
        flag 1 (0x2L): viewmodel.veriTxt
        flag 2 (0x4L): viewmodel.phone
        flag 3 (0x8L): viewmodel.verify
        flag 4 (0x10L): viewmodel.isVeriClicked
        flag 5 (0x20L): viewmodel.pwdVisible
        flag 6 (0x40L): viewmodel.pwd1Visible
        flag 7 (0x80L): viewmodel.isShowPwd
        flag 8 (0x100L): viewmodel.isShowPwd1
        flag 9 (0x200L): viewmodel.pwd1
        flag 10 (0x400L): viewmodel.veriBtnColor
        flag 11 (0x800L): click
        flag 12 (0x1000L): viewmodel
        flag 13 (0x2000L): null
    flag mapping end*/
}
