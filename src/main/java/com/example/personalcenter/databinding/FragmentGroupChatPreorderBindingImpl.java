/*
 * Keeps the preorder screen's views in step with its view model through a 64-bit dirty mask, whose
 * bits are mapped in the comment at the end. Setters and the observable change callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the lock. It
 * then re-reads only the view model fields whose bits are set, re-registers their observables, and
 * writes the checked state, the visibility and the text. Clicks on the checkbox and on the publish
 * text go through two numbered callbacks, which forward to whatever click handler is set at that
 * moment.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implementing Listener lets the two OnClickListener objects call back into
 * _internalCallbackOnClick, passing their source id.
 */
public class FragmentGroupChatPreorderBindingImpl extends FragmentGroupChatPreorderBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rvPreOrder is mapped by id. Index 5 is its slot in the bindings array; the other
        // views are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPreOrder, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner ConstraintLayout, whose visibility follows viewModel.bottomVisible. It has no id,
     * so the base class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Built once in the constructor with source id 2 and attached to tvPublish.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Built once in the constructor with source id 1 and attached to cbAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public FragmentGroupChatPreorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are root, inner ConstraintLayout, cbAll, tvSelected, tvPublish and rvPreOrder,
        // indexes 0 to 5 as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGroupChatPreorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are 0 for bottomVisible, 1 for selectedTxt and 2 for isAll,
        // matching onFieldChange and the updateRegistration calls. Indexes 2, 5, 4 and 3 give
        // cbAll, rvPreOrder, tvPublish and tvSelected.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view, so those tags hold null
        // afterwards.
        this.cbAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPublish.setTag(null);
        this.tvSelected.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback36 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first executeBindings can attach them. It also
        // replaces the all-ones start value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed. 0x20 alone is enough because every
                // update block in executeBindings tests a mask that includes it; for example 0x31
                // & 0x20 = 0x20, so every view is refreshed and the listeners are reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the time between a setter call and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type for click or
        // viewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.groupchat.GroupChatPreorderFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.GroupChatPreorderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.groupchat.GroupChatPreorderFragment.ProxyClick Click) {
        // No block in executeBindings tests bit 0x8. The callbacks read mClick at click time, so a
        // new handler takes effect without any view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.GroupChatPreorderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside the masks 0x31, 0x32 and 0x34, so a new view model makes all three
            // observed fields be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls in executeBindings, and any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsAll((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomVisible(androidx.databinding.ObservableInt ViewModelBottomVisible, int fieldId) {
        // Only BR._all, the whole-value change of the observable, sets the bit. Returning true
        // reports the change so that a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTxt(com.example.framework.callback.databind.StringObservableField ViewModelSelectedTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAll(com.example.framework.callback.databind.BooleanObservableField ViewModelIsAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a bit set while the rest of
            // this pass runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when viewModel or an observable is null: the box is unchecked, the
        // visibility is 0 (View.VISIBLE) and the text is null.
        java.lang.Boolean viewModelIsAllGet = false;
        com.example.framework.callback.databind.BooleanObservableField viewModelIsAll = null;
        com.example.framework.callback.databind.StringObservableField viewModelSelectedTxt = null;
        androidx.databinding.ObservableInt viewModelBottomVisible = null;
        com.example.personalcenter.ui.groupchat.GroupChatPreorderFragment.ProxyClick click = mClick;
        int viewModelBottomVisibleGet = 0;
        com.example.personalcenter.viewmodel.GroupChatPreorderViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllGet = false;
        java.lang.String viewModelSelectedTxtGet = null;

        // 0x37 covers every bit except click (0x8), so a change to the click handler alone skips
        // all view model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisible
                        viewModelBottomVisible = viewModel.getBottomVisible();
                    }
                    // Called even when the observable is null, so slot 0 follows the current view
                    // model's field, and changes to that field reach onFieldChange as id 0.
                    updateRegistration(0, viewModelBottomVisible);


                    if (viewModelBottomVisible != null) {
                        // read viewModel.bottomVisible.get()
                        viewModelBottomVisibleGet = viewModelBottomVisible.get();
                    }
            }
            // For example, a change in selectedTxt sets only 0x2. 0x2 & 0x32 is nonzero while 0x2
            // & 0x31 and 0x2 & 0x34 are zero, so only the selected text is re-read and written.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTxt
                        viewModelSelectedTxt = viewModel.getSelectedTxt();
                    }
                    updateRegistration(1, viewModelSelectedTxt);


                    if (viewModelSelectedTxt != null) {
                        // read viewModel.selectedTxt.get()
                        viewModelSelectedTxtGet = viewModelSelectedTxt.get();
                    }
            }
            // The value of isAll is a Boolean that may be null. safeUnbox turns null into false,
            // so the checkbox shows unchecked in that case.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAll
                        viewModelIsAll = viewModel.isAll();
                    }
                    updateRegistration(2, viewModelIsAll);


                    if (viewModelIsAll != null) {
                        // read viewModel.isAll.get()
                        viewModelIsAllGet = viewModelIsAll.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAll.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAllGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The checked state flows one way here, from the view model to the box. Toggling the
            // box only calls the click handler through callback 1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAll, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAllGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidation (0x20). That happens from the
            // constructor and again whenever invalidateAll is called.
            this.cbAll.setOnClickListener(mCallback35);
            this.tvPublish.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The int goes straight to setVisibility, so bottomVisible must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView1.setVisibility(viewModelBottomVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelected, viewModelSelectedTxtGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.personalcenter.ui.groupchat.GroupChatPreorderFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;


        // Source id 1 is the select-all checkbox and 2 is the publish text. With no handler set
        // the click does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.allSelectedChange();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {


                    click.goSend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomVisible
        flag 1 (0x2L): viewModel.selectedTxt
        flag 2 (0x4L): viewModel.isAll
        flag 3 (0x8L): click
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
