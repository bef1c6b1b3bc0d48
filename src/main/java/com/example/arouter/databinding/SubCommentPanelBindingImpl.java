/*
 * Binds the sub_comment_panel layout: it wires the views into the fields of SubCommentPanelBinding
 * and writes data from SubCommentPanelViewModel into five text views and one avatar. mapBindings
 * walks the view tree once and fills a 14-slot array. Slots 0 to 7 are views carrying binding
 * expressions, and slots 8 to 13 come from the id table built in the static block. State is shared
 * through mDirtyFlags: setMViewModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings runs
 * on the rebind that requestRebind schedules, clears the bits under the object lock, then walks
 * the view-model chain and updates the views.
 */
package com.example.arouter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.BR;
import com.example.arouter.R;

public class SubCommentPanelBindingImpl extends SubCommentPanelBinding {

    /**
     * Null because the layout has no <include> tags whose bindings need separate slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get the slot numbers after the expression-bound
        // ones; adding a view here means widening the slot count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ex_header, 8);
        sViewsWithIds.put(R.id.magical, 9);
        sViewsWithIds.put(R.id.mClose, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.doLike, 12);
        sViewsWithIds.put(R.id.listContent, 13);
    }
    /**
     * Root LinearLayout, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner LinearLayout in slot 1; it carries a binding tag but no exposed field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SubCommentPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, indices 0 through 13, covering both tagged and id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SubCommentPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observable objects are watched; this matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.example.framework.widget.JsSmartRefreshLayout) bindings[11]
            );
        // Clears the tags mapBindings used to find each expression-bound view, leaving the tag
        // free for other code.
        this.authorName.setTag(null);
        this.avatars.setTag(null);
        this.commentTotal.setTag(null);
        this.content.setTag(null);
        this.data.setTag(null);
        this.doLikeCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding so later bind or lookup calls on the same view
        // return this instance.
        setRootTag(root);
        // Schedules the first full binding pass; until it runs the views show layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; either bit falls inside the 0x3 mask, so this forces
                // every view to be rewritten.
                mDirtyFlags = 0x2L;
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
        if (BR.mViewModel == variableId) {
            setMViewModel((com.example.arouter.video_detail.sub_page.video_comment.sub_comment.SubCommentPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable com.example.arouter.video_detail.sub_page.video_comment.sub_comment.SubCommentPanelViewModel MViewModel) {
        // Stored before the flag is set, so a rebind triggered by the flag always sees the new
        // value.
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that the view-model variable changed.
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setMViewModel arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mViewModelDataInfoOnCommentTotal = null;
        com.example.arouter.video_detail.sub_page.video_comment.model.VideoCommentModel mViewModelDataInfo = null;
        java.lang.String mViewModelDataInfoUserInfoLikeCount = null;
        com.example.arouter.video_detail.sub_page.video_comment.sub_comment.SubCommentPanelViewModel mViewModel = mMViewModel;
        java.lang.String mViewModelDataInfoUserInfoUserName = null;
        String mViewModelDataInfoUserInfoLikeCountJavaLangStringMViewModelDataInfoUserInfoLikeCount = null;
        java.lang.String mViewModelDataInfoOnCreateTimeF = null;
        java.lang.String mViewModelDataInfoContent = null;
        com.example.arouter.globle_data.UserInfoModel mViewModelDataInfoUserInfo = null;
        java.lang.String mViewModelDataInfoUserInfoUserFaceUrl = null;

        // Both flags share the 0x3 mask, so any change re-reads the whole chain and rewrites all
        // six views.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is null-guarded; a null link leaves every value after it null, so a
                // null view model clears the texts.
                if (mViewModel != null) {
                    // read mViewModel.dataInfo
                    mViewModelDataInfo = mViewModel.getDataInfo();
                }


                if (mViewModelDataInfo != null) {
                    // read mViewModel.dataInfo.onCommentTotal
                    mViewModelDataInfoOnCommentTotal = mViewModelDataInfo.onCommentTotal();
                    // read mViewModel.dataInfo.onCreateTimeF
                    mViewModelDataInfoOnCreateTimeF = mViewModelDataInfo.onCreateTimeF();
                    // read mViewModel.dataInfo.content
                    mViewModelDataInfoContent = mViewModelDataInfo.getContent();
                    // read mViewModel.dataInfo.userInfo
                    mViewModelDataInfoUserInfo = mViewModelDataInfo.getUserInfo();
                }


                if (mViewModelDataInfoUserInfo != null) {
                    // read mViewModel.dataInfo.userInfo.userName
                    mViewModelDataInfoUserInfoUserName = mViewModelDataInfoUserInfo.getUserName();
                    // read mViewModel.dataInfo.userInfo.userFaceUrl
                    mViewModelDataInfoUserInfoUserFaceUrl = mViewModelDataInfoUserInfo.getUserFaceUrl();
                    // read mViewModel.dataInfo.userInfo.likeCount
                    mViewModelDataInfoUserInfoLikeCount = mViewModelDataInfoUserInfo.getLikeCount();
                }
                // read String.valueOf(mViewModel.dataInfo.userInfo.likeCount)
                mViewModelDataInfoUserInfoLikeCountJavaLangStringMViewModelDataInfoUserInfoLikeCount = java.lang.String.valueOf(mViewModelDataInfoUserInfoLikeCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, mViewModelDataInfoUserInfoUserName);
            // Avatar URL goes to the app's own headImgUrl adapter, which performs the image
            // loading.
            com.example.arouter.bindadapter.CustomBindAdapter.headImgUrl(this.avatars, mViewModelDataInfoUserInfoUserFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTotal, mViewModelDataInfoOnCommentTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, mViewModelDataInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.data, mViewModelDataInfoOnCreateTimeF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doLikeCount, mViewModelDataInfoUserInfoLikeCountJavaLangStringMViewModelDataInfoUserInfoLikeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
