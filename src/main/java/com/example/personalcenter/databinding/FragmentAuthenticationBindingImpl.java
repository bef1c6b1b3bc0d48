/*
 * Keeps the authentication form's views and an AuthenticationViewModel in step through a bit set
 * of dirty flags. Setters and observable-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the instance lock and refreshes
 * only the views whose bits are set. Two EditTexts write back into the view model's name and
 * cardNo fields through inverse listeners, two image views show portraitImg and nationalImg, and
 * three click targets forward to the ProxyClick. The 0x40 bit, set by invalidateAll in the
 * constructor, makes the first pass attach every listener and read every field.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.framework.callback.databind.StringObservableField;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.viewmodel.AuthenticationViewModel;

/**
 * Also serves as the target of its own click callbacks: each callback carries a source id that
 * _internalCallbackOnClick maps to a ProxyClick call.
 */
public class FragmentAuthenticationBindingImpl extends FragmentAuthenticationBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the values are their slots in the array
        // from mapBindings, and the private constructor passes slots 9, 10 and 8 on to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 8);
        sViewsWithIds.put(R.id.linearLayout1, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView1;
    @NonNull
    private final com.ruffian.library.widget.REditText mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView4;
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView5;
    @NonNull
    private final com.ruffian.library.widget.RImageView mboundView6;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView7;
    /**
     * Created once in the constructor with source ids 1, 3 and 2 respectively, so the field number
     * and the id do not line up; only the id decides the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the first EditText's text changes and copies it into viewModel.name; if the
        // view model or its name field is null, the text is dropped. If the field's set call
        // notifies with BR._all, bit 0x8 is set and a rebind pushes the stored text back to the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            String viewModelNameGet = TextViewBindingAdapter.getTextString(mboundView1);
            // com.example.personalcenter.viewmodel.AuthenticationViewModel viewModel
            AuthenticationViewModel viewModel = mViewModel;
            // viewModel.name
            StringObservableField viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull1 = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull1) {


                    viewModelName.set(((java.lang.String) viewModelNameGet));
                }
            }
        }
    };
    /**
     * Same write-back as the name listener, from the second EditText into viewModel.cardNo, whose
     * notification maps to bit 0x2.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNo.get()
            String viewModelCardNoGet = TextViewBindingAdapter.getTextString(mboundView2);
            // com.example.personalcenter.viewmodel.AuthenticationViewModel viewModel
            AuthenticationViewModel viewModel = mViewModel;
            // viewModel.cardNo
            StringObservableField viewModelCardNo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNo != null
            boolean viewModelCardNoJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardNo = viewModel.getCardNo();

                viewModelCardNoJavaLangObjectNull1 = (viewModelCardNo) != (null);
                if (viewModelCardNoJavaLangObjectNull1) {


                    viewModelCardNo.set(((java.lang.String) viewModelCardNoGet));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;
    /**
     * Resolves the 11 views of the layout (slots 0 to 10) before delegating; slots 0 to 7 are
     * found by their tags and 8 to 10 through sViewsWithIds.
     */
    public FragmentAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields watched, matching the registration slots 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[10]
            , (com.example.arouter.widget.StatusBarView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.REditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.REditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ruffian.library.widget.RFrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ruffian.library.widget.RImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ruffian.library.widget.RTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and loads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone is enough: every mask tested in
                // executeBindings includes it, so all fields are re-read and all listeners
                // attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, including the click bit 0x10 that
            // no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; the cast throws ClassCastException for a value of the wrong type,
        // and an unknown id returns false so the caller can tell the variable was not taken.
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.AuthenticationFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.AuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.AuthenticationFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings, because the click callback reads
            // mClick at tap time; a new ProxyClick therefore takes effect without any view being
            // touched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.AuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all four field masks, so swapping the view model re-registers
            // and re-reads portraitImg, cardNo, nationalImg and name on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPortraitImg((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCardNo((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelNationalImg((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPortraitImg(com.example.framework.callback.databind.StringObservableField ViewModelPortraitImg, int fieldId) {
        // Only whole-field notifications (BR._all) mark the field dirty; any other property id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNo(com.example.framework.callback.databind.StringObservableField ViewModelCardNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNationalImg(com.example.framework.callback.databind.StringObservableField ViewModelNationalImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.example.framework.callback.databind.StringObservableField ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the setters use means a change that
        // arrives while views are being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.AuthenticationFragment.ProxyClick click = mClick;
        com.example.personalcenter.viewmodel.AuthenticationViewModel viewModel = mViewModel;
        com.example.framework.callback.databind.StringObservableField viewModelPortraitImg = null;
        com.example.framework.callback.databind.StringObservableField viewModelCardNo = null;
        com.example.framework.callback.databind.StringObservableField viewModelNationalImg = null;
        com.example.framework.callback.databind.StringObservableField viewModelName = null;
        java.lang.String viewModelCardNoGet = null;
        java.lang.String viewModelPortraitImgGet = null;
        java.lang.String viewModelNationalImgGet = null;
        java.lang.String viewModelNameGet = null;

        // 0x6f is every bit except the click bit, so a pass caused only by setClick skips all
        // view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Reached when portraitImg changed (0x1), the view model changed (0x20) or everything
            // was invalidated (0x40). With a null view model, slot 0 is registered with null and
            // the image value stays null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portraitImg
                        viewModelPortraitImg = viewModel.getPortraitImg();
                    }
                    // Moves the listener from any previous portraitImg field to the current one,
                    // so later set calls on it reach onFieldChange as slot 0.
                    updateRegistration(0, viewModelPortraitImg);


                    if (viewModelPortraitImg != null) {
                        // read viewModel.portraitImg.get()
                        viewModelPortraitImgGet = viewModelPortraitImg.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNo
                        viewModelCardNo = viewModel.getCardNo();
                    }
                    updateRegistration(1, viewModelCardNo);


                    if (viewModelCardNo != null) {
                        // read viewModel.cardNo.get()
                        viewModelCardNoGet = viewModelCardNo.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nationalImg
                        viewModelNationalImg = viewModel.getNationalImg();
                    }
                    updateRegistration(2, viewModelNationalImg);


                    if (viewModelNationalImg != null) {
                        // read viewModel.nationalImg.get()
                        viewModelNationalImgGet = viewModelNationalImg.get();
                    }
            }
            // Example: a name-only change sets 0x8; 0x8 & 0x6f is non-zero, but only this block
            // matches (0x68), so only the name is read and only the first EditText is updated
            // below.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        // Runs on the first pass or after invalidateAll, because the listener objects never
        // change; a view-model swap (0x20) does not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            // Passes only the inverse listener, so text edits call back into the view model
            // without any before, on or after hook.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // mCallback79, mCallback80 and mCallback81 carry ids 1, 2 and 3 and are wired to these
            // three views in that order.
            this.mboundView3.setOnClickListener(mCallback79);
            this.mboundView5.setOnClickListener(mCallback80);
            this.mboundView7.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCardNoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives a null image value when there is no view model or no portraitImg field.
            com.example.framework.utils.OnTextListenerKt.loadImage(this.mboundView4, viewModelPortraitImgGet, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.example.framework.utils.OnTextListenerKt.loadImage(this.mboundView6, viewModelNationalImgGet, null);
        }
    }
    /**
     * Copies mClick to a local so a concurrent setClick cannot change it between the null check
     * and the call; with no ProxyClick set, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.personalcenter.ui.AuthenticationFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 comes from mboundView3 and selects image 1, id 2 comes from mboundView5 and
            // selects image 2, and id 3 comes from mboundView7 and submits.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.selectImg(1);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.submit();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.selectImg(2);
                }
                break;
            }
            // Ids other than 1 to 3 are ignored.
            default: {
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.portraitImg
        flag 1 (0x2L): viewModel.cardNo
        flag 2 (0x4L): viewModel.nationalImg
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): click
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
