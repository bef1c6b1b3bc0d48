/*
 * Binds the friends-share layout. On a full pass it loads three drawables into image views through
 * CustomBindAdapter.imageUrl and attaches click listeners to the back icon and a share text view.
 * Both listeners lead to _internalCallbackOnClick, which uses the source id to call the current
 * ProxyClick's back or share. mDirtyFlags tracks pending work under synchronized(this), and
 * executeBindings acts only on the full-refresh bit; the click handlers are looked up when a tap
 * happens.
 */
package com.example.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.BR;
import com.example.personalcenter.R;
import com.example.personalcenter.generated.callback.OnClickListener;

public class FragmentFriendsShareBindingImpl extends FragmentFriendsShareBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions take slots 6 to 20, after the root and the five bound
        // views in slots 0 to 5, giving the 21 slots passed to mapBindings.
        sViewsWithIds.put(R.id.statusBarView, 6);
        sViewsWithIds.put(R.id.ivTxt3, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.textVIew3, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.icWx, 13);
        sViewsWithIds.put(R.id.tvWx, 14);
        sViewsWithIds.put(R.id.icWx1, 15);
        sViewsWithIds.put(R.id.tvWx1, 16);
        sViewsWithIds.put(R.id.icQQ, 17);
        sViewsWithIds.put(R.id.tvQQ, 18);
        sViewsWithIds.put(R.id.icWb, 19);
        sViewsWithIds.put(R.id.tvWb, 20);
    }
    /**
     * Source id 2 is attached to mboundView5 and leads to share. mCallback83, with id 1, is
     * attached to ivBack and leads to back.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentFriendsShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array from the bound views and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing to handle. The slot indices put the
        // views into the base constructor's parameter order; for example, slot 17 becomes icQQ and
        // slot 19 becomes icWb.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.example.arouter.widget.StatusBarView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            );
        // These four base-class views are the bound ones in this layout; their layout tags are
        // cleared once the references are held.
        this.imageView.setTag(null);
        this.ivBack.setTag(null);
        this.ivTop.setTag(null);
        this.ivTxt2.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 2);
        mCallback83 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable behind it and the only bit executeBindings
                // tests, so setting it makes the next pass do the whole setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setClick((com.example.personalcenter.ui.FriendsShareFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.example.personalcenter.viewmodel.FriendsShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.example.personalcenter.ui.FriendsShareFragment.ProxyClick Click) {
        // Sets bit 0x1 and requests a rebind. The new handler takes effect at the next tap because
        // the callbacks read mClick then; bit 0x1 is not one that executeBindings tests.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.example.personalcenter.viewmodel.FriendsShareViewModel Viewmodel) {
        // Stores the value only: no dirty bit, no notifyPropertyChanged and no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so bits set during the pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.personalcenter.ui.FriendsShareFragment.ProxyClick Click = mClick;
        // Only the full-refresh bit set by invalidateAll leads to work, so the drawables and
        // listeners are applied once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each drawable is resolved with AppCompatResources from the target view's own context
            // and passed to the imageUrl adapter.
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.imageView, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_friends_share_bg));
            this.ivBack.setOnClickListener(mCallback83);
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.ivTop, AppCompatResources.getDrawable(this.ivTop.getContext(), R.drawable.ic_friends_share_txt));
            com.example.arouter.bindadapter.CustomBindAdapter.imageUrl(this.ivTxt2, AppCompatResources.getDrawable(this.ivTxt2.getContext(), R.drawable.ic_friends_share_txt2));
            this.mboundView5.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // Click != null
            boolean ClickJavaLangObjectNull = false;



            // Copies mClick into a local so each branch's null check and call use the same
            // reference.
            com.example.personalcenter.ui.FriendsShareFragment.ProxyClick Click = mClick;
        switch(sourceId) {
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.share();
                }
                break;
            }
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
