/*
 * Connects the become-fan screen's views to a BecomeFanViewModel and a
 * BecomeFanFragment.ProxyClick handler. The setters and the observable-change hooks each set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the view-model fields whose bits are set, and pushes the values into visibility flags, text
 * and images. Clicks on the back icon, the level icon and the bottom text view go through three
 * numbered listeners into _internalCallbackOnClick, which forwards each click to whatever
 * ProxyClick is set at that moment.
 */
package com.example.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;

public class FragmentBecomeFanBindingImpl extends FragmentBecomeFanBinding implements com.example.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing to resolve through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids but are never touched by executeBindings to fixed slots
        // 12–16 of the bindings array, which the private constructor then casts and hands to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.ivQiumi, 14);
        sViewsWithIds.put(R.id.rvProblem, 15);
        sViewsWithIds.put(R.id.flBottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView11;
    /**
     * Each callback wraps this binding with a source id (1, 2 or 3) that _internalCallbackOnClick
     * switches on to choose the ProxyClick method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentBecomeFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slot indices 0 through 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBecomeFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields watched through updateRegistration ids 0–6, which
        // match the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.example.arouter.widget.StatusBarView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views, so the views' tag slots are
        // free for other use.
        this.ivBack.setTag(null);
        this.ivExpertFlag.setTag(null);
        this.ivHead.setTag(null);
        this.ivJoinUsFlag.setTag(null);
        this.ivLevel.setTag(null);
        this.ivMFlag.setTag(null);
        this.ivMPlusFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ruffian.library.widget.RTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root view so a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback45 = new com.example.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.example.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.example.personalcenter.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; without it the listeners and background image would never be
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: every field mask in executeBindings
                // includes 0x200 (for example 0x301 & 0x200 != 0), so this one bit forces all
                // seven fields to be read plus the one-time listener setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter whose rebind has not run yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than click and viewModel, so callers can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.click == variableId) {
            // The cast throws ClassCastException if a value of the wrong type is passed under
            // BR.click.
            setClick((com.example.personalcenter.ui.BecomeFanFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.BecomeFanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.BecomeFanFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view update tests bit 0x80 (0x37f leaves it out), because the click handlers read
            // mClick only when a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.BecomeFanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask (0x301…0x340), so a new view model makes the
            // next pass re-read all seven fields and move the change listeners to the new
            // observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration in executeBindings, so case
        // n marks flag bit n.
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
    private boolean onChangeViewModelMPlusMembershipVisible(androidx.databinding.ObservableInt ViewModelMPlusMembershipVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag and reports true; any other field id
        // returns false and causes no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelMPlusMembershipVisibleGet = 0;
        androidx.databinding.ObservableInt ViewModelMPlusMembershipVisible = null;
        androidx.databinding.ObservableInt ViewModelExpertVisible = null;
        java.lang.String ViewModelUserLevelGet = null;
        com.example.framework.callback.databind.StringObservableField ViewModelUserName = null;
        int ViewModelMMembershipVisibleGet = 0;
        int ViewModelExpertVisibleGet = 0;
        int ViewModelAgentVisibleGet = 0;
        androidx.databinding.ObservableInt ViewModelMMembershipVisible = null;
        com.example.personalcenter.ui.BecomeFanFragment.ProxyClick Click = mClick;
        java.lang.String ViewModelUserNameGet = null;
        java.lang.String ViewModelHeadImgGet = null;
        androidx.databinding.ObservableInt ViewModelAgentVisible = null;
        com.example.personalcenter.viewmodel.BecomeFanViewModel ViewModel = mViewModel;
        com.example.framework.callback.databind.StringObservableField ViewModelUserLevel = null;
        com.example.framework.callback.databind.StringObservableField ViewModelHeadImg = null;

        // 0x37f covers bits 0–6, 0x100 and 0x200, which is every bit except click.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 is the full refresh (0x200), the view-model swap (0x100) and this field (0x1).
            // If only userLevel changed (0x8), then 0x301 & 0x8 == 0 and this block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.mPlusMembershipVisible
                        ViewModelMPlusMembershipVisible = ViewModel.getMPlusMembershipVisible();
                    }
                // Points listener slot 0 at the current observable, or drops it when the view
                // model or field is null, so later changes reach onFieldChange case 0.
                updateRegistration(0, ViewModelMPlusMembershipVisible);


                // With a null view model or field the value stays 0, which setVisibility treats as
                // View.VISIBLE.
                if (ViewModelMPlusMembershipVisible != null) {
                    // read ViewModel.mPlusMembershipVisible.get()
                    ViewModelMPlusMembershipVisibleGet = ViewModelMPlusMembershipVisible.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.headImg
                        ViewModelHeadImg = ViewModel.getHeadImg();
                    }
                updateRegistration(1, ViewModelHeadImg);


                // A null view model leaves the URL null, and that null is still passed to
                // headImgUrl below.
                if (ViewModelHeadImg != null) {
                    // read ViewModel.headImg.get()
                    ViewModelHeadImgGet = ViewModelHeadImg.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.expertVisible
                        ViewModelExpertVisible = ViewModel.getExpertVisible();
                    }
                updateRegistration(2, ViewModelExpertVisible);


                if (ViewModelExpertVisible != null) {
                    // read ViewModel.expertVisible.get()
                    ViewModelExpertVisibleGet = ViewModelExpertVisible.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.userLevel
                        ViewModelUserLevel = ViewModel.getUserLevel();
                    }
                updateRegistration(3, ViewModelUserLevel);


                if (ViewModelUserLevel != null) {
                    // read ViewModel.userLevel.get()
                    ViewModelUserLevelGet = ViewModelUserLevel.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.userName
                        ViewModelUserName = ViewModel.getUserName();
                    }
                // The same registration happens in the userName block, so a name change sets bit
                // 0x10 and the next pass re-runs only this read and the setText on tvName.
                updateRegistration(4, ViewModelUserName);


                if (ViewModelUserName != null) {
                    // read ViewModel.userName.get()
                    ViewModelUserNameGet = ViewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.mMembershipVisible
                        ViewModelMMembershipVisible = ViewModel.getMMembershipVisible();
                    }
                updateRegistration(5, ViewModelMMembershipVisible);


                if (ViewModelMMembershipVisible != null) {
                    // read ViewModel.mMembershipVisible.get()
                    ViewModelMMembershipVisibleGet = ViewModelMMembershipVisible.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.agentVisible
                        ViewModelAgentVisible = ViewModel.getAgentVisible();
                    }
                updateRegistration(6, ViewModelAgentVisible);


                if (ViewModelAgentVisible != null) {
                    // read ViewModel.agentVisible.get()
                    ViewModelAgentVisibleGet = ViewModelAgentVisible.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only when 0x200 is set (from invalidateAll): listeners and the fixed background
            // drawable are applied once rather than on every field change.
            this.ivBack.setOnClickListener(mCallback44);
            this.ivLevel.setOnClickListener(mCallback45);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_personal_bg1));
            this.mboundView11.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The raw int goes straight to setVisibility, so the view model must hold
            // View.VISIBLE, INVISIBLE or GONE values.
            this.ivExpertFlag.setVisibility(ViewModelExpertVisibleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.ivHead, ViewModelHeadImgGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.ivJoinUsFlag.setVisibility(ViewModelAgentVisibleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.ivMFlag.setVisibility(ViewModelMMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.ivMPlusFlag.setVisibility(ViewModelMPlusMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // mboundView10 shows the user level text; a null level reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ViewModelUserLevelGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ViewModelUserNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean Clickjava_lang_Object_null = false;
        // Click
        com.example.personalcenter.ui.BecomeFanFragment.ProxyClick Click = mClick;



        // Click was read from mClick once above, so the null check and the call use the same
        // reference; a null handler makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // Click != null
                Clickjava_lang_Object_null = (Click) != (null);
                // Click != null
                if (Clickjava_lang_Object_null) {



                    Click.goMembershipLevel();
                }
                break;
            }
            case 3: {
                // Click != null
                Clickjava_lang_Object_null = (Click) != (null);
                // Click != null
                if (Clickjava_lang_Object_null) {



                    Click.goSecond();
                }
                break;
            }
            case 1: {
                // Click != null
                Clickjava_lang_Object_null = (Click) != (null);
                // Click != null
                if (Clickjava_lang_Object_null) {



                    Click.back();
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
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel.mMembershipVisible
        flag 6 (0x40L): viewModel.agentVisible
        flag 7 (0x80L): click
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
