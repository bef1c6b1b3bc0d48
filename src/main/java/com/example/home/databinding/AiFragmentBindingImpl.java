/*
 * Binds the ai_fragment views to a click listener and an AIFragmentViewModel, putting the listener
 * on the avatar and loading the avatar image from the view model's user info. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later swaps the
 * flags out under the lock and updates only the views whose bits are set. Bit 0x1 tracks the
 * user-info LiveData, 0x2 the listener, 0x4 the view model and 0x8 a full refresh.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;

public class AiFragmentBindingImpl extends AiFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the status bar goes to 2 and the panel to
        // 3, while slot 0 is the root and slot 1 the avatar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mFakStatusBar, 2);
        sViewsWithIds.put(R.id.mPanel, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AiFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills a four-slot array, one slot per view the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AiFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the user-info LiveData registered as local field 0.
        super(bindingComponent, root, 1
            , (com.example.framework.widget.FakStatusBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings sets both the listener and
        // the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 alone matches both masks used in
                // executeBindings, 0xd and 0xa.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onViewModel == variableId) {
            setOnViewModel((com.example.home.ui.sub_page.ai.AIFragmentViewModel) variable);
        }
        else {
            // Returns false for ids other than onViewClick and onViewModel, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass reapplies the listener without re-reading the
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    public void setOnViewModel(@Nullable com.example.home.ui.sub_page.ai.AIFragmentViewModel OnViewModel) {
        this.mOnViewModel = OnViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so replacing the view model re-reads getUserInfo and
            // moves the LiveData registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, and other slots are
                // ignored.
                return onChangeOnViewModelGetUserInfo((androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnViewModelGetUserInfo(androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> OnViewModelGetUserInfo, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true makes the base
        // class schedule a rebind.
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
        // Copying and clearing under the lock keeps any bits that another call sets during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onViewModelGetUserInfoUserFaceUrlPath = null;
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.home.ui.sub_page.ai.AIFragmentViewModel onViewModel = mOnViewModel;
        androidx.lifecycle.MutableLiveData<com.example.framework.bean.UserInfoBean> onViewModelGetUserInfo = null;
        com.example.framework.bean.UserInfoBean onViewModelGetUserInfoGetValue = null;

        // The mask 0xd is 0x1 | 0x4 | 0x8, meaning a user-info change, a view model change or a
        // full refresh.
        if ((dirtyFlags & 0xdL) != 0) {



                if (onViewModel != null) {
                    // read onViewModel.getUserInfo()
                    onViewModelGetUserInfo = onViewModel.getUserInfo();
                }
                // Runs even with null, so a LiveData from an earlier view model is no longer
                // observed.
                updateLiveDataRegistration(0, onViewModelGetUserInfo);


                if (onViewModelGetUserInfo != null) {
                    // read onViewModel.getUserInfo().getValue()
                    onViewModelGetUserInfoGetValue = onViewModelGetUserInfo.getValue();
                }


                // A null anywhere along view model, LiveData and value leaves the path null, and
                // headImgUrl still receives it.
                if (onViewModelGetUserInfoGetValue != null) {
                    // read onViewModel.getUserInfo().getValue().userFaceUrlPath()
                    onViewModelGetUserInfoUserFaceUrlPath = onViewModelGetUserInfoGetValue.userFaceUrlPath();
                }
        }
        // The mask 0xa is 0x2 | 0x8. For example, after only setOnViewClick the flags are 0x2, so
        // this branch runs and the image branch is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mUserAvatar.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mUserAvatar, onViewModelGetUserInfoUserFaceUrlPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onViewModel.getUserInfo()
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): onViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
