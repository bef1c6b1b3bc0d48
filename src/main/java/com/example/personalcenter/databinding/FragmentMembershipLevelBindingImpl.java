/*
 * Binds a MembershipLevelViewModel and a ProxyClick to the membership-level layout, pushing eight
 * observable values into the header views and routing two taps back to the click handler. Each
 * input has one bit in mDirtyFlags. The setters and onFieldChange set bits and request a rebind.
 * executeBindings then copies and clears the bits under the same lock, and rereads and applies
 * only the values whose own bit, the viewModel bit or the full-refresh bit is set. Observables sit
 * in registration slots 0 to 7, which must line up with the cases of onFieldChange and with the
 * bit order, while the click listeners are attached once and look up the current ProxyClick only
 * when a tap arrives.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.example.framework.callback.databind.StringObservableField;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two listener objects built in the constructor can
 * call back into _internalCallbackOnClick with their own source id.
 */
public class FragmentMembershipLevelBindingImpl extends FragmentMembershipLevelBinding implements OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no bound expression to fixed slots 11 to 18 of the bindings array;
     * slots 0 to 10 hold the root and the views the constructor wires to expressions, which is why
     * mapBindings is asked for 19 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the casts in the constructor, for example slot 16 is read
        // back as the MembershipLevelProgress and slots 17 and 18 as the two RecyclerViews.
        sViewsWithIds.put(R.id.llHead, 11);
        sViewsWithIds.put(R.id.ivBg, 12);
        sViewsWithIds.put(R.id.ivQiumi, 13);
        sViewsWithIds.put(R.id.ivLevel, 14);
        sViewsWithIds.put(R.id.ivBg1, 15);
        sViewsWithIds.put(R.id.mpLevel, 16);
        sViewsWithIds.put(R.id.rvLevelExplain, 17);
        sViewsWithIds.put(R.id.rvExp, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view from slot 1; taps on it are routed with source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Text view from slot 10; taps on it are routed with source id 2.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView10;
    /**
     * Text view from slot 8 that shows viewModel.userLevel.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    /**
     * Both listener objects are created once in the constructor and never replaced, so changing
     * the ProxyClick never requires reattaching them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    /**
     * mapBindings walks the inflated root and fills a 19-entry array with the bound views and the
     * id-mapped views of sViewsWithIds, which the private constructor then unpacks by slot.
     */
    public FragmentMembershipLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding may register, matching registration
        // ids 0 to 7 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.example.personalcenter.widget.MembershipLevelProgress) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Once each bound view has been taken from the array its tag is reset to null, so the
        // views carry no leftover tag.
        this.ivExpertFlag.setTag(null);
        this.ivHead.setTag(null);
        this.ivJoinUsFlag.setTag(null);
        this.ivMFlag.setTag(null);
        this.ivMPlusFlag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ruffian.library.widget.RTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCurrentLevel.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for the same root
        // finds this instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback98 = new OnClickListener(this, 2);
        // The numbers given here are the source ids that _internalCallbackOnClick switches on: 1
        // for the listener later attached to slot 1 and 2 for the one attached to slot 10.
        mCallback97 = new OnClickListener(this, 1);
        // Sets only the full-refresh bit and schedules the first executeBindings, which reads
        // every field and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x400 alone is enough, because every mask in
                // executeBindings includes it, so a full refresh rereads all eight fields and
                // reattaches the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click bit 0x100 that executeBindings
            // never applies to a view, until the next executeBindings clears the whole word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than click and viewModel, so a caller that sets variables
        // by id can tell this layout does not declare it; a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.MembershipLevelFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.MembershipLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.MembershipLevelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x100 is outside every mask in executeBindings, so a new handler causes no view
            // update; the listeners read mClick at tap time instead.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.MembershipLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in each per-field mask, so replacing the view model makes
            // executeBindings reread all eight observables from it and move each registration to
            // the new object.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so case N must handle the
        // observable registered in slot N with the same type; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPlusMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHeadImg((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelExpertVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUserLevel((StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentLevelStr((StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelMMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelAgentVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPlusMembershipVisible(androidx.databinding.ObservableInt ViewModelMPlusMembershipVisible, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableInt.set reports) is acted on;
        // any other field id returns false so no rebind is requested for it. The seven handlers
        // below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only bit 0, so the next pass rereads just mPlusMembershipVisible: 0x1
                    // & 0x601 is nonzero while 0x1 & 0x602 is zero.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadImg(StringObservableField ViewModelHeadImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpertVisible(androidx.databinding.ObservableInt ViewModelExpertVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserLevel(StringObservableField ViewModelUserLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLevelStr(StringObservableField ViewModelCurrentLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(StringObservableField ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMembershipVisible(androidx.databinding.ObservableInt ViewModelMMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgentVisible(androidx.databinding.ObservableInt ViewModelAgentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at null or 0, so with no view model the strings applied are null and
        // the visibility ints are 0, which is View.VISIBLE, so every flag image is shown.
        StringObservableField viewModelHeadImg = null;
        int viewModelMPlusMembershipVisibleGet = 0;
        StringObservableField viewModelCurrentLevelStr = null;
        StringObservableField viewModelUserName = null;
        ObservableInt viewModelMPlusMembershipVisible = null;
        java.lang.String viewModelHeadImgGet = null;
        // Read once into a local so every value in this pass comes from the same view model even
        // if setViewModel runs meanwhile.
        com.example.personalcenter.viewmodel.MembershipLevelViewModel viewModel = mViewModel;
        int viewModelExpertVisibleGet = 0;
        int viewModelMMembershipVisibleGet = 0;
        ObservableInt viewModelExpertVisible = null;
        ObservableInt viewModelMMembershipVisible = null;
        java.lang.String viewModelUserLevelGet = null;
        java.lang.String viewModelCurrentLevelStrGet = null;
        ObservableInt viewModelAgentVisible = null;
        java.lang.String viewModelUserNameGet = null;
        int viewModelAgentVisibleGet = 0;
        StringObservableField viewModelUserLevel = null;

        // 0x6ff covers bits 0 to 7, 9 and 10 but not the click bit 8, so a pass triggered only by
        // setClick skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 is bit 0 (this field), bit 9 (viewModel replaced) and bit 10 (full refresh);
            // any of them forces a reread, and each block below uses the same pattern with its own
            // bit.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mPlusMembershipVisible
                        viewModelMPlusMembershipVisible = viewModel.getMPlusMembershipVisible();
                    }
                    // Called even when the observable is null, so with no view model the observer
                    // left in slot 0 is dropped; otherwise slot 0 starts observing the current
                    // ObservableInt and later set calls reach onFieldChange case 0.
                    updateRegistration(0, viewModelMPlusMembershipVisible);


                    // A null observable leaves the value at its default of 0.
                    if (viewModelMPlusMembershipVisible != null) {
                        // read viewModel.mPlusMembershipVisible.get()
                        viewModelMPlusMembershipVisibleGet = viewModelMPlusMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headImg
                        viewModelHeadImg = viewModel.getHeadImg();
                    }
                    // Slot 1 must be the head image field, matching case 1 in onFieldChange and
                    // bit 0x2.
                    updateRegistration(1, viewModelHeadImg);


                    if (viewModelHeadImg != null) {
                        // read viewModel.headImg.get()
                        viewModelHeadImgGet = viewModelHeadImg.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expertVisible
                        viewModelExpertVisible = viewModel.getExpertVisible();
                    }
                    updateRegistration(2, viewModelExpertVisible);


                    if (viewModelExpertVisible != null) {
                        // read viewModel.expertVisible.get()
                        viewModelExpertVisibleGet = viewModelExpertVisible.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userLevel
                        viewModelUserLevel = viewModel.getUserLevel();
                    }
                    updateRegistration(3, viewModelUserLevel);


                    if (viewModelUserLevel != null) {
                        // read viewModel.userLevel.get()
                        viewModelUserLevelGet = viewModelUserLevel.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentLevelStr
                        viewModelCurrentLevelStr = viewModel.getCurrentLevelStr();
                    }
                    updateRegistration(4, viewModelCurrentLevelStr);


                    if (viewModelCurrentLevelStr != null) {
                        // read viewModel.currentLevelStr.get()
                        viewModelCurrentLevelStrGet = viewModelCurrentLevelStr.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(5, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mMembershipVisible
                        viewModelMMembershipVisible = viewModel.getMMembershipVisible();
                    }
                    updateRegistration(6, viewModelMMembershipVisible);


                    if (viewModelMMembershipVisible != null) {
                        // read viewModel.mMembershipVisible.get()
                        viewModelMMembershipVisibleGet = viewModelMMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agentVisible
                        viewModelAgentVisible = viewModel.getAgentVisible();
                    }
                    updateRegistration(7, viewModelAgentVisible);


                    if (viewModelAgentVisible != null) {
                        // read viewModel.agentVisible.get()
                        viewModelAgentVisibleGet = viewModelAgentVisible.get();
                    }
            }
        }
        // Views are updated only after all reads, each under the same mask as its read block, so
        // no value is applied that this pass did not read.
        if ((dirtyFlags & 0x604L) != 0) {

            // The int goes straight to setVisibility, so the view model must hold View.VISIBLE,
            // INVISIBLE or GONE values.
            this.ivExpertFlag.setVisibility(viewModelExpertVisibleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The head image URL, which may be null, is handed to CustomBindAdapter.headImgUrl
            // together with ivHead.
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.ivHead, viewModelHeadImgGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.ivJoinUsFlag.setVisibility(viewModelAgentVisibleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.ivMFlag.setVisibility(viewModelMMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.ivMPlusFlag.setVisibility(viewModelMPlusMembershipVisibleGet);
        }
        // Only a full refresh attaches the listeners; because they are final and read mClick on
        // each tap, the first pass from the constructor is enough.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback97);
            this.mboundView10.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so an unchanged level causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelUserLevelGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentLevel, viewModelCurrentLevelStrGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserNameGet);
        }
    }
    // source 1: back button, source 2: my VIP button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; an id without a case is
        // ignored.
        switch(sourceId) {
            case 1: {
                // mClick is read at tap time, so the most recently set handler is used; if none
                // has been set the tap does nothing.
                com.example.personalcenter.ui.MembershipLevelFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                        click.back();
                }
                break;
            }
            case 2: {
                com.example.personalcenter.ui.MembershipLevelFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                        click.goMyVip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPlusMembershipVisible
        flag 1 (0x2L): viewModel.headImg
        flag 2 (0x4L): viewModel.expertVisible
        flag 3 (0x8L): viewModel.userLevel
        flag 4 (0x10L): viewModel.currentLevelStr
        flag 5 (0x20L): viewModel.userName
        flag 6 (0x40L): viewModel.mMembershipVisible
        flag 7 (0x80L): viewModel.agentVisible
        flag 8 (0x100L): click
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
