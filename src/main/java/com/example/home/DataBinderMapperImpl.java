/*
 * Builds Android data-binding objects for the 52 layouts of this module and answers the related
 * name lookups. A layout resource id is first turned into a dense internal id from 1 to 52 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That id picks one of two helper switches in blocks of 50, and the
 * helper checks the root view's tag against the expected "layout/<name>_0" string before
 * constructing the matching binding class. getLayoutId runs the other way, from such a tag string
 * to the resource id, through InnerLayoutIdLookup, while convertBrIdToString reads variable names
 * from InnerBrLookup. Every table is static, filled once in a static initializer and only read
 * afterwards, and collectDependencies lists five mappers from other modules.
 */
package com.example.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.home.databinding.AiFragmentBindingImpl;
import com.example.home.databinding.AnalyseV2FragmentBindingImpl;
import com.example.home.databinding.AuthorHeaderFragmentBindingImpl;
import com.example.home.databinding.AuthorProfileFragmentBindingImpl;
import com.example.home.databinding.BallCountFrameSubpageBindingImpl;
import com.example.home.databinding.BallCountV2FragmentBindingImpl;
import com.example.home.databinding.BallGameDetailsV2FragmentBindingImpl;
import com.example.home.databinding.BallLeiFrameFragmentBindingImpl;
import com.example.home.databinding.BallNewSearchFragmentBindingImpl;
import com.example.home.databinding.BallWorldWSearchFragmentBindingImpl;
import com.example.home.databinding.BasketBallSquadsBindingImpl;
import com.example.home.databinding.EmptySquadsBindingImpl;
import com.example.home.databinding.ExponentDetailFragmentBindingImpl;
import com.example.home.databinding.ExponentV2FragmentBindingImpl;
import com.example.home.databinding.FootBallOutsFragmentBindingImpl;
import com.example.home.databinding.FootBallSquadsBindingImpl;
import com.example.home.databinding.FourFragmentBindingImpl;
import com.example.home.databinding.FragmentAiBindingImpl;
import com.example.home.databinding.FragmentAnalyseBindingImpl;
import com.example.home.databinding.FragmentBallGameBasketballBindingImpl;
import com.example.home.databinding.FragmentBallGameBindingImpl;
import com.example.home.databinding.FragmentBallGameDetailsBindingImpl;
import com.example.home.databinding.FragmentBallGameFilterBindingImpl;
import com.example.home.databinding.FragmentBallGameFilterChildBindingImpl;
import com.example.home.databinding.FragmentBallGameFollowBindingImpl;
import com.example.home.databinding.FragmentBallGameFootballBindingImpl;
import com.example.home.databinding.FragmentBallGameFootballChildBindingImpl;
import com.example.home.databinding.FragmentBallGameHotBindingImpl;
import com.example.home.databinding.FragmentBallGameListBindingImpl;
import com.example.home.databinding.FragmentBallNewsBindingImpl;
import com.example.home.databinding.FragmentBasketballEventBindingImpl;
import com.example.home.databinding.FragmentExpertLiveRoomBindingImpl;
import com.example.home.databinding.FragmentExponentBindingImpl;
import com.example.home.databinding.FragmentHomeBindingImpl;
import com.example.home.databinding.FragmentHomeScoreboardBindingImpl;
import com.example.home.databinding.FragmentHomeScorerBindingImpl;
import com.example.home.databinding.FragmentMoreExpertBindingImpl;
import com.example.home.databinding.FragmentMoreExpertChildBindingImpl;
import com.example.home.databinding.FragmentOutsBasketballBindingImpl;
import com.example.home.databinding.FragmentOutsBindingImpl;
import com.example.home.databinding.FragmentSearchExpertBindingImpl;
import com.example.home.databinding.FragmentSquadsBindingImpl;
import com.example.home.databinding.FragmentWorldCupAllListBindingImpl;
import com.example.home.databinding.FragmentWorldCupPlayersBindingImpl;
import com.example.home.databinding.FragmentWorldCupScheduleBindingImpl;
import com.example.home.databinding.FragmentWorldCupScoreboardBindingImpl;
import com.example.home.databinding.InformationFragmentBindingImpl;
import com.example.home.databinding.MactchHeaderFragmentBindingImpl;
import com.example.home.databinding.ShowInformationFragmentBindingImpl;
import com.example.home.databinding.ShowPayingFragmentBindingImpl;
import com.example.home.databinding.ThirdFragmentBindingImpl;
import com.example.home.databinding.UserCenterFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper base so the data-binding runtime can ask it for bindings;
 * all lookup tables are static, so every instance shares them and an instance holds no state of
 * its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 52 in alphabetical layout-name order. 0 is never used,
   * which matters because SparseIntArray.get returns 0 for an absent key and getDataBinder treats
   * anything not above 0 as unknown. Each value also decides its helper: 1 to 50 go to
   * internalGetViewDataBinding0, 51 and 52 to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_AIFRAGMENT = 1;

  private static final int LAYOUT_ANALYSEV2FRAGMENT = 2;

  private static final int LAYOUT_AUTHORHEADERFRAGMENT = 3;

  private static final int LAYOUT_AUTHORPROFILEFRAGMENT = 4;

  private static final int LAYOUT_BALLCOUNTFRAMESUBPAGE = 5;

  private static final int LAYOUT_BALLCOUNTV2FRAGMENT = 6;

  private static final int LAYOUT_BALLGAMEDETAILSV2FRAGMENT = 7;

  private static final int LAYOUT_BALLLEIFRAMEFRAGMENT = 8;

  private static final int LAYOUT_BALLNEWSEARCHFRAGMENT = 9;

  private static final int LAYOUT_BALLWORLDWSEARCHFRAGMENT = 10;

  private static final int LAYOUT_BASKETBALLSQUADS = 11;

  private static final int LAYOUT_EMPTYSQUADS = 12;

  private static final int LAYOUT_EXPONENTDETAILFRAGMENT = 13;

  private static final int LAYOUT_EXPONENTV2FRAGMENT = 14;

  private static final int LAYOUT_FOOTBALLOUTSFRAGMENT = 15;

  private static final int LAYOUT_FOOTBALLSQUADS = 16;

  private static final int LAYOUT_FOURFRAGMENT = 17;

  private static final int LAYOUT_FRAGMENTAI = 18;

  private static final int LAYOUT_FRAGMENTANALYSE = 19;

  private static final int LAYOUT_FRAGMENTBALLGAME = 20;

  private static final int LAYOUT_FRAGMENTBALLGAMEBASKETBALL = 21;

  private static final int LAYOUT_FRAGMENTBALLGAMEDETAILS = 22;

  private static final int LAYOUT_FRAGMENTBALLGAMEFILTER = 23;

  private static final int LAYOUT_FRAGMENTBALLGAMEFILTERCHILD = 24;

  private static final int LAYOUT_FRAGMENTBALLGAMEFOLLOW = 25;

  private static final int LAYOUT_FRAGMENTBALLGAMEFOOTBALL = 26;

  private static final int LAYOUT_FRAGMENTBALLGAMEFOOTBALLCHILD = 27;

  private static final int LAYOUT_FRAGMENTBALLGAMEHOT = 28;

  private static final int LAYOUT_FRAGMENTBALLGAMELIST = 29;

  private static final int LAYOUT_FRAGMENTBALLNEWS = 30;

  private static final int LAYOUT_FRAGMENTBASKETBALLEVENT = 31;

  private static final int LAYOUT_FRAGMENTEXPERTLIVEROOM = 32;

  private static final int LAYOUT_FRAGMENTEXPONENT = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOMESCOREBOARD = 35;

  private static final int LAYOUT_FRAGMENTHOMESCORER = 36;

  private static final int LAYOUT_FRAGMENTMOREEXPERT = 37;

  private static final int LAYOUT_FRAGMENTMOREEXPERTCHILD = 38;

  private static final int LAYOUT_FRAGMENTOUTS = 39;

  private static final int LAYOUT_FRAGMENTOUTSBASKETBALL = 40;

  private static final int LAYOUT_FRAGMENTSEARCHEXPERT = 41;

  private static final int LAYOUT_FRAGMENTSQUADS = 42;

  private static final int LAYOUT_FRAGMENTWORLDCUPALLLIST = 43;

  private static final int LAYOUT_FRAGMENTWORLDCUPPLAYERS = 44;

  private static final int LAYOUT_FRAGMENTWORLDCUPSCHEDULE = 45;

  private static final int LAYOUT_FRAGMENTWORLDCUPSCOREBOARD = 46;

  private static final int LAYOUT_INFORMATIONFRAGMENT = 47;

  private static final int LAYOUT_MACTCHHEADERFRAGMENT = 48;

  private static final int LAYOUT_SHOWINFORMATIONFRAGMENT = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so show_paying_fragment is handled in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_SHOWPAYINGFRAGMENT = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   * Renumbering a layout across the 50/51 boundary means moving its case between the two helpers
   * as well.
   */
  private static final int LAYOUT_THIRDFRAGMENT = 51;

  /**
   * Highest id in use. A layout numbered 101 or more would give index 2, for which the switch in
   * getDataBinder has no case, so the call would fall through to return null.
   */
  private static final int LAYOUT_USERCENTERFRAGMENT = 52;

  /**
   * Maps R.layout resource ids to the internal ids above. The capacity of 52 equals the number of
   * puts in the static block, so the array holds them all without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each resource id appears once; a repeated key would overwrite the earlier entry and leave
    // one internal id unreachable. If a resource were paired with the wrong constant, the helper
    // would compare the view's tag against another layout's string and throw
    // IllegalArgumentException for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ai_fragment, LAYOUT_AIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.analyse_v2_fragment, LAYOUT_ANALYSEV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.author_header_fragment, LAYOUT_AUTHORHEADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.author_profile_fragment, LAYOUT_AUTHORPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ball_count_frame_subpage, LAYOUT_BALLCOUNTFRAMESUBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ball_count_v2_fragment, LAYOUT_BALLCOUNTV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ball_game_details_v2_fragment, LAYOUT_BALLGAMEDETAILSV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ball_lei_frame_fragment, LAYOUT_BALLLEIFRAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ball_new_search_fragment, LAYOUT_BALLNEWSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.ball_world_w_search_fragment, LAYOUT_BALLWORLDWSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.basket_ball_squads, LAYOUT_BASKETBALLSQUADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.empty_squads, LAYOUT_EMPTYSQUADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.exponent_detail_fragment, LAYOUT_EXPONENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.exponent_v2_fragment, LAYOUT_EXPONENTV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.foot_ball_outs_fragment, LAYOUT_FOOTBALLOUTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.foot_ball_squads, LAYOUT_FOOTBALLSQUADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.four_fragment, LAYOUT_FOURFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ai, LAYOUT_FRAGMENTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_analyse, LAYOUT_FRAGMENTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game, LAYOUT_FRAGMENTBALLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_basketball, LAYOUT_FRAGMENTBALLGAMEBASKETBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_details, LAYOUT_FRAGMENTBALLGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_filter, LAYOUT_FRAGMENTBALLGAMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_filter_child, LAYOUT_FRAGMENTBALLGAMEFILTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_follow, LAYOUT_FRAGMENTBALLGAMEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_football, LAYOUT_FRAGMENTBALLGAMEFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_football_child, LAYOUT_FRAGMENTBALLGAMEFOOTBALLCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_hot, LAYOUT_FRAGMENTBALLGAMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_game_list, LAYOUT_FRAGMENTBALLGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_ball_news, LAYOUT_FRAGMENTBALLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_basketball_event, LAYOUT_FRAGMENTBASKETBALLEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_expert_live_room, LAYOUT_FRAGMENTEXPERTLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_exponent, LAYOUT_FRAGMENTEXPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_home_scoreboard, LAYOUT_FRAGMENTHOMESCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_home_scorer, LAYOUT_FRAGMENTHOMESCORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_more_expert, LAYOUT_FRAGMENTMOREEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_more_expert_child, LAYOUT_FRAGMENTMOREEXPERTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_outs, LAYOUT_FRAGMENTOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_outs_basketball, LAYOUT_FRAGMENTOUTSBASKETBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_search_expert, LAYOUT_FRAGMENTSEARCHEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_squads, LAYOUT_FRAGMENTSQUADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_world_cup_all_list, LAYOUT_FRAGMENTWORLDCUPALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_world_cup_players, LAYOUT_FRAGMENTWORLDCUPPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_world_cup_schedule, LAYOUT_FRAGMENTWORLDCUPSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.fragment_world_cup_scoreboard, LAYOUT_FRAGMENTWORLDCUPSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.information_fragment, LAYOUT_INFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.mactch_header_fragment, LAYOUT_MACTCHHEADERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.show_information_fragment, LAYOUT_SHOWINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.show_paying_fragment, LAYOUT_SHOWPAYINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.third_fragment, LAYOUT_THIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.home.R.layout.user_center_fragment, LAYOUT_USERCENTERFRAGMENT);
  }

  /**
   * Single-root entry point: returns a new binding for a view inflated from layoutId, or null when
   * layoutId is not one of this module's layouts. For a known layout, a root without a tag is
   * rejected with a RuntimeException before any helper runs. A tag that does not match the
   * layout's expected string leads to an IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from the sparse array, which fails the > 0 test and falls
    // through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down so the helper compares it with the exact string for
      // this layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException the helpers throw, so
        // code that catches only IllegalArgumentException will not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50 per helper method
      int index = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, and id 52
      // gives 51 / 50 = 1. Integer division truncates, so ids 1-50 and 51-100 form the two blocks,
      // and with 52 ids only cases 0 and 1 arise.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts outside INTERNAL_LAYOUT_ID_LOOKUP and for an index with no case; null
    // tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array and, for a known layout, throws
   * if the first view has no tag. No binding is constructed on any path, so for every layout in
   * this module the result is null unless that tag check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before any array access, so views[0] below is never read from a null or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view variant: a known layout with an untagged first root is an
        // error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string such as "layout/fragment_home_0" back into its R.layout id. A
   * null or unlisted string gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for "not
   * found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The next line maps that to 0 instead of unboxing
    // it, since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a BR id: for example 7 gives "viewModel" and 0 gives
   * "_all". Any id outside 0-7 gives null, because SparseArray.get returns null for a missing key.
   * The first call triggers initialization of InnerBrLookup and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one fresh mapper instance for each of five other
   * modules in a fixed order. The capacity of 5 matches the number of adds, and callers can modify
   * the returned list without touching any shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.arouter.DataBinderMapperImpl());
    result.add(new com.example.framework.DataBinderMapperImpl());
    result.add(new com.example.liveplayerrtc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 through 50, all with the same pattern. If tag equals the exact string
   * "layout/<layout name>_0", a new binding of that layout's class is constructed over view with
   * component; otherwise an IllegalArgumentException names the layout and the received tag.
   * Because equals is called on the string literal, a tag of any other type, such as an Integer,
   * simply compares false and reaches the exception.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_AIFRAGMENT: {
        // Example: a root whose tag is "layout/ai_fragment_0" matches here and yields an
        // AiFragmentBindingImpl. The same view passed with another layoutId would fail that
        // layout's own check and throw.
        if ("layout/ai_fragment_0".equals(tag)) {
          return new AiFragmentBindingImpl(component, view);
        }
        // Throwing rather than returning null keeps a tag mismatch distinct from the null that
        // getDataBinder returns for an unknown layout.
        throw new IllegalArgumentException("The tag for ai_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ANALYSEV2FRAGMENT: {
        if ("layout/analyse_v2_fragment_0".equals(tag)) {
          return new AnalyseV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analyse_v2_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHORHEADERFRAGMENT: {
        if ("layout/author_header_fragment_0".equals(tag)) {
          return new AuthorHeaderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for author_header_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHORPROFILEFRAGMENT: {
        if ("layout/author_profile_fragment_0".equals(tag)) {
          return new AuthorProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for author_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLCOUNTFRAMESUBPAGE: {
        if ("layout/ball_count_frame_subpage_0".equals(tag)) {
          return new BallCountFrameSubpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_count_frame_subpage is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLCOUNTV2FRAGMENT: {
        if ("layout/ball_count_v2_fragment_0".equals(tag)) {
          return new BallCountV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_count_v2_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLGAMEDETAILSV2FRAGMENT: {
        if ("layout/ball_game_details_v2_fragment_0".equals(tag)) {
          return new BallGameDetailsV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_game_details_v2_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLLEIFRAMEFRAGMENT: {
        if ("layout/ball_lei_frame_fragment_0".equals(tag)) {
          return new BallLeiFrameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_lei_frame_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLNEWSEARCHFRAGMENT: {
        if ("layout/ball_new_search_fragment_0".equals(tag)) {
          return new BallNewSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_new_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLWORLDWSEARCHFRAGMENT: {
        if ("layout/ball_world_w_search_fragment_0".equals(tag)) {
          return new BallWorldWSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_world_w_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASKETBALLSQUADS: {
        if ("layout/basket_ball_squads_0".equals(tag)) {
          return new BasketBallSquadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basket_ball_squads is invalid. Received: " + tag);
      }
      // empty_squads follows the same check as every other layout; its tag must be exactly
      // "layout/empty_squads_0" for a binding to be constructed.
      case  LAYOUT_EMPTYSQUADS: {
        if ("layout/empty_squads_0".equals(tag)) {
          return new EmptySquadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_squads is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPONENTDETAILFRAGMENT: {
        if ("layout/exponent_detail_fragment_0".equals(tag)) {
          return new ExponentDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exponent_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPONENTV2FRAGMENT: {
        if ("layout/exponent_v2_fragment_0".equals(tag)) {
          return new ExponentV2FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exponent_v2_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTBALLOUTSFRAGMENT: {
        if ("layout/foot_ball_outs_fragment_0".equals(tag)) {
          return new FootBallOutsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for foot_ball_outs_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTBALLSQUADS: {
        if ("layout/foot_ball_squads_0".equals(tag)) {
          return new FootBallSquadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for foot_ball_squads is invalid. Received: " + tag);
      }
      case  LAYOUT_FOURFRAGMENT: {
        if ("layout/four_fragment_0".equals(tag)) {
          return new FourFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for four_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAI: {
        if ("layout/fragment_ai_0".equals(tag)) {
          return new FragmentAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANALYSE: {
        if ("layout/fragment_analyse_0".equals(tag)) {
          return new FragmentAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAME: {
        if ("layout/fragment_ball_game_0".equals(tag)) {
          return new FragmentBallGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEBASKETBALL: {
        if ("layout/fragment_ball_game_basketball_0".equals(tag)) {
          return new FragmentBallGameBasketballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_basketball is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEDETAILS: {
        if ("layout/fragment_ball_game_details_0".equals(tag)) {
          return new FragmentBallGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEFILTER: {
        if ("layout/fragment_ball_game_filter_0".equals(tag)) {
          return new FragmentBallGameFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEFILTERCHILD: {
        if ("layout/fragment_ball_game_filter_child_0".equals(tag)) {
          return new FragmentBallGameFilterChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_filter_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEFOLLOW: {
        if ("layout/fragment_ball_game_follow_0".equals(tag)) {
          return new FragmentBallGameFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEFOOTBALL: {
        if ("layout/fragment_ball_game_football_0".equals(tag)) {
          return new FragmentBallGameFootballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_football is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEFOOTBALLCHILD: {
        if ("layout/fragment_ball_game_football_child_0".equals(tag)) {
          return new FragmentBallGameFootballChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_football_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMEHOT: {
        if ("layout/fragment_ball_game_hot_0".equals(tag)) {
          return new FragmentBallGameHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLGAMELIST: {
        if ("layout/fragment_ball_game_list_0".equals(tag)) {
          return new FragmentBallGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALLNEWS: {
        if ("layout/fragment_ball_news_0".equals(tag)) {
          return new FragmentBallNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ball_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASKETBALLEVENT: {
        if ("layout/fragment_basketball_event_0".equals(tag)) {
          return new FragmentBasketballEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basketball_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPERTLIVEROOM: {
        if ("layout/fragment_expert_live_room_0".equals(tag)) {
          return new FragmentExpertLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expert_live_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPONENT: {
        if ("layout/fragment_exponent_0".equals(tag)) {
          return new FragmentExponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exponent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESCOREBOARD: {
        if ("layout/fragment_home_scoreboard_0".equals(tag)) {
          return new FragmentHomeScoreboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_scoreboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESCORER: {
        if ("layout/fragment_home_scorer_0".equals(tag)) {
          return new FragmentHomeScorerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_scorer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREEXPERT: {
        if ("layout/fragment_more_expert_0".equals(tag)) {
          return new FragmentMoreExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_expert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREEXPERTCHILD: {
        if ("layout/fragment_more_expert_child_0".equals(tag)) {
          return new FragmentMoreExpertChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_expert_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTS: {
        if ("layout/fragment_outs_0".equals(tag)) {
          return new FragmentOutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTSBASKETBALL: {
        if ("layout/fragment_outs_basketball_0".equals(tag)) {
          return new FragmentOutsBasketballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outs_basketball is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHEXPERT: {
        if ("layout/fragment_search_expert_0".equals(tag)) {
          return new FragmentSearchExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_expert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSQUADS: {
        if ("layout/fragment_squads_0".equals(tag)) {
          return new FragmentSquadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_squads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORLDCUPALLLIST: {
        if ("layout/fragment_world_cup_all_list_0".equals(tag)) {
          return new FragmentWorldCupAllListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_cup_all_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORLDCUPPLAYERS: {
        if ("layout/fragment_world_cup_players_0".equals(tag)) {
          return new FragmentWorldCupPlayersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_cup_players is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORLDCUPSCHEDULE: {
        if ("layout/fragment_world_cup_schedule_0".equals(tag)) {
          return new FragmentWorldCupScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_cup_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORLDCUPSCOREBOARD: {
        if ("layout/fragment_world_cup_scoreboard_0".equals(tag)) {
          return new FragmentWorldCupScoreboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_cup_scoreboard is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONFRAGMENT: {
        if ("layout/information_fragment_0".equals(tag)) {
          return new InformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_fragment is invalid. Received: " + tag);
      }
      // The constant, the tag string, the resource name and the binding class all spell this
      // layout "mactch" alike; they must stay identical for the lookup and the tag check to match.
      case  LAYOUT_MACTCHHEADERFRAGMENT: {
        if ("layout/mactch_header_fragment_0".equals(tag)) {
          return new MactchHeaderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mactch_header_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWINFORMATIONFRAGMENT: {
        if ("layout/show_information_fragment_0".equals(tag)) {
          return new ShowInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_information_fragment is invalid. Received: " + tag);
      }
      // Last case of this block (id 50). Ids 51 and 52 are never sent here by getDataBinder; they
      // would return null if this method were called with them directly.
      case  LAYOUT_SHOWPAYINGFRAGMENT: {
        if ("layout/show_paying_fragment_0".equals(tag)) {
          return new ShowPayingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_paying_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case here. getDataBinder sends only ids 1-50, and
    // each of them has a case, so that caller never gets null from this line.
    return null;
  }

  /**
   * Handles the second block, internal ids 51 and 52, with the same tag-check-then-construct
   * pattern as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 arrives here because (51 - 1) / 50 = 1; the tag must equal "layout/third_fragment_0"
      // exactly.
      case  LAYOUT_THIRDFRAGMENT: {
        if ("layout/third_fragment_0".equals(tag)) {
          return new ThirdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for third_fragment is invalid. Received: " + tag);
      }
      // Id 52 gives (52 - 1) / 50 = 1, which is how user_center_fragment reaches this switch
      // rather than the first one.
      case  LAYOUT_USERCENTERFRAGMENT: {
        if ("layout/user_center_fragment_0".equals(tag)) {
          return new UserCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_center_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first helper, reached only for an id without a case. getDataBinder sends only 51
    // and 52 here, and both are handled.
    return null;
  }

  /**
   * Holds the BR-id-to-name table. As a nested static class it is initialized when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 covers the eight ids 0-7 put below without growing the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Ids are dense from 0 to 7 and sorted by name, with 0 mapped to "_all". Keys must stay
      // unique, since a second put with the same key replaces the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "inputMax");
      sKeys.put(3, "mViewModel");
      sKeys.put(4, "onTextChanged");
      sKeys.put(5, "onViewClick");
      sKeys.put(6, "onViewModel");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId; like InnerBrLookup, it is initialized
   * on first access rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 52 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Each key is the same tag
     * string the helpers compare against, so getLayoutId and getDataBinder agree on which layout a
     * tag names.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Keys must be spelled exactly as in the helper checks. For example,
      // "layout/fragment_home_0" here gives R.layout.fragment_home, whose internal id 34 is
      // checked against that same string in internalGetViewDataBinding0.
      sKeys.put("layout/ai_fragment_0", com.example.home.R.layout.ai_fragment);
      sKeys.put("layout/analyse_v2_fragment_0", com.example.home.R.layout.analyse_v2_fragment);
      sKeys.put("layout/author_header_fragment_0", com.example.home.R.layout.author_header_fragment);
      sKeys.put("layout/author_profile_fragment_0", com.example.home.R.layout.author_profile_fragment);
      sKeys.put("layout/ball_count_frame_subpage_0", com.example.home.R.layout.ball_count_frame_subpage);
      sKeys.put("layout/ball_count_v2_fragment_0", com.example.home.R.layout.ball_count_v2_fragment);
      sKeys.put("layout/ball_game_details_v2_fragment_0", com.example.home.R.layout.ball_game_details_v2_fragment);
      sKeys.put("layout/ball_lei_frame_fragment_0", com.example.home.R.layout.ball_lei_frame_fragment);
      sKeys.put("layout/ball_new_search_fragment_0", com.example.home.R.layout.ball_new_search_fragment);
      sKeys.put("layout/ball_world_w_search_fragment_0", com.example.home.R.layout.ball_world_w_search_fragment);
      sKeys.put("layout/basket_ball_squads_0", com.example.home.R.layout.basket_ball_squads);
      sKeys.put("layout/empty_squads_0", com.example.home.R.layout.empty_squads);
      sKeys.put("layout/exponent_detail_fragment_0", com.example.home.R.layout.exponent_detail_fragment);
      sKeys.put("layout/exponent_v2_fragment_0", com.example.home.R.layout.exponent_v2_fragment);
      sKeys.put("layout/foot_ball_outs_fragment_0", com.example.home.R.layout.foot_ball_outs_fragment);
      sKeys.put("layout/foot_ball_squads_0", com.example.home.R.layout.foot_ball_squads);
      sKeys.put("layout/four_fragment_0", com.example.home.R.layout.four_fragment);
      sKeys.put("layout/fragment_ai_0", com.example.home.R.layout.fragment_ai);
      sKeys.put("layout/fragment_analyse_0", com.example.home.R.layout.fragment_analyse);
      sKeys.put("layout/fragment_ball_game_0", com.example.home.R.layout.fragment_ball_game);
      sKeys.put("layout/fragment_ball_game_basketball_0", com.example.home.R.layout.fragment_ball_game_basketball);
      sKeys.put("layout/fragment_ball_game_details_0", com.example.home.R.layout.fragment_ball_game_details);
      sKeys.put("layout/fragment_ball_game_filter_0", com.example.home.R.layout.fragment_ball_game_filter);
      sKeys.put("layout/fragment_ball_game_filter_child_0", com.example.home.R.layout.fragment_ball_game_filter_child);
      sKeys.put("layout/fragment_ball_game_follow_0", com.example.home.R.layout.fragment_ball_game_follow);
      sKeys.put("layout/fragment_ball_game_football_0", com.example.home.R.layout.fragment_ball_game_football);
      sKeys.put("layout/fragment_ball_game_football_child_0", com.example.home.R.layout.fragment_ball_game_football_child);
      sKeys.put("layout/fragment_ball_game_hot_0", com.example.home.R.layout.fragment_ball_game_hot);
      sKeys.put("layout/fragment_ball_game_list_0", com.example.home.R.layout.fragment_ball_game_list);
      sKeys.put("layout/fragment_ball_news_0", com.example.home.R.layout.fragment_ball_news);
      sKeys.put("layout/fragment_basketball_event_0", com.example.home.R.layout.fragment_basketball_event);
      sKeys.put("layout/fragment_expert_live_room_0", com.example.home.R.layout.fragment_expert_live_room);
      sKeys.put("layout/fragment_exponent_0", com.example.home.R.layout.fragment_exponent);
      sKeys.put("layout/fragment_home_0", com.example.home.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_scoreboard_0", com.example.home.R.layout.fragment_home_scoreboard);
      sKeys.put("layout/fragment_home_scorer_0", com.example.home.R.layout.fragment_home_scorer);
      sKeys.put("layout/fragment_more_expert_0", com.example.home.R.layout.fragment_more_expert);
      sKeys.put("layout/fragment_more_expert_child_0", com.example.home.R.layout.fragment_more_expert_child);
      sKeys.put("layout/fragment_outs_0", com.example.home.R.layout.fragment_outs);
      sKeys.put("layout/fragment_outs_basketball_0", com.example.home.R.layout.fragment_outs_basketball);
      sKeys.put("layout/fragment_search_expert_0", com.example.home.R.layout.fragment_search_expert);
      sKeys.put("layout/fragment_squads_0", com.example.home.R.layout.fragment_squads);
      sKeys.put("layout/fragment_world_cup_all_list_0", com.example.home.R.layout.fragment_world_cup_all_list);
      sKeys.put("layout/fragment_world_cup_players_0", com.example.home.R.layout.fragment_world_cup_players);
      sKeys.put("layout/fragment_world_cup_schedule_0", com.example.home.R.layout.fragment_world_cup_schedule);
      sKeys.put("layout/fragment_world_cup_scoreboard_0", com.example.home.R.layout.fragment_world_cup_scoreboard);
      sKeys.put("layout/information_fragment_0", com.example.home.R.layout.information_fragment);
      sKeys.put("layout/mactch_header_fragment_0", com.example.home.R.layout.mactch_header_fragment);
      sKeys.put("layout/show_information_fragment_0", com.example.home.R.layout.show_information_fragment);
      sKeys.put("layout/show_paying_fragment_0", com.example.home.R.layout.show_paying_fragment);
      sKeys.put("layout/third_fragment_0", com.example.home.R.layout.third_fragment);
      // Last entry. A new layout needs an entry here, a put in INTERNAL_LAYOUT_ID_LOOKUP, its own
      // internal-id constant and a case in the helper for its block; if any one is missing,
      // lookups for that layout return 0 or null.
      sKeys.put("layout/user_center_fragment_0", com.example.home.R.layout.user_center_fragment);
    }
  }
}
