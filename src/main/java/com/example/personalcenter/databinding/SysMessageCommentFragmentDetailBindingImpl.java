/*
 * Implements the comment detail binding for a FragmentDetailViewModel and observes two of its
 * LiveData fields: commentInput in local slot 0 and model in slot 1. The setters and the LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits and reruns only the branches whose mask they hit. The comment input decides whether
 * toSend is shown, the model supplies doLike's like count, and one click listener is shared by
 * five views.
 */
package com.example.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class SysMessageCommentFragmentDetailBindingImpl extends SysMessageCommentFragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * header and magical have ids but no bound expressions, so mapBindings stores them at indices
     * 6 and 7 by looking up their ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.magical, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings fills an 8-slot array, indices 0 to 7, which the private constructor then
     * unpacks.
     */
    public SysMessageCommentFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SysMessageCommentFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the two observable slots used below: 0 for commentInput and 1 for model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.example.framework.widget.IconText) bindings[4]
            , (android.view.View) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        this.collect.setTag(null);
        this.doLike.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toSend.setTag(null);
        this.toShare.setTag(null);
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every mask in executeBindings (0x1b, 0x19, 0x1a, 0x14) contains 0x10, so setting only this
     * bit forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onViewModel == variableId) {
            setOnViewModel((com.example.personalcenter.ui.message_notify.child.detail.FragmentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls only within mask 0x14, so a new listener is attached to the five clickable
     * views without rereading any view model data.
     */
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls within 0x19 and 0x1a, so a new view model re-registers both LiveData slots and
     * refreshes toSend and doLike, but leaves the click listeners alone.
     */
    public void setOnViewModel(@Nullable com.example.personalcenter.ui.message_notify.child.detail.FragmentDetailViewModel OnViewModel) {
        this.mOnViewModel = OnViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onViewModel);
        super.requestRebind();
    }

    /**
     * Maps the slot numbers from updateLiveDataRegistration to their handlers; true schedules a
     * rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnViewModelCommentInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOnViewModelModel((androidx.lifecycle.MutableLiveData<com.example.arouter.model.SysMessageModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (BR._all); any other field id is ignored and no
     * rebind follows.
     */
    private boolean onChangeOnViewModelCommentInput(androidx.lifecycle.MutableLiveData<java.lang.String> OnViewModelCommentInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to model, using bit 0x2.
     */
    private boolean onChangeOnViewModelModel(androidx.lifecycle.MutableLiveData<com.example.arouter.model.SysMessageModel> OnViewModelModel, int fieldId) {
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
        // Taking and zeroing the mask under the lock lets a change that arrives during this pass
        // set fresh bits for its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        boolean onViewModelCommentInputValueIsEmpty = false;
        com.example.personalcenter.ui.message_notify.child.detail.FragmentDetailViewModel onViewModel = mOnViewModel;
        androidx.lifecycle.MutableLiveData<com.example.arouter.model.SysMessageModel> onViewModelModel = null;
        com.example.arouter.model.SysMessageModel onViewModelModelValue = null;
        java.lang.String onViewModelCommentInputValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> onViewModelCommentInput = null;
        java.lang.String onViewModelModelValueLikeCount = null;
        boolean onViewModelCommentInputValueIsEmptyXOne = false;

        // 0x1b is the union of the two inner masks, so an update that only touches the click
        // listener (0x4) skips all view model reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // For example, typing changes commentInput and sets 0x1: 0x1 & 0x19 is nonzero and 0x1
            // & 0x1a is zero, so toSend is recomputed and the model is not reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (onViewModel != null) {
                        // read OnViewModel.commentInput
                        onViewModelCommentInput = onViewModel.getCommentInput();
                    }
                    // Passing null when there is no view model drops any observer left on an
                    // earlier view model's commentInput.
                    updateLiveDataRegistration(0, onViewModelCommentInput);


                    if (onViewModelCommentInput != null) {
                        // read OnViewModel.commentInput.value
                        onViewModelCommentInputValue = onViewModelCommentInput.getValue();
                    }


                    // If the view model, the LiveData or its value is null, isEmpty stays false,
                    // so its negation is true and toSend is given true; only a non-null empty
                    // string gives false.
                    if (onViewModelCommentInputValue != null) {
                        // read OnViewModel.commentInput.value.isEmpty()
                        onViewModelCommentInputValueIsEmpty = onViewModelCommentInputValue.isEmpty();
                    }


                    // read !(OnViewModel.commentInput.value.isEmpty())
                    onViewModelCommentInputValueIsEmptyXOne = !onViewModelCommentInputValueIsEmpty;
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (onViewModel != null) {
                        // read OnViewModel.model
                        onViewModelModel = onViewModel.getModel();
                    }
                    // The slot number 1 must match case 1 in onFieldChange, or model changes would
                    // be routed to the wrong handler.
                    updateLiveDataRegistration(1, onViewModelModel);


                    if (onViewModelModel != null) {
                        // read OnViewModel.model.value
                        onViewModelModelValue = onViewModelModel.getValue();
                    }


                    // If the value is null, likeCount stays null and iconText receives null.
                    if (onViewModelModelValue != null) {
                        // read OnViewModel.model.value.likeCount()
                        onViewModelModelValueLikeCount = onViewModelModelValue.likeCount();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // The five views share one listener, which receives the clicked View as its argument.
            this.collect.setOnClickListener(onViewClick);
            this.doLike.setOnClickListener(onViewClick);
            this.toSend.setOnClickListener(onViewClick);
            this.toShare.setOnClickListener(onViewClick);
            this.tvComment.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.iconText(this.doLike, onViewModelModelValueLikeCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, an input of "" makes isEmpty true, so toSend gets false, while "nice"
            // gives true.
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.toSend, onViewModelCommentInputValueIsEmptyXOne);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onViewModel.commentInput
        flag 1 (0x2L): onViewModel.model
        flag 2 (0x4L): onViewClick
        flag 3 (0x8L): onViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
