/*
 * Keeps the group chat details views in step with GroupChatDetailsViewModel and routes four clicks
 * to the ProxyClick. Each watched observable field, the click variable, the view model and a
 * full-refresh state own one bit in mDirtyFlags. Setters and field-change callbacks set these bits
 * and request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bits are set. The input field also flows back: edits pass through an inverse listener into
 * viewModel.mTxtContent. All four click listeners share one callback method that switches on a
 * small source id.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentGroupChatDetailsBindingImpl extends FragmentGroupChatDetailsBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry binding expressions take slots 0 to 9 from their binding tags. This map
     * gives the remaining id-only views slots 10 to 17, so mapBindings fills an array of 18
     * entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 10);
        sViewsWithIds.put(R.id.rvPeople, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout, 12);
        sViewsWithIds.put(R.id.rvChat, 13);
        sViewsWithIds.put(R.id.tvEnter, 14);
        sViewsWithIds.put(R.id.ivEmoji, 15);
        sViewsWithIds.put(R.id.panelEmotion, 16);
        sViewsWithIds.put(R.id.panelAddition, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private views with expressions but no id. mboundView1 and mboundView3 get the back and
     * group-setting listeners, mboundView2 and mboundView4 show the group name and group papers,
     * and mboundView9 is the send button whose visibility follows btnSendVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView4;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView9;
    /**
     * Registered on etInput during the full-refresh pass, and runs each time its text changes. The
     * current text is pushed into viewModel.mTxtContent, which in turn marks bit 0x2 and rebinds
     * etInput. TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
     * which stops this from cycling.
     */
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mTxtContent.get()
            //         is viewModel.mTxtContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.example.personalcenter.viewmodel.GroupChatDetailsViewModel viewModel = mViewModel;
            // viewModel.mTxtContent
            com.example.framework.callback.databind.StringObservableField viewModelMTxtContent = null;



            // If the view model or its mTxtContent field is null, the typed text is dropped and
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMTxtContent = viewModel.getMTxtContent();

                viewModelJavaLangObjectNull = (viewModelMTxtContent) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelMTxtContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x40 belong to the seven observable fields, 0x80 to click, 0x100 to viewModel,
     * and 0x200 to a full refresh. The constructor's invalidateAll replaces the starting value of
     * -1 with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback30 is
     * 1 (back), mCallback31 is 2 (group setting), mCallback32 is 3 (unread jump) and mCallback33
     * is 4 (send).
     */
    private final android.view.View.OnClickListener mCallback33;

    private final android.view.View.OnClickListener mCallback30;

    private final android.view.View.OnClickListener mCallback32;

    private final android.view.View.OnClickListener mCallback31;
    public FragmentGroupChatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each tagged or mapped view in its
        // slot of an 18-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGroupChatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable-field slots. Local ids 0 to 6 are the ids used by
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[8]
            , (com.ruffian.library.widget.REditText) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (com.effective.android.panel.view.panel.PanelView) bindings[17]
            , (com.effective.android.panel.view.panel.PanelView) bindings[16]
            , (com.example.arouter.widget.AutoHidePanelRecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (com.example.arouter.widget.StatusBarView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on them afterwards.
        this.btnAdd.setTag(null);
        this.etInput.setTag(null);
        this.llUnRead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.ruffian.library.widget.RTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvMsgNum.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback33 = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind so every view gets its initial value and its listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-update mask in executeBindings includes 0x200, and the block that
                // attaches the listeners tests 0x200 alone. One pass with just this bit therefore
                // refreshes every view and attaches every listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit set by a setter or field change has not yet been consumed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.GroupChatDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 appears in no mask in executeBindings, because the click proxy is read only when a
     * click happens. The rebind this requests therefore updates no view.
     */
    public void setClick(@Nullable com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in all six field masks, so the next pass rereads every field and moves each
     * registration to the new model's fields. With a null model, each visibility falls back to 0,
     * which is View.VISIBLE.
     */
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.GroupChatDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. An unknown slot returns false and
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtContent((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelBtnUnreadVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUnReadTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelGroupPapers((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelBtnSendVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelBtnAddVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning the whole value was replaced, sets the bit and returns true so a
     * rebind is requested. Any other field id is ignored. The six handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelGroupName(com.example.framework.callback.databind.StringObservableField ViewModelGroupName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is also set when the inverse listener writes typed text into this field.
     */
    private boolean onChangeViewModelMTxtContent(com.example.framework.callback.databind.StringObservableField ViewModelMTxtContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnUnreadVisible(androidx.databinding.ObservableInt ViewModelBtnUnreadVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnReadTxt(com.example.framework.callback.databind.StringObservableField ViewModelUnReadTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupPapers(com.example.framework.callback.databind.StringObservableField ViewModelGroupPapers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnSendVisible(androidx.databinding.ObservableInt ViewModelBtnSendVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnAddVisible(androidx.databinding.ObservableInt ViewModelBtnAddVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means changes that arrive during this pass set
     * fresh bits and schedule another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupPapersGet = null;
        java.lang.String viewModelMTxtContentGet = null;
        java.lang.String viewModelUnReadTxtGet = null;
        com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick click = mClick;
        java.lang.String viewModelGroupNameGet = null;
        com.example.personalcenter.viewmodel.GroupChatDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelBtnAddVisible = null;
        androidx.databinding.ObservableInt viewModelBtnUnreadVisible = null;
        androidx.databinding.ObservableInt viewModelBtnSendVisible = null;
        com.example.framework.callback.databind.StringObservableField viewModelUnReadTxt = null;
        com.example.framework.callback.databind.StringObservableField viewModelGroupName = null;
        int viewModelBtnUnreadVisibleGet = 0;
        com.example.framework.callback.databind.StringObservableField viewModelGroupPapers = null;
        int viewModelBtnAddVisibleGet = 0;
        int viewModelBtnSendVisibleGet = 0;
        com.example.framework.callback.databind.StringObservableField viewModelMTxtContent = null;

        // 0x340 is 0x200 (full refresh), 0x100 (viewModel) and 0x40 (btnAddVisible). For example,
        // after setViewModel only, dirtyFlags is 0x100, and 0x100 & 0x340 is nonzero, so this
        // block runs.
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnAddVisible
                    viewModelBtnAddVisible = viewModel.getBtnAddVisible();
                }
                // Runs even when viewModel is null. Passing null stops watching the field from any
                // earlier model, so that field can no longer trigger rebinds.
                updateRegistration(6, viewModelBtnAddVisible);


                // The int is later passed straight to setVisibility, so the field is expected to
                // hold View visibility constants. It stays 0 when the field is absent.
                if (viewModelBtnAddVisible != null) {
                    // read viewModel.btnAddVisible.get()
                    viewModelBtnAddVisibleGet = viewModelBtnAddVisible.get();
                }
        }
        // The unread-button field uses slot 2 and bit 0x4, so this block runs on 0x304.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnUnreadVisible
                    viewModelBtnUnreadVisible = viewModel.getBtnUnreadVisible();
                }
                updateRegistration(2, viewModelBtnUnreadVisible);


                if (viewModelBtnUnreadVisible != null) {
                    // read viewModel.btnUnreadVisible.get()
                    viewModelBtnUnreadVisibleGet = viewModelBtnUnreadVisible.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnSendVisible
                    viewModelBtnSendVisible = viewModel.getBtnSendVisible();
                }
                updateRegistration(5, viewModelBtnSendVisible);


                if (viewModelBtnSendVisible != null) {
                    // read viewModel.btnSendVisible.get()
                    viewModelBtnSendVisibleGet = viewModelBtnSendVisible.get();
                }
        }
        // The unread count text uses slot 3, bit 0x8; its value lands in tvMsgNum.
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unReadTxt
                    viewModelUnReadTxt = viewModel.getUnReadTxt();
                }
                updateRegistration(3, viewModelUnReadTxt);


                if (viewModelUnReadTxt != null) {
                    // read viewModel.unReadTxt.get()
                    viewModelUnReadTxtGet = viewModelUnReadTxt.get();
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }
                updateRegistration(0, viewModelGroupName);


                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupPapers
                    viewModelGroupPapers = viewModel.getGroupPapers();
                }
                updateRegistration(4, viewModelGroupPapers);


                if (viewModelGroupPapers != null) {
                    // read viewModel.groupPapers.get()
                    viewModelGroupPapersGet = viewModelGroupPapers.get();
                }
        }
        // This same field is written by the inverse listener, so typed text comes back here and is
        // fed to etInput.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mTxtContent
                    viewModelMTxtContent = viewModel.getMTxtContent();
                }
                updateRegistration(1, viewModelMTxtContent);


                if (viewModelMTxtContent != null) {
                    // read viewModel.mTxtContent.get()
                    viewModelMTxtContentGet = viewModelMTxtContent.get();
                }
        }
        // Views are updated only after all reads above, using the locals captured in this pass.
        if ((dirtyFlags & 0x340L) != 0) {
            this.btnAdd.setVisibility(viewModelBtnAddVisibleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelMTxtContentGet);
        }
        // The text watcher and click listeners do not depend on any variable, so they are attached
        // only on a full refresh. The null before, on and after callbacks mean the inverse
        // listener is the only one notified of edits.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            this.llUnRead.setOnClickListener(mCallback32);
            this.mboundView1.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback31);
            this.mboundView9.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.llUnRead.setVisibility(viewModelBtnUnreadVisibleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The group name is set through TextView.setText directly, so it is applied on every
            // matching pass even when unchanged.
            this.mboundView2.setText(viewModelGroupNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGroupPapersGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView9.setVisibility(viewModelBtnSendVisibleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgNum, viewModelUnReadTxtGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is copied into a local once per case, so the null check and the call see the same
        // object. When it is null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click

                com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Click

                com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick Click = mClick;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.goGroupSetting();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Click

                com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick Click = mClick;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.goUnReadItem();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Click

                com.example.personalcenter.ui.groupchat.GroupChatDetailsFragment.ProxyClick Click = mClick;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    // sendTxt receives the clicked view, which is the send button mboundView9.
                    Click.sendTxt(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.groupName
        flag 1 (0x2L): viewModel.mTxtContent
        flag 2 (0x4L): viewModel.btnUnreadVisible
        flag 3 (0x8L): viewModel.unReadTxt
        flag 4 (0x10L): viewModel.groupPapers
        flag 5 (0x20L): viewModel.btnSendVisible
        flag 6 (0x40L): viewModel.btnAddVisible
        flag 7 (0x80L): click
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
