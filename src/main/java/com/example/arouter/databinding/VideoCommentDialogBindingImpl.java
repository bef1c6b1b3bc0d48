/*
 * Binds the video_comment_dialog layout: twelve views reach the fields of
 * VideoCommentDialogBinding, and the one binding expression sets the maximum length of mInput from
 * inputMax. mapBindings fills 13 slots: slots 0 and 1 are tagged views and 2 to 12 come from the
 * id table. setInputMax sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both
 * under the lock, then calls setMaxLength.
 */
package com.example.arouter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.BR;
import com.example.arouter.R;

public class VideoCommentDialogBindingImpl extends VideoCommentDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 2 to 12, after the root in slot 0 and mInput in slot 1.
        sViewsWithIds.put(R.id.emptyPanel, 2);
        sViewsWithIds.put(R.id.mInputCount, 3);
        sViewsWithIds.put(R.id.replayImgFrame, 4);
        sViewsWithIds.put(R.id.replayImgLs, 5);
        sViewsWithIds.put(R.id.operation, 6);
        sViewsWithIds.put(R.id.emoji, 7);
        sViewsWithIds.put(R.id.album, 8);
        sViewsWithIds.put(R.id.onSending, 9);
        sViewsWithIds.put(R.id.sending, 10);
        sViewsWithIds.put(R.id.mPanel, 11);
        sViewsWithIds.put(R.id.fragment_container, 12);
    }
    /**
     * Root FrameLayout, held only to clear its binding tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoCommentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoCommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because inputMax is a plain Integer with nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            );
        // mInput is the only expression-bound child, so it is the only child whose tag is cleared.
        this.mInput.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty so the first pass applies the length limit even if
                // inputMax was never set.
                mDirtyFlags = 0x2L;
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
        // Accepts only BR.inputMax; any other id returns false and leaves state unchanged.
        if (BR.inputMax == variableId) {
            setInputMax((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputMax(@Nullable java.lang.Integer InputMax) {
        // Written before the dirty bit so the scheduled pass reads the new value.
        this.mInputMax = InputMax;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputMax);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setInputMax from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputMax = mInputMax;
        int inputMaxInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null or unset inputMax leaves inputMaxInt at 0, so the limit bound to mInput
                // is 0.
                if (inputMax != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(inputMax)
                    inputMaxInt = androidx.databinding.ViewDataBinding.safeUnbox(inputMax);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setMaxLength applies the value as a length filter on mInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mInput, inputMaxInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputMax
        flag 1 (0x2L): null
    flag mapping end*/
}
