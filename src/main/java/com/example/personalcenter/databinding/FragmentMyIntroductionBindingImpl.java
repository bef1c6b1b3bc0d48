/*
 * Binds the introduction fragment layout in two directions. The view model's content and
 * contentLength fill an edit field and a text view, and edits in that field flow back into content
 * through an inverse listener. The click object supplies a text-change handler, wrapped in a
 * cached OnTextChangedImpl, and its submit method runs when the third bound view is tapped.
 * Setters and observed-field callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, updates only the views whose masks they touch,
 * and re-registers on the current observable fields as it goes.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentMyIntroductionBindingImpl extends FragmentMyIntroductionBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status bar is found by id, at slot 4; slots 0 to 3 are the root and the three
        // bound views, which mapBindings locates by their binding tags.
        sViewsWithIds.put(R.id.statusBarView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Cached so that a rebind reuses one adapter and only swaps the click object it forwards to.
     */
    private OnTextChangedImpl mClickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1TextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getContent().get()
            //         is viewModel.getContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.getContent()
            com.example.framework.callback.databind.StringObservableField viewModelContent = null;
            // viewModel
            com.example.personalcenter.viewmodel.MyIntroductionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContent() != null
            boolean viewModelContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentMyIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three tagged views and the status bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, 0 for content and 1 for contentLength, matching
        // updateRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (com.example.arouter.widget.StatusBarView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, which every mask in executeBindings includes, so the next pass
                // rewrites all views and attaches the click listener.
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
            setClick((com.example.personalcenter.ui.MyIntroductionFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.MyIntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.MyIntroductionFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 2 falls only in mask 0x14, so a new click object refreshes the text watcher but
            // not the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.MyIntroductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is in masks 0x19 and 0x1a, so a new view model re-reads both fields and
            // re-registers on them but leaves the watcher alone. For example, 0x8 & 0x19 is 0x8,
            // while 0x8 & 0x14 is 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 for content and 1 for
        // contentLength; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelContentLength((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(com.example.framework.callback.databind.StringObservableField ViewModelContent, int fieldId) {
        // Only a whole-object change, BR._all, marks content dirty; any other property id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLength(com.example.framework.callback.databind.StringObservableField ViewModelContentLength, int fieldId) {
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
            // Taking and zeroing the flags under the lock means that a change arriving during this
            // pass sets fresh bits, which a later pass picks up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        OnTextChangedImpl clickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged = null;
        com.example.framework.callback.databind.StringObservableField viewModelContent = null;
        com.example.personalcenter.viewmodel.MyIntroductionViewModel viewModel = mViewModel;
        java.lang.String viewModelContentLengthJavaLangStringGetViewModelContentLength = null;
        com.example.framework.callback.databind.StringObservableField viewModelContentLength = null;
        com.example.personalcenter.ui.MyIntroductionFragment.ProxyClick click = mClick;

        // 0x14 means either the click object changed or a full rebind is pending.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null click object the adapter local stays null, so the watcher is
                // installed without a text-change handler.
                if (click != null) {
                    // read clickOnTextChange, reusing the cached adapter instance
                    clickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged = (((mClickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged == null) ? (mClickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged = new OnTextChangedImpl()) : mClickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged)).setValue(click);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Registering even when the field is null drops any listener on an earlier content
                // object; a later change on the registered field then reaches onFieldChange with
                // id 0.
                updateRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        // 0x1a means contentLength, the view model or a full rebind; the same registration pattern
        // as above uses slot 1.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentLength
                    viewModelContentLength = viewModel.getContentLength();
                }
                updateRegistration(1, viewModelContentLength);

                if (viewModelContentLength != null) {
                    // read viewModel.contentLength.get()
                    viewModelContentLengthJavaLangStringGetViewModelContentLength = viewModelContentLength.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null from an absent view model or field is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passing the inverse listener here is what makes edits in the field call
            // mboundView1TextAttrChanged and update content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)clickOnTextChangeAndroidWidgetTextViewInterfaceOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1TextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContentLengthJavaLangStringGetViewModelContentLength);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind, because the listener object never changes; it reads
            // mClick at tap time.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.example.personalcenter.ui.MyIntroductionFragment.ProxyClick value;
        public OnTextChangedImpl setValue(com.example.personalcenter.ui.MyIntroductionFragment.ProxyClick value) {
            this.value = value;
            // Returning null for a null click object lets the caller install no handler at all,
            // instead of one whose forward would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChange(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Ignores sourceId because callback 1 is the only one created; a tap does nothing when no
     * click object is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickOnSubmit != null
        boolean clickOnSubmitJavaLangObjectNull = false;
        // clickOnSubmit
        com.example.personalcenter.ui.MyIntroductionFragment.ProxyClick clickOnSubmit = mClick;

        clickOnSubmitJavaLangObjectNull = (clickOnSubmit) != (null);
        if (clickOnSubmitJavaLangObjectNull) {

            clickOnSubmit.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.contentLength
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
