/*
 * Binds the account-login screen's views to an AccountLoginViewModel and a ProxyClick handler,
 * which are supplied through setViewmodel and setClick or through setVariable. Each setter and
 * each observable change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, rereads only the viewmodel fields whose bits are set, and pushes
 * them to the views. The phone, verification-code and password edit texts also write back into the
 * viewmodel through inverse listeners, which gives two-way binding. Taps are routed through
 * numbered callback objects into _internalCallbackOnClick or _internalCallbackInvoke, which pick a
 * ProxyClick method by source id.
 */
package com.example.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.generated.callback.Function0;
import com.example.personalcenter.generated.callback.OnClickListener;

/**
 * Implements both callback listener interfaces so that one object receives every routed tap; the
 * source id passed back with each tap tells the taps apart.
 */
public class FragmentAccountLoginBindingImpl extends FragmentAccountLoginBinding implements Function0.Listener, OnClickListener.Listener {

    /**
     * Set up once in the static block below: there are no included layouts, and sViewsWithIds
     * gives each view that has an id but no binding expression a fixed slot in the array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Tap callbacks, created once in the constructor and attached in executeBindings. The number
     * in a field name is not its source id; the id is the second constructor argument. For
     * example, mCallback14 carries id 1 and is attached to ivBack, so case 1 of
     * _internalCallbackOnClick calls click.back(). mCallback5 is the only Function0 callback and
     * carries id 3.
     */
    private final kotlin.jvm.functions.Function0 mCallback5;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    /**
     * Inverse listeners for two-way text binding; each copies its edit text's current string into
     * the matching viewmodel field whenever the text changes.
     */
    private InverseBindingListener phoneTextAttrChanged;
    private InverseBindingListener veriCodeTextAttrChanged;
    private InverseBindingListener passwordTextAttrChanged;
    /**
     * Bit set of pending work, always read and written under synchronized(this). Bits 0x1 to 0x400
     * are the eleven observable fields in local-field-id order, where id n is bit 1 << n; for
     * example, phone is id 3 and bit 0x8. 0x800 is the click variable, 0x1000 the viewmodel
     * variable and 0x2000 a full rebind.
     */
    private long mDirtyFlags;

