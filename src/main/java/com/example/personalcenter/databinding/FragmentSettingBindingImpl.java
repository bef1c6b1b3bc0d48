/*
 * Binds the settings screen layout to a SettingViewModel, a click handler object and an isTest
 * string, and keeps the views in step with them. Each setter raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. The cache text is two-way: listener slot 0 observes the view model's
 * cacheTxt field, and an inverse listener writes edits of its TextView back into it. Seven
 * clickable views share one callback entry point, which routes by source id to methods on the
 * click object, read at click time.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.viewmodel.SettingViewModel;

/**
 * Implements OnClickListener.Listener so that each click wrapper built in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets null for them.
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 10 and 11 of the bindings
        // array, after the bound views at 0 to 9. The constructor hands these two to the parent
        // class as statusBarView and switchBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 10);
        sViewsWithIds.put(R.id.switchBtn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Shows the cache text and is the only view with a two-way binding.
     */
    @Nullable
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Shows the version text built in executeBindings.
     */
    @Nullable
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * A click on this view passes the view itself to exitLogin.
     */
    @Nullable
    private final com.ruffian.library.widget.RTextView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    /**
     * Field numbers differ from source ids: the constructor gives mCallback117 to mCallback123 the
     * ids 1 to 7 in order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView3 changes and copies it into viewModel.cacheTxt. It
        // reads mViewModel at that moment, so it needs no reinstalling when the view model is
        // replaced.
        @Override
        public void onChange() {
            // Inverse of viewModel.cacheTxt.get()
            //         is viewModel.cacheTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            SettingViewModel viewModel = mViewModel;
            // viewModel.cacheTxt != null
            boolean viewModelCacheTxtJavaLangObjectNull = false;
            // viewModel.cacheTxt
            com.example.framework.callback.databind.StringObservableField viewModelCacheTxt = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no cacheTxt field, the edit is dropped without error.
            if (viewModelJavaLangObjectNull) {


                viewModelCacheTxt = viewModel.getCacheTxt();

                viewModelCacheTxtJavaLangObjectNull = (viewModelCacheTxt) != (null);
                if (viewModelCacheTxtJavaLangObjectNull) {




                    viewModelCacheTxt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 12-slot array: indices 0 to 9 come from
     * tagged views, and 10 and 11 come from sViewsWithIds.
     */
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only slot 0, holding
        // cacheTxt, is used.
        super(bindingComponent, root, 1
            , (com.example.arouter.widget.StatusBarView) bindings[10]
            , (com.xuexiang.xui.widget.button.switchbutton.SwitchButton) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag served only to locate the view while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.ruffian.library.widget.RTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback117 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback118 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback122 = new com.example.personalcenter.generated.callback.OnClickListener(this, 6);
        mCallback123 = new com.example.personalcenter.generated.callback.OnClickListener(this, 7);
        mCallback120 = new com.example.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback121 = new com.example.personalcenter.generated.callback.OnClickListener(this, 5);
        mCallback119 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        // Sets only flag 0x10, which every mask in executeBindings includes, so the first pass
        // fills every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: 0x10 alone matches the masks 0x10,
                // 0x12 and 0x19.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including flag 0x1 raised by the observed
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. An unknown id returns false and changes
     * nothing; a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isTest == variableId) {
            setIsTest((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.SettingFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 matches mask 0x12 only, so changing isTest recomputes the version text without
     * touching the cache text.
     */
    public void setIsTest(@Nullable java.lang.String IsTest) {
        this.mIsTest = IsTest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTest);
        super.requestRebind();
    }
    /**
     * Flag 0x4 matches none of the masks in executeBindings, so no view is refreshed. The click
     * callbacks read mClick when a click happens, which is why a replacement still takes effect.
     */
    public void setClick(@Nullable com.example.personalcenter.ui.SettingFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Flag 0x8 matches mask 0x19, so a new view model makes executeBindings re-read cacheTxt and
     * move the slot 0 observer to the new field.
     */
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.SettingViewModel ViewModel) {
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
                return onChangeViewModelCacheTxt((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheTxt(com.example.framework.callback.databind.StringObservableField ViewModelCacheTxt, int fieldId) {
        // Only a whole-object change (BR._all), which an observable field raises when set, marks
        // flag 0x1. Any other property id returns false.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isTest
        java.lang.String isTest = mIsTest;
        // click
        com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;
        // version
        java.lang.String version = null;
        // viewModel
        com.example.personalcenter.viewmodel.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.cacheTxt.get()
        java.lang.String viewModelCacheTxtGet = null;
        // viewModel.cacheTxt
        com.example.framework.callback.databind.StringObservableField cacheTxt = null;
        // viewModel.cacheTxt != null
        boolean viewModelCacheTxtJavaLangObjectNull = false;

        // Mask 0x12 covers isTest (0x2) and the full invalidate (0x10). The version text joins a
        // fixed prefix, the app version name from AppUtils and isTest, in that order.
        if ((dirtyFlags & 0x12L) != 0) {
            // read version
            version = "\u7403\u8ff7\u5e2e" + AppUtils.getAppVersionName() + isTest;
        }
        // Mask 0x19 covers a cacheTxt change (0x1), a view model change (0x8) and the full
        // invalidate (0x10). For example, setViewModel alone leaves 0x8; 0x8 & 0x19 = 0x8, so this
        // block runs, while 0x8 & 0x12 = 0 skips the version block.
        if ((dirtyFlags & 0x19L) != 0) {



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                cacheTxt = viewModel.getCacheTxt();
            }
            // Registering slot 0 on every such pass points the observer at the current field and
            // drops the old one. With a null view model, cacheTxt is null and the slot observes
            // nothing.
            updateRegistration(0, cacheTxt);

            viewModelCacheTxtJavaLangObjectNull = (cacheTxt) != (null);
            if (viewModelCacheTxtJavaLangObjectNull) {




                viewModelCacheTxtGet = cacheTxt.get();
            }
        }
        // Listeners depend on no variable, so they are attached only on a full invalidate. The
        // click wrappers and the text watcher look up mClick and mViewModel when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback117);
            this.mboundView2.setOnClickListener(mCallback118);
            // Only the after-change callback is supplied, so each text edit reaches the inverse
            // listener and is written back to cacheTxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback119);
            this.mboundView5.setOnClickListener(mCallback120);
            this.mboundView7.setOnClickListener(mCallback121);
            this.mboundView8.setOnClickListener(mCallback122);
            this.mboundView9.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or cacheTxt leaves viewModelCacheTxtGet null, and that null is
            // passed to the view as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCacheTxtGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, version);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each wrapper received in the constructor; an id outside 1 to 7 does
        // nothing. Each case calls its handler only when a click object is set.
        switch(sourceId) {
            // Id 1 comes from mboundView1, 2 from mboundView2, 3 from mboundView4, 4 from
            // mboundView5, 5 from mboundView7, 6 from mboundView8 and 7 from mboundView9.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.commonProblem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clearCache();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.enterAboutUs();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.getVersionInfo();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.callUp();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.closeAccount();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.example.personalcenter.ui.SettingFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // This is the only handler that receives the clicked view.
                    click.exitLogin(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheTxt
        flag 1 (0x2L): isTest
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
