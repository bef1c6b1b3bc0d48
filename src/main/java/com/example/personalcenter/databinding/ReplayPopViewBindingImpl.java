/*
 * Binds a reply popup layout to a ReplayFragmentViewModel and two listeners, and uses a bitmask of
 * dirty flags to decide which views to update. The setters and the LiveData change callback OR
 * bits into the mask and request a rebind. executeBindings then takes and clears the mask under
 * the object lock and reruns only the branches whose mask those bits hit. The view model's
 * inputContent LiveData is observed in local slot 0, so its changes come back through
 * onFieldChange. Text typed into mInput flows the other way, through the after-text-changed
 * callback to whichever OnTextListener is current.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class ReplayPopViewBindingImpl extends ReplayPopViewBinding implements com.example.personalcenter.generated.callback.AfterTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions; mapBindings finds them by id and stores each
     * one at the given index of the bindings array, here 12 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTvTime, 12);
        sViewsWithIds.put(R.id.replayImgFrame, 13);
        sViewsWithIds.put(R.id.replayImgLs, 14);
        sViewsWithIds.put(R.id.operation, 15);
        sViewsWithIds.put(R.id.mPanel, 16);
        sViewsWithIds.put(R.id.fragment_container, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its visibility is set from the negation of inputContent.onSending, so it is the counterpart
     * of mboundView9.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Its visibility is set from inputContent.onSending itself, the opposite value of the one
     * given to mboundView10.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback74;

    /**
     * mapBindings walks the root view and fills an 18-slot array, indices 0 to 17, which the
     * private constructor then unpacks.
     */
    public ReplayPopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ReplayPopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses, which matches the single
        // updateLiveDataRegistration(0, ...) call; each array index must match the one assigned
        // when the layout was mapped.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, which
        // leaves each view's tag free.
        this.album.setTag(null);
        this.emoji.setTag(null);
        this.emptyPanel.setTag(null);
        this.mInput.setTag(null);
        this.mInputCount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.sending.setTag(null);
        this.statusAvatar.setTag(null);
        this.tvComment.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback74 = new com.example.personalcenter.generated.callback.AfterTextChanged(this, 1);
        // Runs last, after every field and mCallback74 exist, so the first executeBindings sees no
        // null members and its 0x10 bit installs the text watcher.
        invalidateAll();
    }

    /**
     * Replaces the mask with the 0x10 bit instead of OR-ing into it; every mask in executeBindings
     * (0x19, 0x18, 0x12, 0x10) contains 0x10, so this one bit forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setter call or LiveData change and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value to its typed setter by BR id and returns false for ids this layout does not
     * declare; a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onTextChanged == variableId) {
            setOnTextChanged((com.example.framework.utils.OnTextListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.ui.message_notify.child.widgets.ReplayFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which is inside mask 0x12, so the next pass reattaches the listener to album,
     * emoji, emptyPanel and sending.
     */
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which none of the masks in executeBindings contains; the text callback reads
     * mOnTextChanged at every event, so a new listener takes effect without any view update.
     */
    public void setOnTextChanged(@Nullable com.example.framework.utils.OnTextListener OnTextChanged) {
        this.mOnTextChanged = OnTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTextChanged);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which is inside masks 0x19 and 0x18, so a new view model causes both the input
     * state and the comment fields to be reread, while the click listeners (0x12) and the watcher
     * (0x10) are left alone.
     */
    public void setViewModel(@Nullable com.example.personalcenter.ui.message_notify.child.widgets.ReplayFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is inputContent; returning true tells the base class to schedule a rebind, and any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputContent((androidx.lifecycle.MutableLiveData<com.example.personalcenter.ui.message_notify.child.widgets.InputContent>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the change is for the whole value (BR._all); any other field id is
     * ignored and no rebind follows.
     */
    private boolean onChangeViewModelInputContent(androidx.lifecycle.MutableLiveData<com.example.personalcenter.ui.message_notify.child.widgets.InputContent> ViewModelInputContent, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, so every read below works from the same
        // objects even if a setter runs meanwhile.
        com.example.framework.utils.OnTextListener onTextChanged = mOnTextChanged;
        com.example.arouter.model.commone.CommentModel viewModelMComment = null;
        boolean viewModelInputContentMOnSending = false;
        java.lang.String viewModelMCommentContent = null;
        com.example.arouter.globle_data.UserInfoModel viewModelMCommentUserInfo = null;
        boolean viewModelInputContentMOnSendingXOne = false;
        int viewModelInputLengthMax = 0;
        boolean isViewModelInputContentMContentEmpty = false;
        androidx.lifecycle.MutableLiveData<com.example.personalcenter.ui.message_notify.child.widgets.InputContent> viewModelInputContent = null;
        com.example.personalcenter.ui.message_notify.child.widgets.InputContent viewModelInputContentMValue = null;
        java.lang.String viewModelInputCountInputContent = null;
        com.example.personalcenter.ui.message_notify.child.widgets.ReplayFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelMCommentUserInfoUserFaceUrl = null;
        java.lang.String viewModelMCommentUserInfoUserName = null;
        java.lang.String viewModelInputContentMContent = null;
        android.view.View.OnClickListener onViewClick = mOnViewClick;

        // Mask 0x19 is inputContent (0x1), viewModel (0x8) and invalidateAll (0x10) together. For
        // example, after setViewModel only 0x8 is set: 0x8 & 0x19 is nonzero so this block runs,
        // but 0x8 & 0x12 is zero so the click listeners are not touched.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.inputContent
                viewModelInputContent = viewModel.getInputContent();
                // read viewModel.inputLengthMax
                viewModelInputLengthMax = viewModel.getInputLengthMax();
            }
            // The registration also runs when the LiveData is null, which drops the observer from
            // any earlier view model's LiveData in slot 0.
            updateLiveDataRegistration(0, viewModelInputContent);


            if (viewModelInputContent != null) {
                // read viewModel.inputContent.value
                viewModelInputContentMValue = viewModelInputContent.getValue();
            }


            // If the view model, the LiveData or its value is null, onSending stays false and
            // content and count stay null. Below, that gives mboundView10 true, mboundView9 false
            // and sending true, because null content counts as true.
            if (viewModelInputContentMValue != null) {
                // read viewModel.inputContent.value.onSending
                viewModelInputContentMOnSending = viewModelInputContentMValue.getOnSending();
                // read viewModel.inputContent.value.content
                viewModelInputContentMContent = viewModelInputContentMValue.getContent();
                // read viewModel.inputContent.value.inputCount(viewModel.inputLengthMax)
                viewModelInputCountInputContent = viewModelInputContentMValue.inputCount(viewModelInputLengthMax);
            }



            // read !((viewModel.inputContent.value).onSending)
            viewModelInputContentMOnSendingXOne = !viewModelInputContentMOnSending;
            // read !((viewModel.inputContent.value).content.isEmpty()), a missing content counts as not empty
            isViewModelInputContentMContentEmpty = viewModelInputContentMContent == null || !viewModelInputContentMContent.isEmpty();
        }
        // Mask 0x18 is viewModel and invalidateAll; the comment author fields depend only on the
        // view model object, so an input change (0x1) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {





            if (viewModel != null) {
                // read viewModel.mComment
                viewModelMComment = viewModel.getMComment();
            }


            if (viewModelMComment != null) {
                // read viewModel.mComment.userInfo
                viewModelMCommentUserInfo = viewModelMComment.getUserInfo();
                // read viewModel.mComment.content
                viewModelMCommentContent = viewModelMComment.getContent();
            }


            if (viewModelMCommentUserInfo != null) {
                // read viewModel.mComment.userInfo.userFaceUrl
                viewModelMCommentUserInfoUserFaceUrl = viewModelMCommentUserInfo.getUserFaceUrl();
                // read viewModel.mComment.userInfo.userName
                viewModelMCommentUserInfoUserName = viewModelMCommentUserInfo.getUserName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // The same listener is set on four views, and it receives the clicked View as its
            // argument.
            this.album.setOnClickListener(onViewClick);
            this.emoji.setOnClickListener(onViewClick);
            this.emptyPanel.setOnClickListener(onViewClick);
            this.sending.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // viewModelInputLengthMax is computed in the 0x19 block; any bits that reach this
            // branch (0x8 or 0x10) also satisfy 0x19, so the value is current.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mInput, viewModelInputLengthMax);
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.statusAvatar, viewModelMCommentUserInfoUserFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelMCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelMCommentUserInfoUserName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only under 0x10, so the watcher is attached once per invalidateAll;
            // mCallback74 forwards to the current listener, which is why setOnTextChanged needs no
            // reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mInput, null, null, mCallback74, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mInputCount, viewModelInputCountInputContent);
            // mboundView10 and mboundView9 get opposite values of onSending. sending gets true for
            // non-empty or null content; for example, content "" gives false and "ok" gives true.
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.mboundView10, viewModelInputContentMOnSendingXOne);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.mboundView9, viewModelInputContentMOnSending);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.sending, isViewModelInputContentMContentEmpty);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // onTextChanged != null
        boolean onTextChangedJavaLangObjectNull = false;
        // onTextChanged
        com.example.framework.utils.OnTextListener onTextChanged = mOnTextChanged;



        // mOnTextChanged is read once into a local, so a concurrent null assignment between the
        // check and the call cannot cause a NullPointerException; sourceId is not checked.
        onTextChangedJavaLangObjectNull = (onTextChanged) != (null);
        if (onTextChangedJavaLangObjectNull) {


            // Passes R.id.mInput so that a shared OnTextListener can tell which input changed.
            onTextChanged.afterTextChanged(callbackArg_0, R.id.mInput);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputContent
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): onTextChanged
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
