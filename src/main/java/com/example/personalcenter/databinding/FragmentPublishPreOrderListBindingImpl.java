/*
 * Keeps the pre-order list's two action bars in step with four observable fields of the view
 * model, and routes the four bar taps to the click handler. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads and re-registers only the fields whose bits are set, and then writes visibility,
 * text and selected state to the bound views. Click listeners are attached on the full-rebind
 * pass, and each tap reads mClick at the moment it happens.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Binds the pre-order pool list to PublishPreOrderListViewModel: the first-step bar ("select")
 * and the second-step bar (select all, the "selected n" text, publish, delete) show by step, and their
 * taps go to ProxyClick. Dirty bits: 0x1 firstVisible, 0x2 secondVisible, 0x4 selectedTxt,
 * 0x8 isAll, 0x10 click, 0x20 viewModel, 0x40 full rebind.
 */
public class FragmentPublishPreOrderListBindingImpl extends FragmentPublishPreOrderListBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression go to array slots 8 to 10. The bound views in slots
     * 0 to 7 are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeLayout, 8);
        sViewsWithIds.put(R.id.rvPreOrder, 9);
        sViewsWithIds.put(R.id.loadingLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView3 are the two bars whose visibility is bound; 2, 4, 6 and 7
     * receive the tap listeners, 4 also shows the select-all state and 5 shows the selected text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackSelect;
    /**
     * Each listener carries a source id from 1 to 4, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackAll;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPublish;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDelete;

    public FragmentPublishPreOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPublishPreOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: firstVisible, secondVisible, selectedTxt and isAll take slots 0 to 3
        // in updateRegistration.
        super(bindingComponent, root, 4
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag once the view is captured, which leaves the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root, so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallbackSelect = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallbackAll = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallbackPublish = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallbackDelete = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit alone and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask tested in executeBindings. A full rebind therefore
                // re-reads all four fields and reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observable while a pass is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a generic caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.PublishPreOrderListFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.PublishPreOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.PublishPreOrderListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so the pass it triggers changes
            // no view; taps read mClick directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.PublishPreOrderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four field masks, so swapping the view model re-reads every field
            // and re-registers it against the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications on slots 0 to 3 count. Any other id returns
        // false, and the base class then skips the rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                // Slot number equals flag bit. For example, a change on isAll (slot 3) sets 1L <<
                // 3 = 0x8, which selects only the isAll branch and the setSelected write.
                mDirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model or a field is null, these defaults apply: visibility 0
        // (View.VISIBLE), null text and false.
        androidx.databinding.ObservableInt viewModelFirstVisible = null;
        int viewModelFirstVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelSecondVisible = null;
        int viewModelSecondVisibleGet = 0;
        com.example.framework.callback.databind.StringObservableField viewModelSelectedTxt = null;
        String viewModelSelectedTxtGet = null;
        com.example.framework.callback.databind.BooleanObservableField viewModelIsAll = null;
        boolean viewModelIsAllGet = false;
        com.example.personalcenter.viewmodel.PublishPreOrderListViewModel viewModel = mViewModel;

        // 0x6f covers the four field bits plus viewModel and full rebind, so a pass set off by
        // click alone (0x10) skips every read.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelFirstVisible = viewModel.getFirstVisible();
                    }
                    // Registering even a null value replaces whatever slot 0 held before. Changes
                    // on a replaced view model's field then stop marking this binding dirty.
                    updateRegistration(0, viewModelFirstVisible);
                    if (viewModelFirstVisible != null) {
                        viewModelFirstVisibleGet = viewModelFirstVisible.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondVisible = viewModel.getSecondVisible();
                    }
                    updateRegistration(1, viewModelSecondVisible);
                    if (viewModelSecondVisible != null) {
                        viewModelSecondVisibleGet = viewModelSecondVisible.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelSelectedTxt = viewModel.getSelectedTxt();
                    }
                    updateRegistration(2, viewModelSelectedTxt);
                    if (viewModelSelectedTxt != null) {
                        viewModelSelectedTxtGet = viewModelSelectedTxt.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelIsAll = viewModel.isAll();
                    }
                    updateRegistration(3, viewModelIsAll);
                    if (viewModelIsAll != null) {
                        // safeUnbox turns a null Boolean into false.
                        viewModelIsAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAll.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners are final, so attaching them on the full-rebind pass alone is enough.
            this.mboundView2.setOnClickListener(mCallbackSelect);
            this.mboundView4.setOnClickListener(mCallbackAll);
            this.mboundView6.setOnClickListener(mCallbackPublish);
            this.mboundView7.setOnClickListener(mCallbackDelete);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The int goes straight to setVisibility, so firstVisible and secondVisible must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView1.setVisibility(viewModelFirstVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView3.setVisibility(viewModelSecondVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView4.setSelected(viewModelIsAllGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The adapter compares the new text with the current text and skips the write when
            // nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectedTxtGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at tap time, so a tap before setClick, or after click is set to
        // null, does nothing.
        com.example.personalcenter.ui.PublishPreOrderListFragment.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        // Source ids match the constructor's listeners: 1 for the select text, 2 for the
        // select-all icon, 3 for publish and 4 for delete.
        switch(sourceId) {
            case 1: {
                click.goSelect();
                break;
            }
            case 2: {
                click.allSelectedChange();
                break;
            }
            case 3: {
                click.goPublish();
                break;
            }
            case 4: {
                click.deletePrePool();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstVisible
        flag 1 (0x2L): viewModel.secondVisible
        flag 2 (0x4L): viewModel.selectedTxt
        flag 3 (0x8L): viewModel.isAll
        flag 4 (0x10L): click
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
