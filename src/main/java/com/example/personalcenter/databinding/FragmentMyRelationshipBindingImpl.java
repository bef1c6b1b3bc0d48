/*
 * Binds the my-relationship fragment layout to a MyRelationshipViewModel and a ProxyClick handler.
 * The constructor finds views through sViewsWithIds and mapBindings, creates two click callbacks,
 * then marks everything dirty. The setters set bits in mDirtyFlags and request a rebind, and the
 * field-change handlers set bits and report true. executeBindings later takes a snapshot of those
 * bits, re-reads only the affected view-model fields, re-registers them for change events and
 * pushes their values into the views. Clicks on the back and level icons reach
 * _internalCallbackOnClick, which forwards them to whatever ProxyClick is set at that moment.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

/**
 * Implementing the callback Listener lets the two OnClickListener objects built in the constructor
 * call back into _internalCallbackOnClick with their own source id.
 */
public class FragmentMyRelationshipBindingImpl extends FragmentMyRelationshipBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, each mapped to its slot in the bindings
     * array: slots 11 to 15, after the tagged views in slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 11);
        sViewsWithIds.put(R.id.ivQiumi, 12);
        sViewsWithIds.put(R.id.isReal, 13);
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.vpMain, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Background image view from slot 1; it gets a fixed drawable only on a full refresh.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Level text view from slot 10, filled from viewModel.getUserLevel().
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback126;
    /**
     * mCallback126 uses source id 1 and is attached to ivBack; mCallback127 uses source id 2 and
     * is attached to ivLevel.
     */
    private final android.view.View.OnClickListener mCallback127;

    /**
     * mapBindings walks the inflated tree into a 16-slot array: indexes 0 to 10 come from view
     * tags and indexes 11 to 15 come from sViewsWithIds.
     */
    public FragmentMyRelationshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyRelationshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable slots used by updateRegistration, ids 0 to
        // 6, one for each view-model field handled in onFieldChange. The array indexes must match
        // the layout tags, so reordering these arguments would bind the wrong views.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.example.arouter.widget.StatusBarView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Clearing the tags that mapBindings relied on frees them for normal use; the root instead
        // gets the binding's own tag from setRootTag.
        this.ivBack.setTag(null);
        this.ivExpertFlag.setTag(null);
        this.ivHead.setTag(null);
        this.ivJoinUsFlag.setTag(null);
        this.ivLevel.setTag(null);
        this.ivMFlag.setTag(null);
        this.ivMPlusFlag.setTag(null);
        // The root, the background image and the level text have no field in the base class, so
        // they are taken here from slots 0, 1 and 10.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback127 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        // Starts the first bind. It sets only the full-refresh bit, which replaces the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Bit 0x200 is the full-refresh flag and is missing from the flag mapping below. Every group
     * mask in executeBindings includes it, so this one bit makes all seven fields be re-read and
     * also runs the listener and background setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The rebind is scheduled, not run here; hasPendingBindings stays true until
        // executeBindings clears the flags.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including click's 0x80, which updates no view on its own.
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
     * Only the click and viewModel ids are accepted; any other id returns false, so callers can
     * tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.MyRelationshipFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.MyRelationshipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 7 and requests a rebind, but no view reads mClick in executeBindings. The 0x37f
     * mask leaves out 0x80, so a pass started only by this bit changes nothing on screen. The
     * click handler is read only when a click arrives.
     */
    public void setClick(@Nullable com.example.personalcenter.ui.MyRelationshipFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own BR.click property that it changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Sets flag 8 (0x100), which every field-group mask contains. The next pass therefore re-reads
     * all seven view-model fields and moves their registrations to the new model. The listener and
     * background block, gated on 0x200 alone, is skipped.
     */
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.MyRelationshipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so the case numbers
     * must match those slots: 0 MPlusMembershipVisible, 1 HeadImg, 2 ExpertVisible, 3 UserLevel, 4
     * UserName, 5 MMembershipVisible, 6 AgentVisible. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPlusMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHeadImg((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelExpertVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUserLevel((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelMMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAgentVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, a whole-value change, by setting its own bit. Any other
     * field id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelMPlusMembershipVisible(androidx.databinding.ObservableInt ViewModelMPlusMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadImg(com.example.framework.callback.databind.StringObservableField ViewModelHeadImg, int fieldId) {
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
    private boolean onChangeViewModelUserLevel(com.example.framework.callback.databind.StringObservableField ViewModelUserLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(com.example.framework.callback.databind.StringObservableField ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMembershipVisible(androidx.databinding.ObservableInt ViewModelMMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgentVisible(androidx.databinding.ObservableInt ViewModelAgentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the view-model fields whose own bit, or the 0x100 or 0x200 bit, is set, then
     * applies each value to its view under the same mask. Example: a UserName change leaves
     * dirtyFlags = 0x10; only 0x37f and 0x310 match, so only tvName is updated and the other six
     * fields keep their registrations.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being set marks fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: visibility ints stay 0, which is
        // View.VISIBLE, and strings stay null.
        int viewModelMPlusMembershipVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelMPlusMembershipVisible = null;
        String viewModelHeadImgGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelHeadImg = null;
        com.example.personalcenter.ui.MyRelationshipFragment.ProxyClick click = mClick;
        int viewModelExpertVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelExpertVisible = null;
        String viewModelUserLevelGet = null;
        com.example.personalcenter.viewmodel.MyRelationshipViewModel viewModel = mViewModel;
        com.example.framework.callback.databind.StringObservableField viewModelUserLevel = null;
        int viewModelMMembershipVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelMMembershipVisible = null;
        com.example.framework.callback.databind.StringObservableField viewModelUserName = null;
        String viewModelUserNameGet = null;
        int viewModelAgentVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelAgentVisible = null;

        // 0x37f covers every field bit plus 0x100 and 0x200, so the whole read section is skipped
        // when only click (0x80) is dirty.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MPlusMembershipVisible
                        viewModelMPlusMembershipVisible = viewModel.getMPlusMembershipVisible();
                    }
                    // Registration runs even when the field is null, so the slot follows the
                    // current view model and drops the old observable when the model changes or is
                    // cleared.
                    updateRegistration(0, viewModelMPlusMembershipVisible);


                    if (viewModelMPlusMembershipVisible != null) {
                        // read viewModel.MPlusMembershipVisible.get()
                        viewModelMPlusMembershipVisibleGet = viewModelMPlusMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.HeadImg
                        viewModelHeadImg = viewModel.getHeadImg();
                    }
                    updateRegistration(1, viewModelHeadImg);


                    if (viewModelHeadImg != null) {
                        // read viewModel.HeadImg.get()
                        viewModelHeadImgGet = viewModelHeadImg.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ExpertVisible
                        viewModelExpertVisible = viewModel.getExpertVisible();
                    }
                    updateRegistration(2, viewModelExpertVisible);


                    if (viewModelExpertVisible != null) {
                        // read viewModel.ExpertVisible.get()
                        viewModelExpertVisibleGet = viewModelExpertVisible.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.UserLevel
                        viewModelUserLevel = viewModel.getUserLevel();
                    }
                    updateRegistration(3, viewModelUserLevel);


                    if (viewModelUserLevel != null) {
                        // read viewModel.UserLevel.get()
                        viewModelUserLevelGet = viewModelUserLevel.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.UserName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(4, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.UserName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MMembershipVisible
                        viewModelMMembershipVisible = viewModel.getMMembershipVisible();
                    }
                    updateRegistration(5, viewModelMMembershipVisible);


                    if (viewModelMMembershipVisible != null) {
                        // read viewModel.MMembershipVisible.get()
                        viewModelMMembershipVisibleGet = viewModelMMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AgentVisible
                        viewModelAgentVisible = viewModel.getAgentVisible();
                    }
                    updateRegistration(6, viewModelAgentVisible);


                    if (viewModelAgentVisible != null) {
                        // read viewModel.AgentVisible.get()
                        viewModelAgentVisibleGet = viewModelAgentVisible.get();
                    }
            }
        }
        // On a full refresh only, this attaches the two click listeners and hands the fixed
        // ic_personal_bg drawable to the shared imageUrl adapter; none of it depends on the view
        // model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivBack.setOnClickListener(mCallback126);
            this.ivLevel.setOnClickListener(mCallback127);
            android.widget.ImageView mboundView1JavaLangObjectNull = this.mboundView1;
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(mboundView1JavaLangObjectNull, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1JavaLangObjectNull.getContext(), R.drawable.ic_personal_bg));
        }
        // Each view update uses the same mask as its read above, so a value is written only when
        // it was just read.
        if ((dirtyFlags & 0x304L) != 0) {

            this.ivExpertFlag.setVisibility(viewModelExpertVisibleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The head image string goes to the shared headImgUrl adapter, and it is null when no
            // model is set.
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.ivHead, viewModelHeadImgGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.ivJoinUsFlag.setVisibility(viewModelAgentVisibleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.ivMFlag.setVisibility(viewModelMMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.ivMPlusFlag.setVisibility(viewModelMPlusMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelUserLevelGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.example.personalcenter.ui.MyRelationshipFragment.ProxyClick click = mClick;

        // Source ids match the ones given to mCallback126 (1, back) and mCallback127 (2, level).
        // mClick is copied once into a local, so a concurrent setClick cannot make it null between
        // the check and the call. With no handler set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.back();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.goMembershipLevel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.MPlusMembershipVisible
        flag 1 (0x2L): viewModel.HeadImg
        flag 2 (0x4L): viewModel.ExpertVisible
        flag 3 (0x8L): viewModel.UserLevel
        flag 4 (0x10L): viewModel.UserName
        flag 5 (0x20L): viewModel.MMembershipVisible
        flag 6 (0x40L): viewModel.AgentVisible
        flag 7 (0x80L): click
        flag 8 (0x100L): viewModel
    flag mapping end*/
}
