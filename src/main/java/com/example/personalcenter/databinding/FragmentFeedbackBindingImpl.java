/*
 * Binds the feedback screen's layout to a FeedbackViewModel and a FeedbackFragment.ProxyClick. The
 * edit field shows viewModel.content and writes edits back to it, a text view shows
 * viewModel.contentLength, and a button forwards taps to the click handler's submit. Setters and
 * observable-field changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies those bits, clears them and refreshes only the views whose bits were set. Typed
 * text reaches content through the inverse listener, which raises a field change on content and
 * sets bit 0x1 for the next pass; every dirty-flag access happens under synchronized(this).
 */
package com.example.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.generated.callback.OnClickListener;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no expressions a slot in the bindings array. Slots 0 to 3 hold
     * the root and the three expression-bound views, so these ids take 4 to 6, which makes the 7
     * slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.llView1, 5);
        sViewsWithIds.put(R.id.rvImg, 6);
    }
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
    private final android.view.View.OnClickListener mCallback53;
    /**
     * Holds one adapter that is built lazily in executeBindings and pointed at the current click
     * handler on later passes, so a new object is not needed each time click changes.
     */
    private OnTextChangedImpl mClickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This is the inverse half of the two-way text binding: it reads the field's current text
        // and stores it in viewModel.content. If the view model or its content field is null, the
        // edit is dropped.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.content
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // Reads mViewModel once into a local so the null check and the write use the same
            // object even if setViewModel runs in between.
            com.example.personalcenter.viewmodel.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.example.framework.callback.databind.StringObservableField viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    viewModelContent.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 7-slot array from the bound views and the id table,
     * then hands the array to the private constructor.
     */
    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can watch: slot 0 for content and slot
        // 1 for contentLength, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.example.arouter.widget.StatusBarView) bindings[4]
            );
        // The bound views' layout tags are cleared once the references are held.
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
        mCallback53 = new OnClickListener(this, 1);
        // Makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, the bit with no variable behind it. Every mask tested in
                // executeBindings (0x14, 0x19, 0x1a, 0x1b, 0x10) includes 0x10, so this bit alone
                // forces a full refresh.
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
            setClick((com.example.personalcenter.ui.FeedbackFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.FeedbackFragment.ProxyClick Click) {
        // Bit 0x4 makes the next pass retarget the text-change adapter and rewire the watcher. The
        // submit callback reads mClick at tap time, so it needs no rebind.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.FeedbackViewModel ViewModel) {
        // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model makes the next pass read both
        // content and contentLength again and move the field registrations onto its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelContentLength((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(com.example.framework.callback.databind.StringObservableField ViewModelContent, int fieldId) {
        // Only a whole-value change (BR._all) sets the content bit. Other field ids return false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLength(com.example.framework.callback.databind.StringObservableField ViewModelContentLength, int fieldId) {
        // Follows the same rule for contentLength, setting bit 0x2.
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
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentToString = null;
        java.lang.String viewModelContentLengthToString = null;
        com.example.framework.callback.databind.StringObservableField viewModelContentLength = null;
        com.example.framework.callback.databind.StringObservableField viewModelContent = null;
        com.example.personalcenter.ui.FeedbackFragment.ProxyClick Click = mClick;
        com.example.personalcenter.viewmodel.FeedbackViewModel viewModel = mViewModel;
        OnTextChangedImpl clickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x14 means click changed or a full refresh is pending. If click is null, the adapter
        // local stays null and the watcher is installed with no text-change callback.
        if ((dirtyFlags & 0x14L) != 0) {

                // setValue returns null for a null target, so the watcher never gets an adapter
                // that has nothing to forward to.
                if (Click != null) {
                    // read click::onTextChange
                    if (mClickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mClickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    clickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mClickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(Click);
                }
        }
        // 0x1b is the union of the two inner masks: content, contentLength, viewModel or a full
        // refresh.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 means content changed (0x1), viewModel was replaced (0x8) or a full refresh is
            // pending (0x10). For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 =
            // 0x8, so content is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    // Runs even when the value is null, so watching moves from any old content
                    // field to the current one, or stops when there is none.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentToString = viewModelContent.get();
                    }
            }
            // 0x1a means contentLength changed (0x2), viewModel was replaced or a full refresh is
            // pending.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentLength
                        viewModelContentLength = viewModel.getContentLength();
                    }
                    // Registers the length field in slot 1, matching case 1 in onFieldChange.
                    updateRegistration(1, viewModelContentLength);


                    if (viewModelContentLength != null) {
                        // read viewModel.contentLength.get()
                        viewModelContentLengthToString = viewModelContentLength.get();
                    }
            }
        }
        // Uses the same 0x19 test as the read, so the field only receives text that was read in
        // this pass. The adapter leaves the view alone when the text is unchanged, so an edit is
        // not echoed back into the field.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentToString);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Installs the text-change callback together with the inverse listener in one watcher,
            // so typed text both reaches the click handler and is written back to content. The
            // before and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)clickOnTextChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContentLengthToString);
        }
        // Only the full-refresh bit attaches the submit listener, so a change to click alone does
        // not rewire it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.example.personalcenter.ui.FeedbackFragment.ProxyClick value;
        public OnTextChangedImpl setValue(com.example.personalcenter.ui.FeedbackFragment.ProxyClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        // value is non-null whenever this adapter is installed, because executeBindings only calls
        // setValue with a non-null click.
        this.value.onTextChange(s, start, before, count);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;



            // Copies mClick into a local so the null check and the call use the same reference.
            com.example.personalcenter.ui.FeedbackFragment.ProxyClick Click = mClick;
            // Click.submit()
            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {
                Click.submit();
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
