/*
 * Keeps the views of a fans screen in step with a FansNoHistoryViewModel and routes taps on the
 * back icon to a FansNoHistoryFragment.ProxyClick. Setters, and observers on the view model's
 * eleven observable fields, set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the lock. It re-reads and re-registers only the fields whose
 * bit, the view-model bit or the initial bit is set, and writes only the matching views. A tap on
 * ivBack goes through mCallback69 to _internalCallbackOnClick, which reads the current click
 * object at that moment.
 */
package com.example.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.bindadapter.CustomBindAdapter;
import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.generated.callback.OnClickListener;

public class FragmentFansNoHistoryBindingImpl extends FragmentFansNoHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 13 to 18 in the bindings
        // array, after the tagged views in slots 0 to 12, so mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 13);
        sViewsWithIds.put(R.id.ivQiumi, 14);
        sViewsWithIds.put(R.id.ivLevel, 15);
        sViewsWithIds.put(R.id.linearLayout1, 16);
        sViewsWithIds.put(R.id.swipeLayout, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback69;

    public FragmentFansNoHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 covers slots 0 to 18: the 13 tagged views plus the 6 views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFansNoHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable field slots this binding can watch, matching cases 0
        // to 10 in onFieldChange; the view arguments must follow the superclass constructor's
        // order.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.example.arouter.widget.StatusBarView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.ivBack.setTag(null);
        this.ivExpertFlag.setTag(null);
        this.ivHead.setTag(null);
        this.ivJoinUsFlag.setTag(null);
        this.ivMFlag.setTag(null);
        this.ivMPlusFlag.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        // Marks the initial bit so the first executeBindings reads every field and also attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every field mask and the listener
                // check include 0x2000, so this one bit forces a full pass.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones that only executeBindings clears, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller that the variable id does not belong to this layout; the
        // value is then ignored.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.personalcenter.ui.FansNoHistoryFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.example.personalcenter.viewmodel.FansNoHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.personalcenter.ui.FansNoHistoryFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch in executeBindings tests 0x800 alone, so a new click object takes effect
            // through mClick being read at tap time, not through a view update.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.example.personalcenter.viewmodel.FansNoHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 appears in every field mask, so a new view model makes all eleven fields be
            // read again and their observers moved to the new instances.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true result
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHitRate((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelMPlusMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHeadImg((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelExpertVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelUserLevel((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelReleasePreNum((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelUserName((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelMMembershipVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelHitNum((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelEvenRed((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelAgentVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHitRate(com.example.framework.callback.databind.StringObservableField ViewModelHitRate, int fieldId) {
        // Only a whole-value change (BR._all) marks hitRate dirty; other property ids are ignored
        // and return false. The ten handlers below follow the same pattern, each with its own bit
        // from the flag mapping.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlusMembershipVisible(androidx.databinding.ObservableInt ViewModelMPlusMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadImg(com.example.framework.callback.databind.StringObservableField ViewModelHeadImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpertVisible(androidx.databinding.ObservableInt ViewModelExpertVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserLevel(com.example.framework.callback.databind.StringObservableField ViewModelUserLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReleasePreNum(com.example.framework.callback.databind.StringObservableField ViewModelReleasePreNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(com.example.framework.callback.databind.StringObservableField ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMembershipVisible(androidx.databinding.ObservableInt ViewModelMMembershipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHitNum(com.example.framework.callback.databind.StringObservableField ViewModelHitNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvenRed(com.example.framework.callback.databind.StringObservableField ViewModelEvenRed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgentVisible(androidx.databinding.ObservableInt ViewModelAgentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        int viewModelAgentVisibleGet = 0;
        com.example.personalcenter.ui.FansNoHistoryFragment.ProxyClick Click = mClick;
        int viewModelExpertVisibleGet = 0;
        com.example.personalcenter.viewmodel.FansNoHistoryViewModel ViewModel = mViewModel;
        java.lang.String viewModelUserLevelGet = null;
        java.lang.String viewModelReleasePreNumGet = null;
        java.lang.String viewModelHeadImgGet = null;
        int viewModelMMembershipVisibleGet = 0;
        int viewModelMPlusMembershipVisibleGet = 0;
        com.example.framework.callback.databind.StringObservableField viewModelUserName = null;
        java.lang.String viewModelHitRateGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelUserLevel = null;
        java.lang.String viewModelHitNumGet = null;
        androidx.databinding.ObservableInt viewModelAgentVisible = null;
        androidx.databinding.ObservableInt viewModelExpertVisible = null;
        com.example.framework.callback.databind.StringObservableField viewModelEvenRed = null;
        androidx.databinding.ObservableInt viewModelMMembershipVisible = null;
        java.lang.String viewModelEvenRedGet = null;
        com.example.framework.callback.databind.StringObservableField viewModelHeadImg = null;
        androidx.databinding.ObservableInt viewModelMPlusMembershipVisible = null;
        com.example.framework.callback.databind.StringObservableField viewModelHitNum = null;
        com.example.framework.callback.databind.StringObservableField viewModelHitRate = null;
        com.example.framework.callback.databind.StringObservableField viewModelReleasePreNum = null;

        // 0x37ff is every field bit plus the click, view-model and initial bits; if only hitNum
        // changed, dirtyFlags is 0x100, only the 0x3100 block runs, and only mboundView10 gets new
        // text.
        if ((dirtyFlags & 0x37ffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.hitRate
                        viewModelHitRate = ViewModel.getHitRate();
                    }
                    // Moves the slot-0 observer to the current field, or drops it when the view
                    // model or field is null; the read value then stays null.
                    updateRegistration(0, viewModelHitRate);


                    if (viewModelHitRate != null) {
                        // read ViewModel.hitRate.get()
                        viewModelHitRateGet = viewModelHitRate.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.mPlusMembershipVisible
                        viewModelMPlusMembershipVisible = ViewModel.getMPlusMembershipVisible();
                    }
                    // With no view model the visibility stays 0, which is View.VISIBLE, so this
                    // flag and the other three shown flags stay visible.
                    updateRegistration(1, viewModelMPlusMembershipVisible);


                    if (viewModelMPlusMembershipVisible != null) {
                        // read ViewModel.mPlusMembershipVisible.get()
                        viewModelMPlusMembershipVisibleGet = viewModelMPlusMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.headImg
                        viewModelHeadImg = ViewModel.getHeadImg();
                    }
                    updateRegistration(2, viewModelHeadImg);


                    if (viewModelHeadImg != null) {
                        // read ViewModel.headImg.get()
                        viewModelHeadImgGet = viewModelHeadImg.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.expertVisible
                        viewModelExpertVisible = ViewModel.getExpertVisible();
                    }
                    updateRegistration(3, viewModelExpertVisible);


                    if (viewModelExpertVisible != null) {
                        // read ViewModel.expertVisible.get()
                        viewModelExpertVisibleGet = viewModelExpertVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.userLevel
                        viewModelUserLevel = ViewModel.getUserLevel();
                    }
                    updateRegistration(4, viewModelUserLevel);


                    if (viewModelUserLevel != null) {
                        // read ViewModel.userLevel.get()
                        viewModelUserLevelGet = viewModelUserLevel.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.releasePreNum
                        viewModelReleasePreNum = ViewModel.getReleasePreNum();
                    }
                    updateRegistration(5, viewModelReleasePreNum);


                    if (viewModelReleasePreNum != null) {
                        // read ViewModel.releasePreNum.get()
                        viewModelReleasePreNumGet = viewModelReleasePreNum.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.userName
                        viewModelUserName = ViewModel.getUserName();
                    }
                    updateRegistration(6, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read ViewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.mMembershipVisible
                        viewModelMMembershipVisible = ViewModel.getMMembershipVisible();
                    }
                    updateRegistration(7, viewModelMMembershipVisible);


                    if (viewModelMMembershipVisible != null) {
                        // read ViewModel.mMembershipVisible.get()
                        viewModelMMembershipVisibleGet = viewModelMMembershipVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.hitNum
                        viewModelHitNum = ViewModel.getHitNum();
                    }
                    updateRegistration(8, viewModelHitNum);


                    if (viewModelHitNum != null) {
                        // read ViewModel.hitNum.get()
                        viewModelHitNumGet = viewModelHitNum.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.evenRed
                        viewModelEvenRed = ViewModel.getEvenRed();
                    }
                    updateRegistration(9, viewModelEvenRed);


                    if (viewModelEvenRed != null) {
                        // read ViewModel.evenRed.get()
                        viewModelEvenRedGet = viewModelEvenRed.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.agentVisible
                        viewModelAgentVisible = ViewModel.getAgentVisible();
                    }
                    updateRegistration(10, viewModelAgentVisible);


                    if (viewModelAgentVisible != null) {
                        // read ViewModel.agentVisible.get()
                        viewModelAgentVisibleGet = viewModelAgentVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

            // The listener is attached only on passes with the initial bit, that is after the
            // constructor or invalidateAll, because the listener object never changes.
            this.ivBack.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the field must hold one
            // of the View visibility constants.
            this.ivExpertFlag.setVisibility(viewModelExpertVisibleGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The head image URL string, possibly null, is handed to CustomBindAdapter.headImgUrl
            // to load into ivHead.
            CustomBindAdapter.headImgUrl(this.ivHead, viewModelHeadImgGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.ivJoinUsFlag.setVisibility(viewModelAgentVisibleGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.ivMFlag.setVisibility(viewModelMMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.ivMPlusFlag.setVisibility(viewModelMPlusMembershipVisibleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // A null text from a missing view model or field is passed through to the adapter
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelHitNumGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelHitRateGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelEvenRedGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelUserLevelGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelReleasePreNumGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click
        com.example.personalcenter.ui.FansNoHistoryFragment.ProxyClick Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        // Copying mClick into a local first means a concurrent setClick(null) cannot clear it
        // between the null check and the call; with no click object a tap does nothing. sourceId
        // is not checked because ivBack has the only callback.
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {




            Click.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hitRate
        flag 1 (0x2L): viewModel.mPlusMembershipVisible
        flag 2 (0x4L): viewModel.headImg
        flag 3 (0x8L): viewModel.expertVisible
        flag 4 (0x10L): viewModel.userLevel
        flag 5 (0x20L): viewModel.releasePreNum
        flag 6 (0x40L): viewModel.userName
        flag 7 (0x80L): viewModel.mMembershipVisible
        flag 8 (0x100L): viewModel.hitNum
        flag 9 (0x200L): viewModel.evenRed
        flag 10 (0x400L): viewModel.agentVisible
        flag 11 (0x800L): click
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
