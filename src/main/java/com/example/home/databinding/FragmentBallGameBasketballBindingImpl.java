/*
 * Wires a click handler into the basketball game layout. One shared OnClickListener is set on the
 * inner constraint layout, and each click forwards to the current handler's resetData. Nothing is
 * observed, so the only state is the handler in mClick and the bits in mDirtyFlags. The listener
 * looks up mClick at click time, so changing the handler needs no view update; only
 * invalidateAll's bit makes executeBindings attach the listener.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home.BR;
import com.example.home.R;

public class FragmentBallGameBasketballBindingImpl extends FragmentBallGameBasketballBinding implements com.example.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 hold the views with ids. Slot 0, the root FrameLayout, and slot 1, the
        // constraint layout, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.loadingLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.ivReset, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.example.arouter.widget.MyConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBallGameBasketballBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBallGameBasketballBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.example.arouter.widget.MyConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so this is what attaches the
                // listener on the first pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.example.home.ui.sub_page.ball_game.BallGameBasketballFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.example.home.ui.sub_page.ball_game.BallGameBasketballFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0 alone makes executeBindings change nothing visible; the new handler is picked
            // up on the next click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.home.ui.sub_page.ball_game.BallGameBasketballFragment.ProxyClick click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The same listener object is set each time. With flags 0x1 only, as after a setClick
            // call, this line is skipped.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.example.home.ui.sub_page.ball_game.BallGameBasketballFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // sourceId is not read. A click before setClick, or after setClick(null), is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.resetData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
    flag mapping end*/
}
