/*
 * Binds this module's layouts in two steps: getDataBinder turns the app-wide R.layout id into a
 * small local index, then checks the root view's tag before building that layout's binding.
 * getLayoutId runs the other way, from tag to R.layout id, and convertBrIdToString turns a BR id
 * into its name. Both read nested holder classes, so their tables are filled only when first used.
 * collectDependencies names the mappers of the other modules whose layouts this module's layouts
 * use, so the caller can ask those mappers too.
 */
package com.example.arouter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.arouter.databinding.BallNewsDetailFragmentBindingImpl;
import com.example.arouter.databinding.CommentListV2FragmentBindingImpl;
import com.example.arouter.databinding.FragmentVideoDetailBindingImpl;
import com.example.arouter.databinding.FragmentVideoPlayerBindingImpl;
import com.example.arouter.databinding.NewsHeaderFragmentBindingImpl;
import com.example.arouter.databinding.RelevantAdviseFragmentBindingImpl;
import com.example.arouter.databinding.SubCommentPanelBindingImpl;
import com.example.arouter.databinding.VideoCommentDialogBindingImpl;
import com.example.arouter.databinding.VideoListAdviseFragmentBindingImpl;
import com.example.arouter.databinding.VideoSubListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (by layout id and root tag) to their bindings, and lists
 * the mappers of the libraries the module's layouts use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run from 1 to 10, one per layout. They start at 1 because SparseIntArray.get
   * answers 0 for a key it lacks, so 0 means the id is not one of this module's layouts.
   */
  private static final int LAYOUT_BALLNEWSDETAILFRAGMENT = 1;
  private static final int LAYOUT_COMMENTLISTV2FRAGMENT = 2;
  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 3;
  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 4;
  private static final int LAYOUT_NEWSHEADERFRAGMENT = 5;
  private static final int LAYOUT_RELEVANTADVISEFRAGMENT = 6;
  private static final int LAYOUT_SUBCOMMENTPANEL = 7;
  private static final int LAYOUT_VIDEOCOMMENTDIALOG = 8;
  private static final int LAYOUT_VIDEOLISTADVISEFRAGMENT = 9;
  private static final int LAYOUT_VIDEOSUBLISTFRAGMENT = 10;

  /**
   * Keyed by R.layout id, valued by local index. The capacity of 10 fits the ten entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Mapping each R id to a fixed local constant lets the switches below use compile-time
    // constants as case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.ball_news_detail_fragment, LAYOUT_BALLNEWSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.comment_list_v2_fragment, LAYOUT_COMMENTLISTV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.news_header_fragment, LAYOUT_NEWSHEADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.relevant_advise_fragment, LAYOUT_RELEVANTADVISEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.sub_comment_panel, LAYOUT_SUBCOMMENTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.video_comment_dialog, LAYOUT_VIDEOCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.video_list_advise_fragment, LAYOUT_VIDEOLISTADVISEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.arouter.R.layout.video_sub_list_fragment, LAYOUT_VIDEOSUBLISTFRAGMENT);
  }

  /**
   * Example: layoutId R.layout.sub_comment_panel looks up 7, the root's tag must be
   * "layout/sub_comment_panel_0", and the result is a SubCommentPanelBindingImpl. An id not in the
   * lookup gives 0 and ends in null, which tells the caller this mapper has no binding for that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout file and its variant. A view without one is refused with an
      // exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the "_0" tag, the one variant every layout here has. Any other
        // tag on a known layout throws IllegalArgumentException instead of building the wrong
        // binding.
        case  LAYOUT_BALLNEWSDETAILFRAGMENT: {
          if ("layout/ball_news_detail_fragment_0".equals(tag)) {
            return new BallNewsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ball_news_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLISTV2FRAGMENT: {
          if ("layout/comment_list_v2_fragment_0".equals(tag)) {
            return new CommentListV2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_list_v2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSHEADERFRAGMENT: {
          if ("layout/news_header_fragment_0".equals(tag)) {
            return new NewsHeaderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_header_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RELEVANTADVISEFRAGMENT: {
          if ("layout/relevant_advise_fragment_0".equals(tag)) {
            return new RelevantAdviseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relevant_advise_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCOMMENTPANEL: {
          if ("layout/sub_comment_panel_0".equals(tag)) {
            return new SubCommentPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_comment_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTDIALOG: {
          if ("layout/video_comment_dialog_0".equals(tag)) {
            return new VideoCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_comment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTADVISEFRAGMENT: {
          if ("layout/video_list_advise_fragment_0".equals(tag)) {
            return new VideoListAdviseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_advise_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSUBLISTFRAGMENT: {
          if ("layout/video_sub_list_fragment_0".equals(tag)) {
            return new VideoSubListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_sub_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup, because every one of the ten local
    // indices has a case that either returns or throws.
    return null;
  }

  /**
   * Used when a layout inflates into several root views. A null or empty array gives null before
   * any lookup is made, and the first view's tag is the one checked.
   */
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
      // This switch has no cases. A known layout id whose first view has a tag therefore still
      // ends in null, while a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of getDataBinder's tag check. For example, "layout/fragment_video_player_0" gives
   * R.layout.fragment_video_player, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, so its HashMap is built on the first call and
    // not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example, 2 gives "mViewModel". An id outside 0 to 3 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the baseAdapters mapper and the framework module's mapper. The initial capacity of 2
   * matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the same ids and names as the BR class, from 0 to 3, and has to change whenever BR does.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "inputMax");
      sKeys.put(2, "mViewModel");
      sKeys.put(3, "onViewClick");
    }
  }

  /**
   * Holds the same ten layouts as INTERNAL_LAYOUT_ID_LOOKUP, with the same tag strings
   * getDataBinder checks. A new layout needs its own constant, a lookup entry, a switch case and
   * an entry here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/ball_news_detail_fragment_0", com.example.arouter.R.layout.ball_news_detail_fragment);
      sKeys.put("layout/comment_list_v2_fragment_0", com.example.arouter.R.layout.comment_list_v2_fragment);
      sKeys.put("layout/fragment_video_detail_0", com.example.arouter.R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_player_0", com.example.arouter.R.layout.fragment_video_player);
      sKeys.put("layout/news_header_fragment_0", com.example.arouter.R.layout.news_header_fragment);
      sKeys.put("layout/relevant_advise_fragment_0", com.example.arouter.R.layout.relevant_advise_fragment);
      sKeys.put("layout/sub_comment_panel_0", com.example.arouter.R.layout.sub_comment_panel);
      sKeys.put("layout/video_comment_dialog_0", com.example.arouter.R.layout.video_comment_dialog);
      sKeys.put("layout/video_list_advise_fragment_0", com.example.arouter.R.layout.video_list_advise_fragment);
      sKeys.put("layout/video_sub_list_fragment_0", com.example.arouter.R.layout.video_sub_list_fragment);
    }
  }
}
