/*
 * Keeps a basketball match screen in step with an OutsBasketballViewModel: it looks up the
 * layout's views once, watches eighteen view-model properties (string score and percentage fields,
 * plus Boolean LiveData section flags), and records pending changes in a 20-bit dirty mask.
 * setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears that mask under the object lock, re-reads just the
 * properties whose bits are set, re-registers listeners on them, and then writes text or
 * visibility to the matching views. Bits 0 to 17 each stand for one property, bit 18 for the view
 * model itself and bit 19 for a full refresh, so a property is reread when its own bit, bit 18 or
 * bit 19 is set.
 */
package com.example.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.bindadapter.CustomBindAdapter;
import com.example.home.BR;
import com.example.home.R;
import com.example.home.viewmodel.OutsBasketballViewModel;

/**
 * The inherited binding type supplies the view fields used here without a declaration, such as
 * clBoxScore, tbEvent and vpEvent, and the mViewModel field; this subclass adds the views that
 * only receive values and all of the update logic.
 */
public class FragmentOutsBasketballBindingImpl extends FragmentOutsBasketballBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts, so no nested bindings are
     * created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the layout views that are found by id rather than by tag, keyed by view id with their
     * slot in the bindings array as the value.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 32 to 46 come after the lower slots that the constructor reads for bound views, so
        // every view gets a distinct index; the highest slot is 46, which is why mapBindings is
        // asked for an array of 47.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 32);
        sViewsWithIds.put(R.id.linearLayout1, 33);
        sViewsWithIds.put(R.id.ivHomeCover1, 34);
        sViewsWithIds.put(R.id.ivAwayCover1, 35);
        sViewsWithIds.put(R.id.rvHomeManMatch, 36);
        sViewsWithIds.put(R.id.rvAwayManMatch, 37);
        sViewsWithIds.put(R.id.guideline2, 38);
        sViewsWithIds.put(R.id.ivHomeCover, 39);
        sViewsWithIds.put(R.id.tvHomeName, 40);
        sViewsWithIds.put(R.id.ivAwayCover, 41);
        sViewsWithIds.put(R.id.tvAwayName, 42);
        sViewsWithIds.put(R.id.rvBoxScore, 43);
        sViewsWithIds.put(R.id.cpHomeHitRate, 44);
        sViewsWithIds.put(R.id.tvHitRate, 45);
        sViewsWithIds.put(R.id.cpAwayHitRate, 46);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RTextView tvHomeOneScore;
    /**
     * Each of these views is read once in the constructor from a fixed slot of the bindings array,
     * for example rootScrollView from slot 0, and is then only written by executeBindings.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.TextView tvHomeTwoScore;
    @NonNull
    private final android.widget.TextView tvHomeThreeScore;
    @NonNull
    private final android.widget.TextView tvHomeFourScore;
    @NonNull
    private final com.ruffian.library.widget.RTextView tvHomeTotalScore;
    @NonNull
    private final com.ruffian.library.widget.RTextView tvAwayOneScore;
    @NonNull
    private final android.widget.TextView tvAwayTwoScore;
    @NonNull
    private final android.widget.TextView tvAwayThreeScore;
    @NonNull
    private final android.widget.TextView tvAwayFourScore;
    @NonNull
    private final com.ruffian.library.widget.RTextView tvAwayTotalScore;
    @NonNull
    private final android.widget.TextView tvBoxScore;
    @NonNull
    private final android.widget.TextView tvHomePercentage;
    @NonNull
    private final android.widget.TextView tvAwayPercentage;
    @NonNull
    private final android.widget.TextView tvEventTitle;
    @NonNull
    private final android.widget.TextView tvDynamicTitle;

    /**
     * Shared pending-change mask: every setter and change handler ORs bits into it, and
     * executeBindings reads and clears it, always inside synchronized(this) so a bit set from a
     * listener is not lost. The starting -1 never survives construction, because invalidateAll at
     * the end of the constructor overwrites it with 0x80000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks root once to fill a 47-slot array with the views the binding needs, then hands it to
     * the private constructor, which casts each slot to its view type.
     */
    public FragmentOutsBasketballBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentOutsBasketballBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable properties this binding can watch, matching local
        // field ids 0 to 17 in onFieldChange and in the register calls of executeBindings; the
        // view arguments must stay in the order the inherited constructor expects.
        super(bindingComponent, root, 18
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.example.arouter.widget.CircularProgressView) bindings[46]
            , (com.example.arouter.widget.CircularProgressView) bindings[44]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (com.example.framework.widget.loading_layout.LoadingLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            );
        // mapBindings located these views through their tags; clearing the tags leaves them free
        // once binding starts, and every view that executeBindings later writes has its tag
        // cleared here.
        this.clBoxScore.setTag(null);
        this.clScore.setTag(null);
        this.flManMatch.setTag(null);
        this.imageView2.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.ivManMatch.setTag(null);
        this.ivScore.setTag(null);
        this.ivVarReport.setTag(null);
        // Slot 0 is the layout root, a NestedScrollView, which receives no value but has its tag
        // cleared like the bound views.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Slots 10 to 19 hold the home and away score cells in order: first, second, third and
        // fourth period, then total, home before away.
        this.tvHomeOneScore = (com.ruffian.library.widget.RTextView) bindings[10];
        this.tvHomeOneScore.setTag(null);
        this.tvHomeTwoScore = (android.widget.TextView) bindings[11];
        this.tvHomeTwoScore.setTag(null);
        this.tvHomeThreeScore = (android.widget.TextView) bindings[12];
        this.tvHomeThreeScore.setTag(null);
        this.tvHomeFourScore = (android.widget.TextView) bindings[13];
        this.tvHomeFourScore.setTag(null);
        this.tvHomeTotalScore = (com.ruffian.library.widget.RTextView) bindings[14];
        this.tvHomeTotalScore.setTag(null);
        this.tvAwayOneScore = (com.ruffian.library.widget.RTextView) bindings[15];
        this.tvAwayOneScore.setTag(null);
        this.tvAwayTwoScore = (android.widget.TextView) bindings[16];
        this.tvAwayTwoScore.setTag(null);
        this.tvAwayThreeScore = (android.widget.TextView) bindings[17];
        this.tvAwayThreeScore.setTag(null);
        this.tvAwayFourScore = (android.widget.TextView) bindings[18];
        this.tvAwayFourScore.setTag(null);
        this.tvAwayTotalScore = (com.ruffian.library.widget.RTextView) bindings[19];
        this.tvAwayTotalScore.setTag(null);
        this.tvBoxScore = (android.widget.TextView) bindings[24];
        this.tvBoxScore.setTag(null);
        this.tvHomePercentage = (android.widget.TextView) bindings[26];
        this.tvHomePercentage.setTag(null);
        this.tvAwayPercentage = (android.widget.TextView) bindings[27];
        this.tvAwayPercentage.setTag(null);
        this.tvEventTitle = (android.widget.TextView) bindings[29];
        this.tvEventTitle.setTag(null);
        this.tvDynamicTitle = (android.widget.TextView) bindings[5];
        this.tvDynamicTitle.setTag(null);
        this.rvDynamic.setTag(null);
        this.rvVarReport.setTag(null);
        this.tbEvent.setTag(null);
        this.tvManMatch.setTag(null);
        this.tvScore.setTag(null);
        this.tvVarReport.setTag(null);
        this.vpEvent.setTag(null);
        // Associates root with this binding so the binding can later be found again from its root
        // view.
        setRootTag(root);
        // Schedules the first full pass: bit 19 is in every property mask, so the first
        // executeBindings reads all eighteen properties and writes every bound view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80000, dropping any finer bits already pending; that is harmless
     * because bit 19 alone makes every read block and every write block in executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True while any bit of the mask is set, for example right after construction, after
     * setViewModel, or after a watched field reports a change that has not yet been bound.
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
     * Sets a layout variable by its numeric id. Only BR.viewModel is recognised and routed to
     * setViewModel; any other id leaves the binding untouched and returns false. An object of the
     * wrong type for viewModel fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.home.viewmodel.OutsBasketballViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 18, which is part of every property mask, so the next
     * pass rereads all eighteen properties from it and moves every listener to its fields. Null is
     * accepted: every text is then set to null, and false is passed for every visibility flag.
     */
    @Override
    public void setViewModel(@Nullable OutsBasketballViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets anything observing this binding learn that the viewModel variable changed before
        // the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Entered when a watched object reports a change. localFieldId is the slot the object was
     * registered under in executeBindings, and each case casts it back to that slot's type.
     * Returning true means a bit was set and a rebind is needed; ids outside 0 to 17 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeFourScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDynamicVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHomeTotalScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelAwayOneScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAwayFourScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelManMatchVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAwayTotalScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelAwayPercentage((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelAwayThreeScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelScoreVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelAwayTwoScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelHomeThreeScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelEventVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelHomePercentage((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelStatsVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelVarReportVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelHomeOneScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelHomeTwoScore((com.example.framework.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0 and returns true; a notification for
     * any other field id is ignored and returns false, so no rebind follows. Example: with nothing
     * else pending, a homeFourScore change leaves the mask at 0x1, and the next pass runs only the
     * blocks masked with 0xc0001.
     */
    private boolean onChangeViewModelHomeFourScore(com.example.framework.callback.databind.StringObservableField ViewModelHomeFourScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 belongs to the dynamic-section LiveData; once set, it causes the next pass to pass the
     * section's flag to the image, title and list views of that section.
     */
    private boolean onChangeViewModelDynamicVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDynamicVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) belongs to the home total; it causes tvHomeTotalScore to be rewritten on the
     * next pass.
     */
    private boolean onChangeViewModelHomeTotalScore(com.example.framework.callback.databind.StringObservableField ViewModelHomeTotalScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) belongs to the away first-period score that feeds tvAwayOneScore.
     */
    private boolean onChangeViewModelAwayOneScore(com.example.framework.callback.databind.StringObservableField ViewModelAwayOneScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) belongs to the away fourth-period score that feeds tvAwayFourScore.
     */
    private boolean onChangeViewModelAwayFourScore(com.example.framework.callback.databind.StringObservableField ViewModelAwayFourScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) belongs to the LiveData flag for the man-match section, which drives
     * flManMatch, ivManMatch and tvManMatch together.
     */
    private boolean onChangeViewModelManMatchVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManMatchVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) belongs to the away total that feeds tvAwayTotalScore.
     */
    private boolean onChangeViewModelAwayTotalScore(com.example.framework.callback.databind.StringObservableField ViewModelAwayTotalScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) belongs to the away percentage text that feeds tvAwayPercentage.
     */
    private boolean onChangeViewModelAwayPercentage(com.example.framework.callback.databind.StringObservableField ViewModelAwayPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) belongs to the away third-period score that feeds tvAwayThreeScore.
     */
    private boolean onChangeViewModelAwayThreeScore(com.example.framework.callback.databind.StringObservableField ViewModelAwayThreeScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) belongs to the LiveData flag for the score section, which drives clScore,
     * ivScore and tvScore together.
     */
    private boolean onChangeViewModelScoreVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScoreVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) belongs to the away second-period score that feeds tvAwayTwoScore.
     */
    private boolean onChangeViewModelAwayTwoScore(com.example.framework.callback.databind.StringObservableField ViewModelAwayTwoScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) belongs to the home third-period score that feeds tvHomeThreeScore.
     */
    private boolean onChangeViewModelHomeThreeScore(com.example.framework.callback.databind.StringObservableField ViewModelHomeThreeScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) belongs to the LiveData flag for the event section, the only flag that
     * drives four views: imageView6, tvEventTitle, tbEvent and vpEvent.
     */
    private boolean onChangeViewModelEventVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEventVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) belongs to the home percentage text that feeds tvHomePercentage.
     */
    private boolean onChangeViewModelHomePercentage(com.example.framework.callback.databind.StringObservableField ViewModelHomePercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) belongs to the LiveData flag for the stats section, which drives clBoxScore,
     * imageView5 and tvBoxScore.
     */
    private boolean onChangeViewModelStatsVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStatsVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) belongs to the LiveData flag for the VAR report section, which drives
     * ivVarReport, rvVarReport and tvVarReport.
     */
    private boolean onChangeViewModelVarReportVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVarReportVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) belongs to the home first-period score that feeds tvHomeOneScore.
     */
    private boolean onChangeViewModelHomeOneScore(com.example.framework.callback.databind.StringObservableField ViewModelHomeOneScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) is the highest per-property bit; it belongs to the home second-period score
     * that feeds tvHomeTwoScore.
     */
    private boolean onChangeViewModelHomeTwoScore(com.example.framework.callback.databind.StringObservableField ViewModelHomeTwoScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first each dirty property is fetched and its listener re-registered,
     * then the views are written. A view is touched only when its source property's bit, bit 18 or
     * bit 19 is set, so views tied to unchanged properties keep their current state.
     */
    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask in one locked step means a change reported while this
        // method runs sets a fresh bit and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a property is missing;
        // a skipped block leaves its default unused, because each write below is guarded by the
        // same mask as the read that fills it.
        com.example.framework.callback.databind.StringObservableField viewModelHomeFourScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDynamicVisibleState = null;
        com.example.framework.callback.databind.StringObservableField viewModelHomeTotalScore = null;
        com.example.framework.callback.databind.StringObservableField viewModelAwayOneScore = null;
        com.example.framework.callback.databind.StringObservableField viewModelAwayFourScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelManMatchVisibleState = null;
        com.example.framework.callback.databind.StringObservableField viewModelAwayTotalScore = null;
        com.example.framework.callback.databind.StringObservableField viewModelAwayPercentage = null;
        com.example.framework.callback.databind.StringObservableField viewModelAwayThreeScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScoreVisibleState = null;
        com.example.framework.callback.databind.StringObservableField viewModelAwayTwoScore = null;
        com.example.framework.callback.databind.StringObservableField viewModelHomeThreeScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEventVisibleState = null;
        com.example.framework.callback.databind.StringObservableField viewModelHomePercentage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStatsVisibleState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVarReportVisibleState = null;
        com.example.framework.callback.databind.StringObservableField viewModelHomeOneScore = null;
        com.example.framework.callback.databind.StringObservableField viewModelHomeTwoScore = null;
        boolean viewModelDynamicVisibleStateGetValue = false;
        boolean viewModelManMatchVisibleStateGetValue = false;
        java.lang.String viewModelHomeFourScoreGet = null;
        java.lang.String viewModelHomeTotalScoreGet = null;
        java.lang.String viewModelAwayOneScoreGet = null;
        java.lang.String viewModelAwayFourScoreGet = null;
        java.lang.String viewModelAwayTotalScoreGet = null;
        java.lang.String viewModelAwayPercentageGet = null;
        java.lang.String viewModelAwayThreeScoreGet = null;
        boolean viewModelScoreVisibleStateGetValue = false;
        java.lang.String viewModelAwayTwoScoreGet = null;
        java.lang.String viewModelHomeThreeScoreGet = null;
        boolean viewModelEventVisibleStateGetValue = false;
        java.lang.String viewModelHomePercentageGet = null;
        boolean viewModelStatsVisibleStateGetValue = false;
        boolean viewModelVarReportVisibleStateGetValue = false;
        java.lang.String viewModelHomeOneScoreGet = null;
        java.lang.String viewModelHomeTwoScoreGet = null;
        // Copied once so every block in this pass reads from the same view model, even if
        // setViewModel stores another one meanwhile.
        com.example.home.viewmodel.OutsBasketballViewModel viewModel = mViewModel;

        // 0xfffff covers all twenty bits, so a zero snapshot skips the whole read phase; every
        // write below is skipped as well in that case.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0xc0001 is bit 19, bit 18 and bit 0 combined. Example: with a snapshot of 0x800 this
            // block is skipped, since 0x800 & 0xc0001 is 0, while a snapshot of 0x40000 from
            // setViewModel runs it.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    // read viewModel != null ? viewModel.homeFourScore : null
                    viewModelHomeFourScore = (viewModel != null) ? viewModel.getHomeFourScore() : null;
                    // Registers this field object under slot 0 so its later changes arrive as
                    // onFieldChange case 0; passing a different object, or null when there is no
                    // view model, replaces the previous registration so the old object no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelHomeFourScore);


                    // When the field is missing the text stays null, and null is what the write
                    // phase hands to setText.
                    if (viewModelHomeFourScore != null) {
                        // read viewModel.homeFourScore.get()
                        viewModelHomeFourScoreGet = viewModelHomeFourScore.get();
                    }
            }
            // 0xc0002 adds bit 1 to bits 18 and 19 for the dynamic-section flag.
            if ((dirtyFlags & 0xc0002L) != 0) {
                    // read viewModel != null ? viewModel.dynamicVisibleState : null
                    viewModelDynamicVisibleState = (viewModel != null) ? viewModel.getDynamicVisibleState() : null;
                    // LiveData changes reach onFieldChange only while the binding has a lifecycle
                    // owner to observe with; without one the views reflect only values read during
                    // passes caused by other bits.
                    updateLiveDataRegistration(1, viewModelDynamicVisibleState);


                    // read viewModel.dynamicVisibleState.getValue()
                    viewModelDynamicVisibleStateGetValue = safeUnbox((viewModelDynamicVisibleState != null) ? viewModelDynamicVisibleState.getValue() : null);
            }
            // 0xc0004: home total, bit 2 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0004L) != 0) {
                    // read viewModel != null ? viewModel.homeTotalScore : null
                    viewModelHomeTotalScore = (viewModel != null) ? viewModel.getHomeTotalScore() : null;
                    updateRegistration(2, viewModelHomeTotalScore);


                    if (viewModelHomeTotalScore != null) {
                        // read viewModel.homeTotalScore.get()
                        viewModelHomeTotalScoreGet = viewModelHomeTotalScore.get();
                    }
            }
            // 0xc0008: away first-period score, bit 3 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0008L) != 0) {
                    // read viewModel != null ? viewModel.awayOneScore : null
                    viewModelAwayOneScore = (viewModel != null) ? viewModel.getAwayOneScore() : null;
                    updateRegistration(3, viewModelAwayOneScore);


                    if (viewModelAwayOneScore != null) {
                        // read viewModel.awayOneScore.get()
                        viewModelAwayOneScoreGet = viewModelAwayOneScore.get();
                    }
            }
            // 0xc0010: away fourth-period score, bit 4 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0010L) != 0) {
                    // read viewModel != null ? viewModel.awayFourScore : null
                    viewModelAwayFourScore = (viewModel != null) ? viewModel.getAwayFourScore() : null;
                    updateRegistration(4, viewModelAwayFourScore);


                    if (viewModelAwayFourScore != null) {
                        // read viewModel.awayFourScore.get()
                        viewModelAwayFourScoreGet = viewModelAwayFourScore.get();
                    }
            }
            // 0xc0020: man-match flag, bit 5 plus bits 18 and 19; registered as LiveData under
            // slot 5.
            if ((dirtyFlags & 0xc0020L) != 0) {
                    // read viewModel != null ? viewModel.manMatchVisibleState : null
                    viewModelManMatchVisibleState = (viewModel != null) ? viewModel.getManMatchVisibleState() : null;
                    updateLiveDataRegistration(5, viewModelManMatchVisibleState);


                    // read viewModel.manMatchVisibleState.getValue()
                    viewModelManMatchVisibleStateGetValue = safeUnbox((viewModelManMatchVisibleState != null) ? viewModelManMatchVisibleState.getValue() : null);
            }
            // 0xc0040: away total, bit 6 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0040L) != 0) {
                    // read viewModel != null ? viewModel.awayTotalScore : null
                    viewModelAwayTotalScore = (viewModel != null) ? viewModel.getAwayTotalScore() : null;
                    updateRegistration(6, viewModelAwayTotalScore);


                    if (viewModelAwayTotalScore != null) {
                        // read viewModel.awayTotalScore.get()
                        viewModelAwayTotalScoreGet = viewModelAwayTotalScore.get();
                    }
            }
            // 0xc0080: away percentage, bit 7 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0080L) != 0) {
                    // read viewModel != null ? viewModel.awayPercentage : null
                    viewModelAwayPercentage = (viewModel != null) ? viewModel.getAwayPercentage() : null;
                    updateRegistration(7, viewModelAwayPercentage);


                    if (viewModelAwayPercentage != null) {
                        // read viewModel.awayPercentage.get()
                        viewModelAwayPercentageGet = viewModelAwayPercentage.get();
                    }
            }
            // 0xc0100: away third-period score, bit 8 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0100L) != 0) {
                    // read viewModel != null ? viewModel.awayThreeScore : null
                    viewModelAwayThreeScore = (viewModel != null) ? viewModel.getAwayThreeScore() : null;
                    updateRegistration(8, viewModelAwayThreeScore);


                    if (viewModelAwayThreeScore != null) {
                        // read viewModel.awayThreeScore.get()
                        viewModelAwayThreeScoreGet = viewModelAwayThreeScore.get();
                    }
            }
            // 0xc0200: score-section flag, bit 9 plus bits 18 and 19; a null value again becomes
            // false.
            if ((dirtyFlags & 0xc0200L) != 0) {
                    // read viewModel != null ? viewModel.scoreVisibleState : null
                    viewModelScoreVisibleState = (viewModel != null) ? viewModel.getScoreVisibleState() : null;
                    updateLiveDataRegistration(9, viewModelScoreVisibleState);


                    // read viewModel.scoreVisibleState.getValue()
                    viewModelScoreVisibleStateGetValue = safeUnbox((viewModelScoreVisibleState != null) ? viewModelScoreVisibleState.getValue() : null);
            }
            // 0xc0400: away second-period score, bit 10 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0400L) != 0) {
                    // read viewModel != null ? viewModel.awayTwoScore : null
                    viewModelAwayTwoScore = (viewModel != null) ? viewModel.getAwayTwoScore() : null;
                    updateRegistration(10, viewModelAwayTwoScore);


                    if (viewModelAwayTwoScore != null) {
                        // read viewModel.awayTwoScore.get()
                        viewModelAwayTwoScoreGet = viewModelAwayTwoScore.get();
                    }
            }
            // 0xc0800: home third-period score, bit 11 plus bits 18 and 19.
            if ((dirtyFlags & 0xc0800L) != 0) {
                    // read viewModel != null ? viewModel.homeThreeScore : null
                    viewModelHomeThreeScore = (viewModel != null) ? viewModel.getHomeThreeScore() : null;
                    updateRegistration(11, viewModelHomeThreeScore);


                    if (viewModelHomeThreeScore != null) {
                        // read viewModel.homeThreeScore.get()
                        viewModelHomeThreeScoreGet = viewModelHomeThreeScore.get();
                    }
            }
            // 0xc1000: event-section flag, bit 12 plus bits 18 and 19.
            if ((dirtyFlags & 0xc1000L) != 0) {
                    // read viewModel != null ? viewModel.eventVisibleState : null
                    viewModelEventVisibleState = (viewModel != null) ? viewModel.getEventVisibleState() : null;
                    updateLiveDataRegistration(12, viewModelEventVisibleState);


                    // read viewModel.eventVisibleState.getValue()
                    viewModelEventVisibleStateGetValue = safeUnbox((viewModelEventVisibleState != null) ? viewModelEventVisibleState.getValue() : null);
            }
            // 0xc2000: home percentage, bit 13 plus bits 18 and 19.
            if ((dirtyFlags & 0xc2000L) != 0) {
                    // read viewModel != null ? viewModel.homePercentage : null
                    viewModelHomePercentage = (viewModel != null) ? viewModel.getHomePercentage() : null;
                    updateRegistration(13, viewModelHomePercentage);


                    if (viewModelHomePercentage != null) {
                        // read viewModel.homePercentage.get()
                        viewModelHomePercentageGet = viewModelHomePercentage.get();
                    }
            }
            // 0xc4000: stats-section flag, bit 14 plus bits 18 and 19.
            if ((dirtyFlags & 0xc4000L) != 0) {
                    // read viewModel != null ? viewModel.statsVisibleState : null
                    viewModelStatsVisibleState = (viewModel != null) ? viewModel.getStatsVisibleState() : null;
                    updateLiveDataRegistration(14, viewModelStatsVisibleState);


                    // read viewModel.statsVisibleState.getValue()
                    viewModelStatsVisibleStateGetValue = safeUnbox((viewModelStatsVisibleState != null) ? viewModelStatsVisibleState.getValue() : null);
            }
            // 0xc8000: VAR-report flag, bit 15 plus bits 18 and 19.
            if ((dirtyFlags & 0xc8000L) != 0) {
                    // read viewModel != null ? viewModel.varReportVisibleState : null
                    viewModelVarReportVisibleState = (viewModel != null) ? viewModel.getVarReportVisibleState() : null;
                    updateLiveDataRegistration(15, viewModelVarReportVisibleState);


                    // read viewModel.varReportVisibleState.getValue()
                    viewModelVarReportVisibleStateGetValue = safeUnbox((viewModelVarReportVisibleState != null) ? viewModelVarReportVisibleState.getValue() : null);
            }
            // The mask reads 0xd0000 rather than 0xc…: bit 16 (0x10000) falls in the same hex
            // digit as bits 18 and 19 (0xc0000), and 0x10000 + 0xc0000 = 0xd0000.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    // read viewModel != null ? viewModel.homeOneScore : null
                    viewModelHomeOneScore = (viewModel != null) ? viewModel.getHomeOneScore() : null;
                    updateRegistration(16, viewModelHomeOneScore);


                    if (viewModelHomeOneScore != null) {
                        // read viewModel.homeOneScore.get()
                        viewModelHomeOneScoreGet = viewModelHomeOneScore.get();
                    }
            }
            // Likewise 0x20000 + 0xc0000 = 0xe0000 for bit 17, the home second-period score.
            if ((dirtyFlags & 0xe0000L) != 0) {
                    // read viewModel != null ? viewModel.homeTwoScore : null
                    viewModelHomeTwoScore = (viewModel != null) ? viewModel.getHomeTwoScore() : null;
                    updateRegistration(17, viewModelHomeTwoScore);


                    if (viewModelHomeTwoScore != null) {
                        // read viewModel.homeTwoScore.get()
                        viewModelHomeTwoScoreGet = viewModelHomeTwoScore.get();
                    }
            }
        }
        // One flag drives three views here, so the box score container, its icon and its title
        // always receive the same value in a pass; how a false value is shown is up to
        // CustomBindAdapter.setViewVisible.
        if ((dirtyFlags & 0xc4000L) != 0) {

            CustomBindAdapter.setViewVisible(this.clBoxScore, viewModelStatsVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.imageView5, viewModelStatsVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tvBoxScore, viewModelStatsVisibleStateGetValue);
        }
        // The score section's container, icon and title share the scoreVisibleState value read
        // above.
        if ((dirtyFlags & 0xc0200L) != 0) {

            CustomBindAdapter.setViewVisible(this.clScore, viewModelScoreVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.ivScore, viewModelScoreVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tvScore, viewModelScoreVisibleStateGetValue);
        }
        // The man-match frame, icon and title share one flag; if the view model is null, false is
        // passed to all three.
        if ((dirtyFlags & 0xc0020L) != 0) {

            CustomBindAdapter.setViewVisible(this.flManMatch, viewModelManMatchVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.ivManMatch, viewModelManMatchVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tvManMatch, viewModelManMatchVisibleStateGetValue);
        }
        // The dynamic section's icon, title and list share one flag, read under the same 0xc0002
        // mask that guards this write.
        if ((dirtyFlags & 0xc0002L) != 0) {

            CustomBindAdapter.setViewVisible(this.imageView2, viewModelDynamicVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tvDynamicTitle, viewModelDynamicVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.rvDynamic, viewModelDynamicVisibleStateGetValue);
        }
        // The event section has four views, including its tab row and pager, all given the same
        // flag.
        if ((dirtyFlags & 0xc1000L) != 0) {

            CustomBindAdapter.setViewVisible(this.imageView6, viewModelEventVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tvEventTitle, viewModelEventVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tbEvent, viewModelEventVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.vpEvent, viewModelEventVisibleStateGetValue);
        }
        // The VAR-report icon, list and title share one flag under mask 0xc8000.
        if ((dirtyFlags & 0xc8000L) != 0) {

            CustomBindAdapter.setViewVisible(this.ivVarReport, viewModelVarReportVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.rvVarReport, viewModelVarReportVisibleStateGetValue);
            CustomBindAdapter.setViewVisible(this.tvVarReport, viewModelVarReportVisibleStateGetValue);
        }
        // setText receives null when the view model or field is missing; TextViewBindingAdapter
        // leaves the view alone when the new text equals what it already shows.
        if ((dirtyFlags & 0xd0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeOneScore, viewModelHomeOneScoreGet);
        }
        // Written only when bit 17, 18 or 19 was in the snapshot, matching the read guarded by
        // 0xe0000.
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTwoScore, viewModelHomeTwoScoreGet);
        }
        // Home third-period text, guarded by the same 0xc0800 mask as its read.
        if ((dirtyFlags & 0xc0800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeThreeScore, viewModelHomeThreeScoreGet);
        }
        // Home fourth-period text; a lone homeFourScore change (snapshot 0x1) reaches this write
        // and no other.
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeFourScore, viewModelHomeFourScoreGet);
        }
        // Home total text, written into an RTextView like the first-period cells.
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTotalScore, viewModelHomeTotalScoreGet);
        }
        // Away first-period text, guarded by 0xc0008.
        if ((dirtyFlags & 0xc0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwayOneScore, viewModelAwayOneScoreGet);
        }
        // Away second-period text, guarded by 0xc0400.
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwayTwoScore, viewModelAwayTwoScoreGet);
        }
        // Away third-period text, guarded by 0xc0100.
        if ((dirtyFlags & 0xc0100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwayThreeScore, viewModelAwayThreeScoreGet);
        }
        // Away fourth-period text, guarded by 0xc0010.
        if ((dirtyFlags & 0xc0010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwayFourScore, viewModelAwayFourScoreGet);
        }
        // Away total text, guarded by 0xc0040.
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwayTotalScore, viewModelAwayTotalScoreGet);
        }
        // Home percentage text, guarded by 0xc2000.
        if ((dirtyFlags & 0xc2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePercentage, viewModelHomePercentageGet);
        }
        // Away percentage text is the last write; with bit 7 clear and neither bit 18 nor 19 set,
        // tvAwayPercentage keeps its previous text.
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwayPercentage, viewModelAwayPercentageGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.homeFourScore
        flag 1 (0x2L): viewModel.dynamicVisibleState
        flag 2 (0x4L): viewModel.homeTotalScore
        flag 3 (0x8L): viewModel.awayOneScore
        flag 4 (0x10L): viewModel.awayFourScore
        flag 5 (0x20L): viewModel.manMatchVisibleState
        flag 6 (0x40L): viewModel.awayTotalScore
        flag 7 (0x80L): viewModel.awayPercentage
        flag 8 (0x100L): viewModel.awayThreeScore
        flag 9 (0x200L): viewModel.scoreVisibleState
        flag 10 (0x400L): viewModel.awayTwoScore
        flag 11 (0x800L): viewModel.homeThreeScore
        flag 12 (0x1000L): viewModel.eventVisibleState
        flag 13 (0x2000L): viewModel.homePercentage
        flag 14 (0x4000L): viewModel.statsVisibleState
        flag 15 (0x8000L): viewModel.varReportVisibleState
        flag 16 (0x10000L): viewModel.homeOneScore
        flag 17 (0x20000L): viewModel.homeTwoScore
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