    /**
     * Views that take bindings but are not exposed as superclass fields; the constructor takes
     * each from the mapped bindings array by its index.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.CheckBox pwdCheckBox;
    private final android.widget.TextView tvBackPwd;
    private final com.ruffian.library.widget.REditText phoneEditText;
    private final android.widget.ImageView ivClear;
    private final com.ruffian.library.widget.REditText veriCodeEditText;
    private final android.widget.TextView tvGetVeri;
    private final com.ruffian.library.widget.REditText passwordEditText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots, 21 to 25, must stay in step with the array size 26 passed to mapBindings
        // and with the casts in the private constructor, which read bindings[21] through
        // bindings[25] as these views.
        sViewsWithIds.put(R.id.statusBarView, 21);
        sViewsWithIds.put(R.id.tvTitle, 22);
        sViewsWithIds.put(R.id.llAccount, 23);
        sViewsWithIds.put(R.id.flChange, 24);
        sViewsWithIds.put(R.id.linearLayout2, 25);
    }

    /**
     * mapBindings walks the inflated layout and fills an array of 26 views, each at its fixed
     * slot, then hands that array to the private constructor.
     */
    public FragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // The 11 passed up is the number of observable local fields this binding can register,
        // matching ids 0 to 10 in updateRegistration and onFieldChange. The remaining arguments
        // are the views the superclass exposes, cast from their fixed slots.
        super(bindingComponent, root, 11, (android.widget.CheckBox) bindings[15], (android.widget.FrameLayout) bindings[24],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[19], (android.widget.LinearLayout) bindings[25],
                (com.ruffian.library.widget.RLinearLayout) bindings[23], (com.ruffian.library.widget.RLinearLayout) bindings[8],
                (com.ruffian.library.widget.RLinearLayout) bindings[5], (com.example.arouter.widget.StatusBarView) bindings[21],
                (com.ruffian.library.widget.RTextView) bindings[14], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12]);
        // Inverse listener for the phone box: it reads the box's current text and stores it into
        // viewmodel.phone. If no viewmodel is bound, or its phone field is null, the typed text is
        // not stored anywhere.
        this.phoneTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                //  dataBinding.phone != null
                boolean phoneJavaLangObjectNull = false;
                //  dataBinding != null
                boolean dataBindingJavaLangObjectNull = false;
                //  dataBinding.phone
                com.example.framework.callback.databind.StringObservableField phone = null;
                //  dataBinding.phone.set(((java.lang.String) callbackArg_0))
                java.lang.String callbackArg0 = null;
                //  dataBinding
                com.example.personalcenter.viewmodel.AccountLoginViewModel dataBinding = mViewmodel;

                callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentAccountLoginBindingImpl.this.phoneEditText);
                dataBindingJavaLangObjectNull = (dataBinding) != (null);
                if (dataBindingJavaLangObjectNull) {
                    phone = dataBinding.getPhone();
                    phoneJavaLangObjectNull = (phone) != (null);
                    if (phoneJavaLangObjectNull) {
                        // Setting the field notifies its observers, which marks bit 0x8 through
                        // onChangeViewmodelPhone and schedules a rebind that writes the same text
                        // back to the box; TextViewBindingAdapter.setText leaves a view alone when
                        // its text already matches, so the round trip does not repeat.
                        phone.set(((java.lang.String) callbackArg0));
                    }
                }
            }
        };
        // Same pattern as the phone listener, applied to the verification-code box and
        // viewmodel.veriCode, which is local field 8 with bit 0x100.
        this.veriCodeTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                //  dataBinding.veriCode != null
                boolean veriCodeJavaLangObjectNull = false;
                //  dataBinding != null
                boolean dataBindingJavaLangObjectNull = false;
                //  dataBinding.veriCode
                com.example.framework.callback.databind.StringObservableField veriCode = null;
                //  dataBinding.veriCode.set(((java.lang.String) callbackArg_0))
                java.lang.String callbackArg0 = null;
                //  dataBinding
                com.example.personalcenter.viewmodel.AccountLoginViewModel dataBinding = mViewmodel;

                callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentAccountLoginBindingImpl.this.veriCodeEditText);
                dataBindingJavaLangObjectNull = (dataBinding) != (null);
                if (dataBindingJavaLangObjectNull) {
                    veriCode = dataBinding.getVeriCode();
                    veriCodeJavaLangObjectNull = (veriCode) != (null);
                    if (veriCodeJavaLangObjectNull) {
                        veriCode.set(((java.lang.String) callbackArg0));
                    }
                }
            }
        };
        // Same pattern again for the password box and viewmodel.password, which is local field 1
        // with bit 0x2.
        this.passwordTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                //  dataBinding.password != null
                boolean passwordJavaLangObjectNull = false;
                //  dataBinding != null
                boolean dataBindingJavaLangObjectNull = false;
                //  dataBinding
                com.example.personalcenter.viewmodel.AccountLoginViewModel dataBinding = mViewmodel;
                //  dataBinding.password.set(((java.lang.String) callbackArg_0))
                java.lang.String callbackArg0 = null;
                //  dataBinding.password
                com.example.framework.callback.databind.StringObservableField password = null;

                callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentAccountLoginBindingImpl.this.passwordEditText);
                dataBindingJavaLangObjectNull = (dataBinding) != (null);
                if (dataBindingJavaLangObjectNull) {
                    password = dataBinding.getPassword();
                    passwordJavaLangObjectNull = (password) != (null);
                    if (passwordJavaLangObjectNull) {
                        password.set(((java.lang.String) callbackArg0));
                    }
                }
            }
        };
        // -1L marks everything dirty while the views are still being wired; invalidateAll at the
        // end replaces this with 0x2000.
        this.mDirtyFlags = -1L;
        // mapBindings locates each bound view by its tag; once a view is mapped, its tag is reset
        // to null.
        this.cbAggre.setTag(null);
        this.ivBack.setTag(null);
        this.ivBg.setTag(null);
        this.ivQQ.setTag(null);
        this.ivWeibo.setTag(null);
        this.ivWeixin.setTag(null);
        this.llPwd.setTag(null);
        this.llVeriCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pwdCheckBox = (android.widget.CheckBox) bindings[10];
        this.pwdCheckBox.setTag(null);
        this.tvBackPwd = (android.widget.TextView) bindings[11];
        this.tvBackPwd.setTag(null);
        this.phoneEditText = (com.ruffian.library.widget.REditText) bindings[3];
        this.phoneEditText.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[4];
        this.ivClear.setTag(null);
        this.veriCodeEditText = (com.ruffian.library.widget.REditText) bindings[6];
        this.veriCodeEditText.setTag(null);
        this.tvGetVeri = (android.widget.TextView) bindings[7];
        this.tvGetVeri.setTag(null);
        this.passwordEditText = (com.ruffian.library.widget.REditText) bindings[9];
        this.passwordEditText.setTag(null);
        this.tvLogin.setTag(null);
        this.tvProcotol02.setTag(null);
        this.tvProtocol01.setTag(null);
        this.tvVeriChange.setTag(null);
        this.tvVeriLogin.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.example.personalcenter.generated.callback.Function0(this, 3);
        mCallback11 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.example.personalcenter.generated.callback.OnClickListener(this, 10);
        mCallback13 = new com.example.personalcenter.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.example.personalcenter.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.example.personalcenter.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.example.personalcenter.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.example.personalcenter.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.example.personalcenter.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.example.personalcenter.generated.callback.OnClickListener(this, 9);
        // Schedules the first full bind; the 0x2000 bit makes executeBindings attach all listeners
        // and read every viewmodel field.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than OR-ing it in. This is enough because every mask tested in
     * executeBindings includes 0x2000, so any bits already pending are covered by the full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules executeBindings; it does not run it here.
        requestRebind();
    }

    /**
     * Returns true while any bit is pending, that is, between a change being recorded and
     * executeBindings clearing the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id. Returns false for any id other than click or viewmodel; a
     * value of the wrong type for a known id fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.AccountLoginFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.example.personalcenter.viewmodel.AccountLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x800 and asks for a rebind. executeBindings reads the handler
     * only for the checkbox listeners (mask 0x2800). Taps read mClick at the moment they happen,
     * so a new handler applies to taps straight away.
     */
    @Override
    public void setClick(com.example.personalcenter.ui.AccountLoginFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1000, which is part of every viewmodel mask (0x3000 to 0x3400). The next
     * executeBindings therefore rereads all eleven observable fields from the new viewmodel and
     * moves each registration over to it. A null viewmodel leaves every read value at its default:
     * null text, false for booleans and 0 for ints.
     */
    @Override
    public void setViewmodel(com.example.personalcenter.viewmodel.AccountLoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration, so case n must match updateRegistration(n, ...) in executeBindings and
     * bit 1 << n. Returning true asks for a rebind; ids outside 0 to 10 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelVeriTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelVeriWidgetVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelPhone((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelIsVeriClicked((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelPwdVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelClearVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelIsShowPwd((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelVeriCode((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelPwdWidgetVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewmodelVeriBtnColor((com.example.framework.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here on sets its field's bit only for BR._all, the id an observable field
     * reports when set() is called. Any other property id is ignored and returns false, so no
     * rebind follows. For example, veriTxt is local field 0 and sets bit 0x1.
     */
    private boolean onChangeViewmodelVeriTxt(com.example.framework.callback.databind.StringObservableField ViewmodelVeriTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(com.example.framework.callback.databind.StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVeriWidgetVisible(androidx.databinding.ObservableInt ViewmodelVeriWidgetVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(com.example.framework.callback.databind.StringObservableField ViewmodelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVeriClicked(com.example.framework.callback.databind.BooleanObservableField ViewmodelIsVeriClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPwdVisible(androidx.databinding.ObservableInt ViewmodelPwdVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClearVisible(androidx.databinding.ObservableInt ViewmodelClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPwd(com.example.framework.callback.databind.BooleanObservableField ViewmodelIsShowPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVeriCode(com.example.framework.callback.databind.StringObservableField ViewmodelVeriCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPwdWidgetVisible(androidx.databinding.ObservableInt ViewmodelPwdWidgetVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVeriBtnColor(com.example.framework.callback.databind.IntObservableField ViewmodelVeriBtnColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that arrives
     * during the bind sets fresh bits and triggers another pass instead of being lost. It then
     * reads the values for the set bits into locals and applies them to the views. Each read block
     * and its apply block test the same mask, so a skipped read never leaves a default value to be
     * applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        //  dataBinding.veriTxt.get()
        java.lang.String dataBindingVeriTxtGet = null;
        //  dataBinding.clearVisible.get()
        int dataBindingClearVisibleGet = 0;
        //  dataBinding.pwdWidgetVisible.get()
        int dataBindingPwdWidgetVisibleGet = 0;
        //  dataBinding.phone.get()
        java.lang.String dataBindingPhoneGet = null;
        //  dataBinding.password.get()
        java.lang.String dataBindingPasswordGet = null;
        //  click != null
        boolean clickJavaLangObjectNull = false;
        //  dataBinding.isShowPwd.get()
        boolean dataBindingIsShowPwdGet = false;
        //  dataBinding.veriBtnColor.get()
        int dataBindingVeriBtnColorGet = 0;
        //  dataBinding.veriCode.get()
        java.lang.String dataBindingVeriCodeGet = null;
        //  dataBinding.veriWidgetVisible.get()
        int dataBindingVeriWidgetVisibleGet = 0;
        //  dataBinding.pwdVisible.get()
        int dataBindingPwdVisibleGet = 0;
        //  click.getUserCheckedListener()
        android.widget.CompoundButton.OnCheckedChangeListener clickGetUserCheckedListener = null;
        // The handler and viewmodel are each read once into a local, so the whole pass works
        // against one pair even if a setter runs meanwhile.
        com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;
        //  dataBinding.isVeriClicked.get()
        boolean dataBindingIsVeriClickedGet = false;
        //  click.getPwdCheckedListener()
        android.widget.CompoundButton.OnCheckedChangeListener clickGetPwdCheckedListener = null;
        com.example.personalcenter.viewmodel.AccountLoginViewModel dataBinding = mViewmodel;
        //  dataBinding.backImg
        int dataBindingBackImg = 0;

        // The checkbox listeners depend only on the handler, so they are fetched on a handler
        // change (0x800) or a full rebind (0x2000). With no handler, both stay null and are passed
        // on as null.
        if ((dirtyFlags & 0x2800L) != 0) {
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {
                // read click.getPwdCheckedListener()
                clickGetPwdCheckedListener = click.getPwdCheckedListener();

                // read click.getUserCheckedListener()
                clickGetUserCheckedListener = click.getUserCheckedListener();
            }
        }

        // 0x37ff covers every bit except the handler bit 0x800, so a change of handler alone skips
        // all viewmodel reads.
        if ((dirtyFlags & 0x37ffL) != 0) {
            // backImg is a plain int, not a registered observable. A new value therefore shows
            // only after the viewmodel is set again or all bindings are invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (dataBinding != null) {
                    // read dataBinding.backImg
                    dataBindingBackImg = dataBinding.getBackImg();
                }
            }
            // Pattern for each observable field: read the field object from the viewmodel (null if
            // there is none), then call updateRegistration with its local id to move the change
            // listener onto this object, then read its value. Example: a change to veriTxt sets
            // 0x1, and 0x1 & 0x3001 is nonzero, so only this block and its apply block run.
            if ((dirtyFlags & 0x3001L) != 0) {
                com.example.framework.callback.databind.StringObservableField dataBindingVeriTxt = null;
                if (dataBinding != null) {
                    // read dataBinding.veriTxt
                    dataBindingVeriTxt = dataBinding.getVeriTxt();
                }
                updateRegistration(0, dataBindingVeriTxt);
                if (dataBindingVeriTxt != null) {
                    // read dataBinding.veriTxt.get()
                    dataBindingVeriTxtGet = dataBindingVeriTxt.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                com.example.framework.callback.databind.StringObservableField dataBindingPassword = null;
                if (dataBinding != null) {
                    // read dataBinding.password
                    dataBindingPassword = dataBinding.getPassword();
                }
                updateRegistration(1, dataBindingPassword);
                if (dataBindingPassword != null) {
                    // read dataBinding.password.get()
                    dataBindingPasswordGet = dataBindingPassword.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableInt dataBindingVeriWidgetVisible = null;
                if (dataBinding != null) {
                    // read dataBinding.veriWidgetVisible
                    dataBindingVeriWidgetVisible = dataBinding.getVeriWidgetVisible();
                }
                updateRegistration(2, dataBindingVeriWidgetVisible);
                if (dataBindingVeriWidgetVisible != null) {
                    // read dataBinding.veriWidgetVisible.get()
                    dataBindingVeriWidgetVisibleGet = dataBindingVeriWidgetVisible.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                com.example.framework.callback.databind.StringObservableField dataBindingPhone = null;
                if (dataBinding != null) {
                    // read dataBinding.phone
                    dataBindingPhone = dataBinding.getPhone();
                }
                updateRegistration(3, dataBindingPhone);
                if (dataBindingPhone != null) {
                    // read dataBinding.phone.get()
                    dataBindingPhoneGet = dataBindingPhone.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                com.example.framework.callback.databind.BooleanObservableField dataBindingIsVeriClicked = null;
                if (dataBinding != null) {
                    // read dataBinding.isVeriClicked
                    dataBindingIsVeriClicked = dataBinding.isVeriClicked();
                }
                // The boolean result is unboxed with safeUnbox, so a missing field or a null value
                // becomes false instead of throwing.
                updateRegistration(4, dataBindingIsVeriClicked);
                // read dataBinding.isVeriClicked.get()
                dataBindingIsVeriClickedGet = ViewDataBinding.safeUnbox(dataBindingIsVeriClicked != null ? dataBindingIsVeriClicked.get() : null);
            }
            // pwdVisible (bit 0x20) drives only the visibility of pwdCheckBox, separately from
            // pwdWidgetVisible (bit 0x200), which drives the password row.
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableInt dataBindingPwdVisible = null;
                if (dataBinding != null) {
                    // read dataBinding.pwdVisible
                    dataBindingPwdVisible = dataBinding.getPwdVisible();
                }
                updateRegistration(5, dataBindingPwdVisible);
                if (dataBindingPwdVisible != null) {
                    // read dataBinding.pwdVisible.get()
                    dataBindingPwdVisibleGet = dataBindingPwdVisible.get();
                }
            }
            // clearVisible controls ivClear, the view whose tap routes to click.clear().
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableInt dataBindingClearVisible = null;
                if (dataBinding != null) {
                    // read dataBinding.clearVisible
                    dataBindingClearVisible = dataBinding.getClearVisible();
                }
                updateRegistration(6, dataBindingClearVisible);
                if (dataBindingClearVisible != null) {
                    // read dataBinding.clearVisible.get()
                    dataBindingClearVisibleGet = dataBindingClearVisible.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                com.example.framework.callback.databind.BooleanObservableField dataBindingIsShowPwd = null;
                if (dataBinding != null) {
                    // read dataBinding.isShowPwd
                    dataBindingIsShowPwd = dataBinding.isShowPwd();
                }
                updateRegistration(7, dataBindingIsShowPwd);
                // read dataBinding.isShowPwd.get()
                dataBindingIsShowPwdGet = ViewDataBinding.safeUnbox(dataBindingIsShowPwd != null ? dataBindingIsShowPwd.get() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                com.example.framework.callback.databind.StringObservableField dataBindingVeriCode = null;
                if (dataBinding != null) {
                    // read dataBinding.veriCode
                    dataBindingVeriCode = dataBinding.getVeriCode();
                }
                updateRegistration(8, dataBindingVeriCode);
                if (dataBindingVeriCode != null) {
                    // read dataBinding.veriCode.get()
                    dataBindingVeriCodeGet = dataBindingVeriCode.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableInt dataBindingPwdWidgetVisible = null;
                if (dataBinding != null) {
                    // read dataBinding.pwdWidgetVisible
                    dataBindingPwdWidgetVisible = dataBinding.getPwdWidgetVisible();
                }
                updateRegistration(9, dataBindingPwdWidgetVisible);
                if (dataBindingPwdWidgetVisible != null) {
                    // read dataBinding.pwdWidgetVisible.get()
                    dataBindingPwdWidgetVisibleGet = dataBindingPwdWidgetVisible.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                com.example.framework.callback.databind.IntObservableField dataBindingVeriBtnColor = null;
                if (dataBinding != null) {
                    // read dataBinding.veriBtnColor
                    dataBindingVeriBtnColor = dataBinding.getVeriBtnColor();
                }
                // Same unboxing for the colour: a missing field or value becomes 0, which as a
                // colour int is fully transparent.
                updateRegistration(10, dataBindingVeriBtnColor);
                // read dataBinding.veriBtnColor.get()
                dataBindingVeriBtnColorGet = ViewDataBinding.safeUnbox(dataBindingVeriBtnColor != null ? dataBindingVeriBtnColor.get() : null);
            }
        }
        // CustomBindAdapter.checkChange receives the handler's listeners for cbAggre and
        // pwdCheckBox. They are replaced whenever the handler changes, and null is passed when
        // there is no handler.
        if ((dirtyFlags & 0x2800L) != 0) {
            com.example.arouter.bindadapter.CustomBindAdapter.checkChange(this.cbAggre, clickGetUserCheckedListener);
            com.example.arouter.bindadapter.CustomBindAdapter.checkChange(this.pwdCheckBox, clickGetPwdCheckedListener);
        }
        // The click listeners and text watchers belong to this binding and never change, so they
        // are attached only on a full rebind (0x2000). That happens once from the constructor, and
        // again only if invalidateAll is called.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.ivBack.setOnClickListener(mCallback14);
            this.ivQQ.setOnClickListener(mCallback18);
            this.ivWeibo.setOnClickListener(mCallback17);
            this.ivWeixin.setOnClickListener(mCallback10);
            this.tvBackPwd.setOnClickListener(mCallback16);
            // Leaves the three text-watcher callbacks empty and passes only the inverse listener,
            // which pushes each edit into the viewmodel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null,
                    null, phoneTextAttrChanged);
            this.ivClear.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.veriCodeEditText, null, null,
                    null, veriCodeTextAttrChanged);
            // The get-code button uses the Function0 callback (source id 3) through
            // CustomBindAdapter.setOnClick instead of a plain click listener, so its taps end in
            // _internalCallbackInvoke.
            com.example.arouter.bindadapter.CustomBindAdapter.setOnClick(this.tvGetVeri, mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null,
                    null, passwordTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback6);
            this.tvProcotol02.setOnClickListener(mCallback7);
            this.tvProtocol01.setOnClickListener(mCallback8);
            this.tvVeriChange.setOnClickListener(mCallback13);
            this.tvVeriLogin.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.ivBg, dataBindingBackImg);
        }
        // The viewmodel's int goes straight to setVisibility, so it must be a View visibility
        // constant; with no viewmodel it is 0, which is View.VISIBLE. The password row and
        // tvVeriLogin share one value, and the code row and tvVeriChange share another.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.llPwd.setVisibility(dataBindingPwdWidgetVisibleGet);
            this.tvVeriLogin.setVisibility(dataBindingPwdWidgetVisibleGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.llVeriCode.setVisibility(dataBindingVeriWidgetVisibleGet);
            this.tvVeriChange.setVisibility(dataBindingVeriWidgetVisibleGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.pwdCheckBox.setVisibility(dataBindingPwdVisibleGet);
        }
        // Writes back the text that the phone inverse listener stored; this is the model-to-view
        // half of the two-way binding.
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, dataBindingPhoneGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.ivClear.setVisibility(dataBindingClearVisibleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.veriCodeEditText, dataBindingVeriCodeGet);
        }
        // Clickability, text and colour of tvGetVeri come from three separate fields with separate
        // bits, so each can update without the others.
        if ((dirtyFlags & 0x3010L) != 0) {
            this.tvGetVeri.setClickable(dataBindingIsVeriClickedGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVeri, dataBindingVeriTxtGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.tvGetVeri.setTextColor(dataBindingVeriBtnColorGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, dataBindingPasswordGet);
        }
        // CustomBindAdapter.showPwd receives false when isShowPwd or the viewmodel is missing.
        if ((dirtyFlags & 0x3080L) != 0) {
            com.example.arouter.bindadapter.CustomBindAdapter.showPwd(this.passwordEditText, dataBindingIsShowPwdGet);
        }
    }

    /**
     * Only one Function0 callback exists (source id 3, on tvGetVeri), so sourceId is not checked:
     * each call runs click.requestVeri() when a handler is set. It returns null as its kotlin.Unit
     * result.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // click
        com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.requestVeri();
        }
        return null;
    }
    /**
     * Maps a tap's source id to a ProxyClick method. Each case rereads mClick and does nothing
     * when no handler is set. Id 3 has no case because it belongs to the Function0 callback, and
     * ids with no case are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Id 1 comes from ivBack.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.back();
                }
                break;
            }
            // Id 2 comes from ivClear.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clear();
                }
                break;
            }
            // Id 4 comes from tvBackPwd.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.getBackPwd();
                }
                break;
            }
            // Id 5 comes from tvVeriLogin and passes 1. Id 6 below comes from tvVeriChange and
            // passes 2, so the two taps differ only in the argument given to loginChange.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.loginChange(0x1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.loginChange(0x2);
                }
                break;
            }
            // Id 7 comes from tvLogin.
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
            // Id 8 comes from tvProtocol01.
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goUserAgreement();
                }
                break;
            }
            // Id 9 comes from tvProcotol02.
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goPrivacyPolicy();
                }
                break;
            }
            // Ids 10, 11 and 12 come from the three icon views wired in executeBindings to
            // mCallback17, mCallback10 and mCallback18, in that order.
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.weiboLogin();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.weixinLogin();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.AccountLoginFragment.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.qqLogin();
                }
                break;
            }
        }
    }
}
