/*
 * Wires the fragment_ball_game_list views to a BallGameListFragment.ProxyClick, so a tap on the
 * MyConstraintLayout in slot 1 calls resetData on the current handler. The constructor fills six
 * slots, passes slots 2 to 5 up, and creates one click callback that calls back into this object.
 * It then invalidates, so the first executeBindings attaches that callback. Later handler changes
 * need no re-attachment, since the callback looks up mClick at click time.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

/**
 * Binds fragment_ball_game_list: variables click; clicks on bound views reach the click handler.
 */
public class FragmentBallGameListBindingImpl extends FragmentBallGameListBinding implements com.example.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are kept for the root FrameLayout and the tagged MyConstraintLayout, which
        // have no id here, so views with ids start at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivReset, 2);
        sViewsWithIds.put(R.id.loadingLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.example.arouter.widget.MyConstraintLayout mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBallGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBallGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find this view while mapping, now that the view sits in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.example.arouter.widget.MyConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be looked up later from that view.
        setRootTag(root);
        mCallback1 = new com.example.home.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is assigned, because the pass it schedules hands mCallback1
        // to setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between a flag change, such as setClick, and the next executeBindings,
            // which sets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            setClick((com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick) variable);
            return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    public void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // Schedules executeBindings. Only the 0x1 bit is set here, so that pass attaches nothing
        // new.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick click = mClick;
        if (dirtyFlags == 0) return;
        if ((dirtyFlags & 0x2L) != 0) this.mboundView1.setOnClickListener(mCallback1);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.example.home.ui.sub_page.ball_game.BallGameListFragment.ProxyClick click = mClick;
                // Reading mClick into a local once keeps the null check and the call on the same
                // reference.
                if (click != null) click.resetData();
                break;
            }
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
