/*
 * Implements the world search binding. A dirty bit mask, mDirtyFlags, records which inputs
 * changed, and executeBindings applies only the matching groups of view updates. Setters set one
 * bit each and request a rebind. The keyword LiveData of the view model reports changes through
 * onFieldChange as bit 0, and invalidateAll sets bit 4 to force everything. The keyword drives the
 * search text and the visibility of mDeleter and onSearch, one click listener is shared by three
 * views, and edits in mSearchText go through mCallback9 to the current OnTextListener.
 */
package com.example.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.home.BR;
import com.example.home.R;

/**
 * As an AfterTextChanged.Listener, this instance receives edits forwarded by mCallback9 together
 * with that callback's source id.
 */
public class BallWorldWSearchFragmentBindingImpl extends BallWorldWSearchFragmentBinding implements com.example.home.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views without bound expressions to slots 5 to 7; slots 0 to 4 come from
     * binding tags, giving the 8-slot array that the constructor indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAccount, 5);
        sViewsWithIds.put(R.id.history, 6);
        sViewsWithIds.put(R.id.mSearchContent, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once and installed as the after-text watcher. It holds no listener itself, so a later
     * setOnTextChanged takes effect without reinstalling it.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback9;

    /**
     * mapBindings fills 8 slots from root; the private constructor casts each slot, so slot 1
     * becomes mPagePop, 2 mSearchText, 3 mDeleter and 4 onSearch.
     */
    public BallWorldWSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up reserves one observable slot, slot 0, for the keyword LiveData.
     */
    private BallWorldWSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.widget.HistorySearch) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.ruffian.library.widget.REditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, now that the fields hold
        // them.
        this.mDeleter.setTag(null);
        this.mPagePop.setTag(null);
        this.mSearchText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onSearch.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback9 = new com.example.home.generated.callback.AfterTextChanged(this, 1);
        // Runs after all fields are assigned. It sets bit 4, so the first pass binds the text, the
        // visibility, the three click listeners and the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing the mask. Bit 0x10 is enough because the masks
                // 0x19, 0x12 and 0x10 in executeBindings all contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, reading the mask under the lock that the
     * setters also take.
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
     * Routes a BR variable id to the typed setter. A wrongly typed value throws ClassCastException
     * at the cast, and an unknown id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onTextChanged == variableId) {
            setOnTextChanged((com.example.framework.utils.OnTextListener) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in the 0x12 mask, so the next pass gives this same listener to mDeleter, mPagePop
     * and onSearch; null is passed on to all three.
     */
    @Override
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified first, then executeBindings is scheduled instead of running
        // immediately.
        notifyPropertyChanged(BR.onViewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings, since the listener is read directly by
     * _internalCallbackAfterTextChanged whenever an edit arrives.
     */
    @Override
    public void setOnTextChanged(@Nullable com.example.framework.utils.OnTextListener OnTextChanged) {
        this.mOnTextChanged = OnTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTextChanged);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in the 0x19 mask. The next pass fetches getKeyWordData from the new view
     * model, moves the LiveData registration and refreshes the keyword-driven views.
     */
    @Override
    public void setMViewModel(@Nullable com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchViewModel mViewModel) {
        this.mMViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0 is observed; it holds a LiveData of the same SearchKeyWord type that the
     * news search screen uses. Other ids return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelGetKeyWordData((androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelGetKeyWordData(androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord> MViewModelGetKeyWordData, int fieldId) {
        // LiveData value updates arrive as BR._all and set bit 0. Returning true makes the base
        // class request a rebind.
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
        // Copying and zeroing the mask under the lock means a setter that runs mid-pass sets a new
        // bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onViewClick = mOnViewClick;
        com.example.framework.utils.OnTextListener onTextChanged = mOnTextChanged;
        com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.BallWorldWSearchViewModel mViewModel = mMViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmpty = false;
        androidx.lifecycle.MutableLiveData<com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord> mViewModelGetKeyWordData = null;
        com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordMViewModelGetKeyWordDataValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWord = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmptyMViewModelGetKeyWordDataValueMViewModelGetKeyWordDataValueCurrentKeyWordIsEmpty = false;

        // 0x19 combines bit 0 (LiveData value), bit 3 (view model) and bit 4 (full invalidate),
        // the only cases that need the keyword read again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.getKeyWordData()
                    mViewModelGetKeyWordData = mViewModel.getKeyWordData();
                }
                // Registers slot 0 again each time. A different LiveData replaces the old
                // observer, and null drops it. Values arrive only while a lifecycle owner is set
                // on this binding.
                updateLiveDataRegistration(0, mViewModelGetKeyWordData);


                // Every link in the chain is null-checked, so a missing view model, value or
                // keyword yields a null keyword rather than an exception.
                if (mViewModelGetKeyWordData != null) {
                    // read mViewModel.getKeyWordData().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordMViewModelGetKeyWordDataValue = mViewModelGetKeyWordData.getValue();
                }


                if (androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordMViewModelGetKeyWordDataValue != null) {
                    // read mViewModel.getKeyWordData().getValue().getCurrentKeyWord()
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWord = androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordMViewModelGetKeyWordDataValue.getCurrentKeyWord();
                }


                if (androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWord != null) {
                    // read mViewModel.getKeyWordData().getValue().getCurrentKeyWord().isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmptyMViewModelGetKeyWordDataValueMViewModelGetKeyWordDataValueCurrentKeyWordIsEmpty = androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWord.isEmpty();
                }
            // The flag is true for a null or non-empty keyword and false only for an empty one.
            // For example, null gives !false = true, an empty keyword gives !true = false, and
            // "ab" gives !false = true.
            androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmpty = !((androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWord == null) ? false : androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmptyMViewModelGetKeyWordDataValueMViewModelGetKeyWordDataValueCurrentKeyWordIsEmpty);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            this.mDeleter.setOnClickListener(onViewClick);
            this.mPagePop.setOnClickListener(onViewClick);
            this.onSearch.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same flag feeds CustomBindAdapter.setViewVisible for both mDeleter and onSearch.
            // mSearchText receives the keyword itself, which may be null.
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.mDeleter, androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSearchText, androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWord);
            com.example.arouter.bindadapter.CustomBindAdapter.setViewVisible(this.onSearch, androidxDatabindingViewDataBindingSafeUnboxMViewModelGetKeyWordDataCurrentKeyWordIsEmpty);
        }
        // The watcher is installed only on a full invalidate; mCallback9 never changes, so later
        // passes leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mSearchText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback9
                    , (androidx.databinding.InverseBindingListener)null
            );
        }
    }
    //callback impl
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // onTextChanged
        com.example.framework.utils.OnTextListener onTextChanged = mOnTextChanged;
        // onTextChanged != null
        boolean onTextChangedJavaLangObjectNull = false;



        // Reading the listener into a local guards against it being cleared between the check and
        // the call. With no listener set, the edit is ignored.
        onTextChangedJavaLangObjectNull = (onTextChanged) != (null);
        if (onTextChangedJavaLangObjectNull) {




            // Passes the fixed id R.id.mSearchText so the listener knows which field changed;
            // sourceId is not consulted.
            onTextChanged.afterTextChanged(callbackArg_0, R.id.mSearchText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.getKeyWordData()
        flag 1 (0x2L): onViewClick
        flag 2 (0x4L): onTextChanged
        flag 3 (0x8L): mViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
