/*
 * Drives the ball-game page header: it passes the user's face URL, taken from a LiveData on the
 * view model, to CustomBindAdapter.headImgUrl for mUserAvatar, and routes two taps to the
 * ProxyClick handler. Dirty bits mean 0x1 user-info LiveData, 0x2 viewModel, 0x4 click and 0x8
 * raised by invalidateAll. Setters and onFieldChange raise bits, while executeBindings takes and
 * clears them, reloads the image on any nonzero mask and installs the listeners only under 0x8.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

/**
 * Binds fragment_ball_game: variables viewModel, click; clicks on bound views reach the click handler; observed view-model values are re-read when they change.
 */
public class FragmentBallGameBindingImpl extends FragmentBallGameBinding implements com.example.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven slots in all: 0 is the root LinearLayout, 1 the TextView bound for clicks, and 2
        // to 6 the id'd views handed to the superclass.
        sViewsWithIds.put(R.id.linearLayout1, 2);
        sViewsWithIds.put(R.id.mUserAvatar, 3);
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.tlTitle, 5);
        sViewsWithIds.put(R.id.vpMain, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentBallGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBallGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the only observable registration, used for the user-info
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.example.arouter.widget.StatusBarView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new com.example.home.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.home.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0xf sets all four bits, including 0x8, the only bit that leads to the listeners
            // being attached.
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.example.home.viewmodel.BallGameViewModel) variable);
            return true;
        }
        if (BR.click == variableId) {
            setClick((com.example.home.ui.sub_page.ball_game.BallGameFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.example.home.viewmodel.BallGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after a pass clears the flags, setViewModel makes them 0x2, so the next
            // executeBindings reloads the image but leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; its change sets 1L << 0 = 0x1, and returning true asks the
        // base class to rebind.
        if (localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.home.viewmodel.BallGameViewModel viewModel = mViewModel;
        com.example.home.ui.sub_page.ball_game.BallGameFragment.ProxyClick click = mClick;
        if (dirtyFlags == 0) return;
        {
            Object observable = viewModel == null ? null : viewModel.getMUserInfo();
            // Re-registers slot 0 to the current view model's LiveData, or drops it when viewModel
            // is null, so later values of that LiveData come back through onFieldChange.
            updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) observable);
            com.example.framework.bean.UserInfoBean user = viewModel == null ? null : viewModel.getMUserInfo().getValue(); com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.mUserAvatar, user == null ? null : user.getUserFaceUrl());
        }
        // 0x8 is raised only by invalidateAll, so listeners are attached once per full
        // invalidation, not on each rebind.
        if ((dirtyFlags & 0x8L) != 0) this.mUserAvatar.setOnClickListener(mCallback1);
        if ((dirtyFlags & 0x8L) != 0) this.mboundView1.setOnClickListener(mCallback2);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.example.home.viewmodel.BallGameViewModel viewModel = mViewModel;
                com.example.home.ui.sub_page.ball_game.BallGameFragment.ProxyClick click = mClick;
                // mClick is read when the tap happens; a null handler makes the tap do nothing.
                if (click != null) click.goPersonal(callbackArg_0);
                break;
            }
            case 2: {
                com.example.home.viewmodel.BallGameViewModel viewModel = mViewModel;
                com.example.home.ui.sub_page.ball_game.BallGameFragment.ProxyClick click = mClick;
                if (click != null) click.goBallGameFilter();
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0xf.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
