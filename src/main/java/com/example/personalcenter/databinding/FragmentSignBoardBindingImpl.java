/*
 * Binds the sign-board layout to a click handler and a view model. It maps the layout's views into
 * fixed slots, wires four click listeners, and copies the view model's date text and sign state
 * into views. Setters and observable-field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the instance lock and updates only the
 * views whose bits are set. Clicks go through _internalCallbackOnClick, which reads the current
 * handler at click time, so a handler set after binding still gets clicks.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentSignBoardBindingImpl extends FragmentSignBoardBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry names the slot in the bindings array where mapBindings stores the view with
        // that id. Slots 7 to 22 come from ids; the views in slots 0 to 6 are found through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.clView2, 9);
        sViewsWithIds.put(R.id.imageView1, 10);
        sViewsWithIds.put(R.id.tvSignDay, 11);
        sViewsWithIds.put(R.id.tvSignCoin, 12);
        sViewsWithIds.put(R.id.linearLayout1, 13);
        sViewsWithIds.put(R.id.ivLastMonth, 14);
        sViewsWithIds.put(R.id.ivNextMonth, 15);
        sViewsWithIds.put(R.id.clCalendar, 16);
        sViewsWithIds.put(R.id.calendarView, 17);
        sViewsWithIds.put(R.id.imageView2, 18);
        sViewsWithIds.put(R.id.textView1, 19);
        sViewsWithIds.put(R.id.textView2, 20);
        sViewsWithIds.put(R.id.textView3, 21);
        sViewsWithIds.put(R.id.textView4, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;

    public FragmentSignBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, one more than the highest index read (22), so every index used by
        // the private constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSignBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched, matching local field ids 0 and 1 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.haibin.calendarview.CalendarView) bindings[17]
            , (com.haibin.calendarview.CalendarLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.example.arouter.widget.StatusBarView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // The tags only served to locate these views during mapping; clearing them removes the
        // layout's binding markers from the views.
        this.imageView.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback78 = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single constant bit, which
        // is enough to make the first pass set up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x10 still refreshes everything: 0x10 lies inside the masks 0x1b, 0x19
            // and 0x1a tested in executeBindings, so listeners, image, date text and sign button
            // all update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose pass has not run
            // yet.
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
            setClick((com.example.personalcenter.ui.SignBoardFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.SignBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.SignBoardFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The new handler still takes effect because
            // _internalCallbackOnClick reads mClick on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.SignBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both 0x19 and 0x1a, so a new view model makes the next pass re-read
            // and re-register both its date and sign fields. A null view model yields null text
            // and a disabled sign button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the date field, 1 for the sign
        // field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurDateStr((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelIsSign((com.example.framework.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurDateStr(com.example.framework.callback.databind.StringObservableField ViewModelCurDateStr, int fieldId) {
        // Only a whole-object change notice marks the date dirty; any other property id returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSign(com.example.framework.callback.databind.BooleanObservableField ViewModelIsSign, int fieldId) {
        // As with the date field, only a whole-object notice sets the sign bit 0x2.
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
        // Copying and zeroing the flags under the lock means a change arriving while views update
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.SignBoardFragment.ProxyClick click = mClick;
        boolean viewModelIsSignGet = false;
        java.lang.String viewModelCurDateStrGet = null;
        com.example.personalcenter.viewmodel.SignBoardViewModel viewModel = mViewModel;
        com.example.framework.callback.databind.StringObservableField viewModelCurDateStr = null;
        com.example.framework.callback.databind.BooleanObservableField viewModelIsSign = null;

        // 0x1b covers the date, sign, view-model and constant bits, so a pass caused only by the
        // click bit 0x4 skips every view-model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.curDateStr
                        viewModelCurDateStr = viewModel.getCurDateStr();
                    }
                    // Runs even when the view model is null, so the listener on a previous date
                    // field is replaced by one on the current field, or dropped.
                    updateRegistration(0, viewModelCurDateStr);


                    if (viewModelCurDateStr != null) {
                        // read viewModel.curDateStr.get()
                        viewModelCurDateStrGet = viewModelCurDateStr.get();
                    }
            }
            // Example: after setViewModel the flags are 0x8, and 0x8 & 0x1a is nonzero, so isSign
            // is re-read here as well as the date.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSign
                        viewModelIsSign = viewModel.isSign();
                    }
                    updateRegistration(1, viewModelIsSign);


                    // safeUnbox turns a null Boolean from the field into false, so a missing value
                    // disables the sign button instead of throwing.
                    if (viewModelIsSign != null) {
                        // read viewModel.isSign.get()
                        viewModelIsSignGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSign.get());
                    }
            }
        }
        // Only invalidateAll sets the constant bit, so the background image and the four click
        // listeners are set on that pass and skipped on setter-driven passes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.imageView, AppCompatResources.getDrawable(this.imageView.getContext(),R.drawable.ic_friends_share_bg));
            this.ivBack.setOnClickListener(mCallback75);
            this.mboundView4.setOnClickListener(mCallback77);
            this.mboundView6.setOnClickListener(mCallback78);
            this.tvSign.setOnClickListener(mCallback76);
        }
        // Reached on view-model or date changes; the text may be null when there is no view model
        // or no date field.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurDateStrGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The sign button is enabled exactly when isSign holds, and disabled when the view
            // model or its field is missing.
            this.tvSign.setEnabled(viewModelIsSignGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.personalcenter.ui.SignBoardFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click.back()
        boolean clickBack = false;
        // click.goLastMonth()
        boolean clickGoLastMonth = false;
        // click.sign()
        boolean clickSign = false;
        // click != null
        boolean clickJavaLangObjectNull1 = false;
        // click.goNextMonth()
        boolean clickGoNextMonth = false;



        // Ids match the constructor's listeners: 1 on ivBack calls back, 2 on tvSign calls sign, 3
        // on mboundView4 calls goLastMonth, and 4 on mboundView6 calls goNextMonth. With a null
        // handler every click does nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 3: {
                // click != null
                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {


                    clickGoLastMonth = true;
                }
                if (clickGoLastMonth) {
                    click.goLastMonth();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    clickGoNextMonth = true;
                }
                if (clickGoNextMonth) {
                    click.goNextMonth();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {


                    clickSign = true;
                }
                if (clickSign) {
                    click.sign();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    clickBack = true;
                }
                if (clickBack) {
                    click.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.curDateStr
        flag 1 (0x2L): viewModel.isSign
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
