/*
 * Binds the expert live-room layout to its view model. The constructor maps seven view slots,
 * keeps the root frame and one text view that are not in the id table, and marks everything dirty.
 * Setting a view model, or a change in its roomPapers field, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes the bits, reads the roomPapers string and shows it
 * in that text view.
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
import com.example.home.ui.sub_page.ball_game.ExpertLiveRoomFragment;
import com.example.home.viewmodel.ExpertLiveRoomViewModel;

public class FragmentExpertLiveRoomBindingImpl extends FragmentExpertLiveRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 6 come from these ids; slots 0 and 1 are the root frame and the text view kept in
    // the mboundView fields.
    sViewsWithIds.put(R.id.rvPeople, 2);
    sViewsWithIds.put(R.id.rvChat, 3);
    sViewsWithIds.put(R.id.mMaskBoot, 4);
    sViewsWithIds.put(R.id.etChat, 5);
    sViewsWithIds.put(R.id.rvLiveRoom, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final com.ruffian.library.widget.RTextView mboundView1;

  public FragmentExpertLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentExpertLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside the 0xd mask, so the next pass rereads and redisplays roomPapers.
        mDirtyFlags = 0x8L;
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
    // Returns false for any id other than click and viewModel.
    boolean variableSet = true;
    if (BR.click == variableId) {
      setClick((ExpertLiveRoomFragment.ProxyClick) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ExpertLiveRoomViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The click proxy is not read by any binding expression, so no rebind is requested.
  public void setClick(@Nullable ExpertLiveRoomFragment.ProxyClick Click) {
    this.mClick = Click;
  }

  public void setViewModel(@Nullable ExpertLiveRoomViewModel ViewModel) {
    // Sets bit 0x4, also within mask 0xd, so the new model's roomPapers is shown on the next pass.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRoomPapers((com.example.framework.callback.databind.StringObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelRoomPapers(
      com.example.framework.callback.databind.StringObservableField ViewModelRoomPapers,
      int fieldId) {
    // Only a whole-object change marks bit 0x1; other field ids return false and trigger nothing.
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
    // Snapshot and clear under the lock, so bits a setter sets during this pass survive and cause
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExpertLiveRoomViewModel viewModel = mViewModel;
    java.lang.String viewModelRoomPapersGet = null;
    com.example.framework.callback.databind.StringObservableField viewModelRoomPapers = null;

    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelRoomPapers = viewModel.getRoomPapers();
      }
      // Called even when viewModel is null, so the watched field follows the current model; its
      // changes come back through onFieldChange as field 0.
      updateRegistration(0, viewModelRoomPapers);

      if (viewModelRoomPapers != null) {
        viewModelRoomPapersGet = viewModelRoomPapers.get();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null view model or field leaves viewModelRoomPapersGet null, and that null is what
      // reaches setText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRoomPapersGet);
    }
  }

  /**
   * Starts fully set; the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
