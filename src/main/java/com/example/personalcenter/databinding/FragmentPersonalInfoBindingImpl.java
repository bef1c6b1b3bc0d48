/*
 * Connects a personal-info screen to a PersonalInfoViewModel and a PersonalInfoFragment.ProxyClick
 * handler through Android Data Binding. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * clears them, re-reads only the StringObservableField values whose bits (or the view-model or
 * full-invalidate bits) are set, and pushes them into eight text views and one image view. Eleven
 * click listeners are created once in the constructor and attached on the first full bind; all of
 * them route through _internalCallbackOnClick, which reads mClick at click time and calls the
 * matching ProxyClick method.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implements the generated OnClickListener.Listener so that each listener built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentPersonalInfoBindingImpl extends FragmentPersonalInfoBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout brings in no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array built by
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar view takes slot 21, directly after the tagged views in slots 0 to 20, so
        // the bindings array needs 22 entries.
        sViewsWithIds.put(R.id.statusBarView, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    /**
     * Bit layout: 0x1 qq, 0x2 headImgUrl, 0x4 gender, 0x8 wechat, 0x10 authentication, 0x20
     * userName, 0x40 email, 0x80 phone, 0x100 city, 0x200 click, 0x400 viewModel, 0x800 full
     * invalidate. Each field bit equals 1 shifted left by that field's localFieldId, so id 8
     * (city) gives 0x100. The field starts with every bit set, and the constructor's invalidateAll
     * then narrows it to 0x800.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-slot array: tagged views by index, plus
        // statusBarView at slot 21 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 reserves observable-listener slots 0 to 8, which match the localFieldId cases in
        // onFieldChange and the updateRegistration indexes in executeBindings.
        super(bindingComponent, root, 9
            , (com.example.arouter.widget.StatusBarView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view has its layout tag cleared once mapBindings has found it, and the same
        // is done for every view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the framework can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback106 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Each listener's source id is its field suffix minus 105 (106 gives 1, 116 gives 11).
        // _internalCallbackOnClick switches on that id, so the pairing of field, id and view must
        // stay consistent.
        mCallback116 = new com.example.personalcenter.generated.callback.OnClickListener(this, 11);
        mCallback114 = new com.example.personalcenter.generated.callback.OnClickListener(this, 9);
        mCallback112 = new com.example.personalcenter.generated.callback.OnClickListener(this, 7);
        mCallback110 = new com.example.personalcenter.generated.callback.OnClickListener(this, 5);
        mCallback108 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback107 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback115 = new com.example.personalcenter.generated.callback.OnClickListener(this, 10);
        mCallback113 = new com.example.personalcenter.generated.callback.OnClickListener(this, 8);
        mCallback111 = new com.example.personalcenter.generated.callback.OnClickListener(this, 6);
        mCallback109 = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view and listener field has been assigned, so the first
        // executeBindings can attach listeners and read all fields without touching unset state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR. The 0x800 bit alone is enough because every mask
                // tested in executeBindings includes it, so a full invalidate re-reads all nine
                // fields and reattaches all listeners.
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings; views do not change until the rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and change callbacks use. Any leftover
            // bit, even the click-only bit 0x200, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to the typed setter. The cast throws ClassCastException
        // if a caller passes the wrong type for a known id.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.PersonalInfoViewModel) variable);
        }
        else {
            // Unknown ids are reported back as false so the caller can tell that this binding has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick Click) {
        // The handler is stored before the bit is set. Clicks read mClick at click time, so the
        // new handler takes effect at once, even before any rebind.
        this.mClick = Click;
        synchronized(this) {
            // 0x200 is excluded from every mask in executeBindings (0xdff lacks it), so a rebind
            // caused only by setClick updates no view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.PersonalInfoViewModel ViewModel) {
        // A new or null view model replaces the old one. The next bind re-reads every field and
        // moves each observable registration to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 appears in every per-field mask (0xc01 through 0xd00), so this bit alone makes
            // all nine fields be read again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration for that observable. It selects
        // which dirty bit to set; a true return tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQq((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelHeadImgUrl((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelGender((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelWechat((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAuthentication((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelEmail((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelPhone((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelCity((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        // Ids outside 0 to 8 are not registered by this binding and cause no rebind.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty; notifications with any other
     * property id return false and are ignored. Bit 0x1 feeds the text of mboundView20.
     */
    private boolean onChangeViewModelQq(com.example.framework.callback.databind.StringObservableField ViewModelQq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the head-image adapter call on mboundView2.
     */
    private boolean onChangeViewModelHeadImgUrl(com.example.framework.callback.databind.StringObservableField ViewModelHeadImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the text of mboundView6.
     */
    private boolean onChangeViewModelGender(com.example.framework.callback.databind.StringObservableField ViewModelGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the text of mboundView18.
     */
    private boolean onChangeViewModelWechat(com.example.framework.callback.databind.StringObservableField ViewModelWechat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the text of mboundView12.
     */
    private boolean onChangeViewModelAuthentication(com.example.framework.callback.databind.StringObservableField ViewModelAuthentication, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the text of mboundView4.
     */
    private boolean onChangeViewModelUserName(com.example.framework.callback.databind.StringObservableField ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the text of mboundView16.
     */
    private boolean onChangeViewModelEmail(com.example.framework.callback.databind.StringObservableField ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the text of mboundView8.
     */
    private boolean onChangeViewModelPhone(com.example.framework.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes only the text of mboundView10.
     */
    private boolean onChangeViewModelCity(com.example.framework.callback.databind.StringObservableField ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once into locals, so a setter running on another thread cannot swap
        // the handler or model halfway through this pass.
        com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick clickJavaLangObjectNull = mClick;
        java.lang.String viewModelCityJavaLangObjectNull = null;
        java.lang.String viewModelQqViewModelGetJavaLangObjectNull = null;
        com.example.personalcenter.viewmodel.PersonalInfoViewModel viewModelJavaLangObjectNull = mViewModel;
        java.lang.String viewModelHeadImgUrlViewModelGetJavaLangObjectNull = null;
        java.lang.String viewModelGenderViewModelGetJavaLangObjectNull = null;
        java.lang.String viewModelWechatViewModelGetJavaLangObjectNull = null;
        java.lang.String viewModelAuthenticationViewModelGetJavaLangObjectNull = null;
        java.lang.String viewModelUserNameViewModelGetJavaLangObjectNull = null;
        java.lang.String viewModelEmailViewModelGetJavaLangObjectNull = null;
        java.lang.String viewModelPhoneViewModelGetJavaLangObjectNull = null;
        com.example.framework.callback.databind.StringObservableField viewModelQq = null;
        com.example.framework.callback.databind.StringObservableField viewModelHeadImgUrl = null;
        com.example.framework.callback.databind.StringObservableField viewModelGender = null;
        com.example.framework.callback.databind.StringObservableField viewModelWechat = null;
        com.example.framework.callback.databind.StringObservableField viewModelAuthentication = null;
        com.example.framework.callback.databind.StringObservableField viewModelUserName = null;
        com.example.framework.callback.databind.StringObservableField viewModelEmail = null;
        com.example.framework.callback.databind.StringObservableField viewModelPhone = null;
        com.example.framework.callback.databind.StringObservableField viewModelCity = null;

        // 0xdff covers every bit except 0x200, so a pass caused only by setClick skips all
        // view-model reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc01 is full invalidate, view model or qq. For example, a qq change sets 0x1 and
            // only this block and the mboundView20 update run; gender and the other fields keep
            // their old text.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.qq
                        viewModelQq = viewModelJavaLangObjectNull.getQq();
                    }
                    // Runs even when the view model is null. With null it drops the listener on
                    // the previous field, and otherwise it moves the listener to the current field
                    // object, so later changes reach case 0 of onFieldChange.
                    updateRegistration(0, viewModelQq);
                    // A null field leaves the text value null, so the view is cleared rather than
                    // kept stale.
                    if (viewModelQq != null) {
                        // read viewModel.qq.get()
                        viewModelQqViewModelGetJavaLangObjectNull = viewModelQq.get();
                    }
            }
            // 0xc02 is full invalidate, view model or headImgUrl.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.headImgUrl
                        viewModelHeadImgUrl = viewModelJavaLangObjectNull.getHeadImgUrl();
                    }
                    // Slot 1 must match case 1 in onFieldChange; a mismatch would set the wrong
                    // dirty bit.
                    updateRegistration(1, viewModelHeadImgUrl);
                    if (viewModelHeadImgUrl != null) {
                        // read viewModel.headImgUrl.get()
                        viewModelHeadImgUrlViewModelGetJavaLangObjectNull = viewModelHeadImgUrl.get();
                    }
            }
            // 0xc04 is full invalidate, view model or gender; the field is registered in slot 2.
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.gender
                        viewModelGender = viewModelJavaLangObjectNull.getGender();
                    }
                    updateRegistration(2, viewModelGender);
                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderViewModelGetJavaLangObjectNull = viewModelGender.get();
                    }
            }
            // 0xc08 is full invalidate, view model or wechat; the field is registered in slot 3.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.wechat
                        viewModelWechat = viewModelJavaLangObjectNull.getWechat();
                    }
                    updateRegistration(3, viewModelWechat);
                    if (viewModelWechat != null) {
                        // read viewModel.wechat.get()
                        viewModelWechatViewModelGetJavaLangObjectNull = viewModelWechat.get();
                    }
            }
            // 0xc10 is full invalidate, view model or authentication; the field is registered in
            // slot 4.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.authentication
                        viewModelAuthentication = viewModelJavaLangObjectNull.getAuthentication();
                    }
                    updateRegistration(4, viewModelAuthentication);
                    if (viewModelAuthentication != null) {
                        // read viewModel.authentication.get()
                        viewModelAuthenticationViewModelGetJavaLangObjectNull = viewModelAuthentication.get();
                    }
            }
            // 0xc20 is full invalidate, view model or userName; the field is registered in slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModelJavaLangObjectNull.getUserName();
                    }
                    updateRegistration(5, viewModelUserName);
                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameViewModelGetJavaLangObjectNull = viewModelUserName.get();
                    }
            }
            // 0xc40 is full invalidate, view model or email; the field is registered in slot 6.
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.email
                        viewModelEmail = viewModelJavaLangObjectNull.getEmail();
                    }
                    updateRegistration(6, viewModelEmail);
                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailViewModelGetJavaLangObjectNull = viewModelEmail.get();
                    }
            }
            // 0xc80 is full invalidate, view model or phone; the field is registered in slot 7.
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModelJavaLangObjectNull.getPhone();
                    }
                    updateRegistration(7, viewModelPhone);
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneViewModelGetJavaLangObjectNull = viewModelPhone.get();
                    }
            }
            // 0xd00 is full invalidate (0x800), view model (0x400) or city (0x100); the field is
            // registered in slot 8.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelJavaLangObjectNull != null) {
                        // read viewModel.city
                        viewModelCity = viewModelJavaLangObjectNull.getCity();
                    }
                    updateRegistration(8, viewModelCity);
                    if (viewModelCity != null) {
                        // read viewModel.city.get()
                        viewModelCityJavaLangObjectNull = viewModelCity.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidate. The callback objects are final and
        // never replaced, so later passes have no need to reattach them.
        if ((dirtyFlags & 0x800L) != 0) {

            // Pairing of view, callback and action: 1 selectImg, 3 goEditUserName, 5 editSex, 7
            // modifyPhone, 9 editCity, 11 goAuthentication, 13 goEditPassWord, 14
            // goMyIntroduction, and 15, 17 and 19 call bindInfo with 1, 2 and 3.
            this.mboundView1.setOnClickListener(mCallback106);
            this.mboundView11.setOnClickListener(mCallback111);
            this.mboundView13.setOnClickListener(mCallback112);
            this.mboundView14.setOnClickListener(mCallback113);
            this.mboundView15.setOnClickListener(mCallback114);
            this.mboundView17.setOnClickListener(mCallback115);
            this.mboundView19.setOnClickListener(mCallback116);
            this.mboundView3.setOnClickListener(mCallback107);
            this.mboundView5.setOnClickListener(mCallback108);
            this.mboundView7.setOnClickListener(mCallback109);
            this.mboundView9.setOnClickListener(mCallback110);
        }
        // Each view update below uses the same mask as its read block above, so a view is written
        // only in a pass that also read its value. A null model or field sets the text to null.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCityJavaLangObjectNull);
        }
        // Authentication text goes to mboundView12, refreshed by bit 0x10 or a full or view-model
        // change.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelAuthenticationViewModelGetJavaLangObjectNull);
        }
        // Email text goes to mboundView16.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelEmailViewModelGetJavaLangObjectNull);
        }
        // Wechat text goes to mboundView18.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelWechatViewModelGetJavaLangObjectNull);
        }
        // The image URL goes through the project's CustomBindAdapter.headImgUrl into the
        // RImageView instead of a text adapter; it may receive null.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mboundView2, viewModelHeadImgUrlViewModelGetJavaLangObjectNull);
        }
        // Qq text goes to mboundView20.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelQqViewModelGetJavaLangObjectNull);
        }
        // User-name text goes to mboundView4.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserNameViewModelGetJavaLangObjectNull);
        }
        // Gender text goes to mboundView6.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGenderViewModelGetJavaLangObjectNull);
        }
        // Phone text goes to mboundView8.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPhoneViewModelGetJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Holds the null check for the handler read in each case. With no handler set, a click
        // does nothing instead of throwing.
        boolean clickAndroidViewViewNull = false;
        // sourceId is the number given to each OnClickListener in the constructor, so case 1 comes
        // from mboundView1 and case 11 from mboundView19.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.selectImg()
                if (clickAndroidViewViewNull) {
                    // Runs only when a handler was set through setClick or setVariable before the
                    // click.
                    click.selectImg();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.goEditUserName()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView3 through the listener with source id 2.
                    click.goEditUserName();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.editSex()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView5 through the listener with source id 3.
                    click.editSex();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.modifyPhone()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView7 through the listener with source id 4.
                    click.modifyPhone();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.editCity()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView9 through the listener with source id 5.
                    click.editCity();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.goAuthentication()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView11 through the listener with source id 6.
                    click.goAuthentication();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.goEditPassWord()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView13 through the listener with source id 7.
                    click.goEditPassWord();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.goMyIntroduction()
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView14 through the listener with source id 8.
                    click.goMyIntroduction();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.bindInfo(1)
                if (clickAndroidViewViewNull) {
                    // Source id 9 (mboundView15) passes the constant 1; ids 10 and 11 share this
                    // method with 2 and 3, so the argument alone tells the handler which row was
                    // tapped.
                    click.bindInfo(1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.bindInfo(2)
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView17 through the listener with source id 10.
                    click.bindInfo(2);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.example.personalcenter.ui.PersonalInfoFragment.ProxyClick click = mClick;
                // click != null
                clickAndroidViewViewNull = click != null;
                // click.bindInfo(3)
                if (clickAndroidViewViewNull) {
                    // Reached from mboundView19 through the listener with source id 11.
                    click.bindInfo(3);
                }
                break;
            }
        }
    }
}
