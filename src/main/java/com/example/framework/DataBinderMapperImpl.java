/*
 * Turns an inflated root view and its layout id into the matching binding class for six layouts.
 * The layout id is first mapped to a small local constant. The root's tag is then checked against
 * that layout's expected tag, and only then is the binding constructed. getLayoutId runs the other
 * way, from tag to layout id; convertBrIdToString names variable ids; collectDependencies adds the
 * base adapters library's mapper.
 */
package com.example.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.framework.databinding.ActivityBaseH5BindingImpl;
import com.example.framework.databinding.BaseTbsH5ActivityBindingImpl;
import com.example.framework.databinding.BaseTbsH5FragmentBindingImpl;
import com.example.framework.databinding.FragmentBaseListPageBindingImpl;
import com.example.framework.databinding.FragmentSimpleList0BindingImpl;
import com.example.framework.databinding.ListFragmentMultiNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the framework's layout ids and binding tags to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBASEH5 = 1;

  private static final int LAYOUT_BASETBSH5ACTIVITY = 2;

  private static final int LAYOUT_BASETBSH5FRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTBASELISTPAGE = 4;

  private static final int LAYOUT_FRAGMENTSIMPLELIST0 = 5;

  private static final int LAYOUT_LISTFRAGMENTMULTINEW = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.framework.R.layout.activity_base_h5, LAYOUT_ACTIVITYBASEH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.framework.R.layout.base_tbs_h5_activity, LAYOUT_BASETBSH5ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.framework.R.layout.base_tbs_h5_fragment, LAYOUT_BASETBSH5FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.framework.R.layout.fragment_base_list_page, LAYOUT_FRAGMENTBASELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.framework.R.layout.fragment_simple_list_0, LAYOUT_FRAGMENTSIMPLELIST0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.framework.R.layout.list_fragment_multi_new, LAYOUT_LISTFRAGMENTMULTINEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tagged root; an untagged one throws before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEH5: {
          // The tag must name the same layout. A root tagged "layout/activity_base_h5_0" with
          // layout id activity_base_h5 gets ActivityBaseH5BindingImpl; any other tag throws
          // IllegalArgumentException quoting the tag received.
          if ("layout/activity_base_h5_0".equals(tag)) {
            return new ActivityBaseH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETBSH5ACTIVITY: {
          if ("layout/base_tbs_h5_activity_0".equals(tag)) {
            return new BaseTbsH5ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_tbs_h5_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETBSH5FRAGMENT: {
          if ("layout/base_tbs_h5_fragment_0".equals(tag)) {
            return new BaseTbsH5FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_tbs_h5_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELISTPAGE: {
          if ("layout/fragment_base_list_page_0".equals(tag)) {
            return new FragmentBaseListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLELIST0: {
          if ("layout/fragment_simple_list_0_0".equals(tag)) {
            return new FragmentSimpleList0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_list_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFRAGMENTMULTINEW: {
          if ("layout/list_fragment_multi_new_0".equals(tag)) {
            return new ListFragmentMultiNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_fragment_multi_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For several root views, a null or empty array returns null, and the tag is read from the
    // first view only.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists here, so a known layout with a tagged first view still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag answers 0, matching the 0 used for unknown layouts above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; SparseArray.get answers null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Exactly one dependency is returned, the mapper from androidx's base adapters library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes fill their tables on first access, through Java class initialisation,
   * not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against. Adding a layout means updating
     * this table, the constants, the id lookup and the switch together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_base_h5_0", com.example.framework.R.layout.activity_base_h5);
      sKeys.put("layout/base_tbs_h5_activity_0", com.example.framework.R.layout.base_tbs_h5_activity);
      sKeys.put("layout/base_tbs_h5_fragment_0", com.example.framework.R.layout.base_tbs_h5_fragment);
      sKeys.put("layout/fragment_base_list_page_0", com.example.framework.R.layout.fragment_base_list_page);
      sKeys.put("layout/fragment_simple_list_0_0", com.example.framework.R.layout.fragment_simple_list_0);
      sKeys.put("layout/list_fragment_multi_new_0", com.example.framework.R.layout.list_fragment_multi_new);
    }
  }
}
