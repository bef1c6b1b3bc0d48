/*
 * Maps layout resource ids and view tags to data-binding objects, and fragment_splash_0 is the
 * only layout handled here. A layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, and that local id picks the binding class once the root view's tag is
 * checked. getLayoutId does the reverse, from tag to layout id. convertBrIdToString turns BR ids
 * back into names, and collectDependencies lists seven further mappers next to this one.
 */
package com.fenrevan.liteav.sports;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrevan.liteav.sports.databinding.FragmentSplash0BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSPLASH0 = 1;

  /**
   * Keyed by the R.layout id. SparseIntArray.get yields 0 for absent keys, so local ids start at 1
   * and 0 keeps meaning an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenrevan.liteav.sports.R.layout.fragment_splash_0, LAYOUT_FRAGMENTSPLASH0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSPLASH0: {
          // Only the tag "layout/fragment_splash_0_0" is accepted; any other tag on this layout's
          // root throws rather than giving null.
          if ("layout/fragment_splash_0_0".equals(tag)) {
            return new FragmentSplash0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_0 is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids that are not in the lookup table give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout the method returns null once the tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_splash_0_0" gives R.layout.fragment_splash_0, and any other tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for ids outside 0 to 10, since SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.arouter.DataBinderMapperImpl());
    result.add(new com.example.framework.DataBinderMapperImpl());
    result.add(new com.example.home.DataBinderMapperImpl());
    result.add(new com.example.liveplayerrtc.DataBinderMapperImpl());
    result.add(new com.example.personalcenter.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "inputMax");
      sKeys.put(3, "isTest");
      sKeys.put(4, "mViewModel");
      sKeys.put(5, "onClick");
      sKeys.put(6, "onTextChanged");
      sKeys.put(7, "onViewClick");
      sKeys.put(8, "onViewModel");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_splash_0_0", com.fenrevan.liteav.sports.R.layout.fragment_splash_0);
    }
  }
}
