/*
 * Resolves Android layout resource ids to binding objects for the 66 layouts listed here, and
 * answers the reverse lookups that the androidx DataBinderMapper contract requires. A layout id is
 * first turned into a dense internal number from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * single-view getDataBinder splits that number into blocks of 50 and hands it to one of two switch
 * methods, which check the root view's tag against the expected "layout/<name>_0" string before
 * constructing the matching BindingImpl. getLayoutId goes the other way, from such a tag string to
 * the resource id, through InnerLayoutIdLookup, and convertBrIdToString maps small numeric keys to
 * property names through InnerBrLookup. All lookup state is static, filled once by static
 * initializers and only read afterwards, so instances carry no fields of their own.
 */
package com.example.personalcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalcenter.databinding.FragmentAccountLoginBindingImpl;
import com.example.personalcenter.databinding.FragmentAuthenticationBindingImpl;
import com.example.personalcenter.databinding.FragmentBecomeFanBindingImpl;
import com.example.personalcenter.databinding.FragmentBindingPhoneBindingImpl;
import com.example.personalcenter.databinding.FragmentCollectionSchemeBindingImpl;
import com.example.personalcenter.databinding.FragmentConsumerDetailsBindingImpl;
import com.example.personalcenter.databinding.FragmentEditUserNameBindingImpl;
import com.example.personalcenter.databinding.FragmentExpertsPlanFootBindingImpl;
import com.example.personalcenter.databinding.FragmentExpertsPlanShareBindingImpl;
import com.example.personalcenter.databinding.FragmentFanPreOrderPoolBindingImpl;
import com.example.personalcenter.databinding.FragmentFanRuleBindingImpl;
import com.example.personalcenter.databinding.FragmentFanSquareFootBindingImpl;
import com.example.personalcenter.databinding.FragmentFansNoBindingImpl;
import com.example.personalcenter.databinding.FragmentFansNoHistoryBindingImpl;
import com.example.personalcenter.databinding.FragmentFeedbackBindingImpl;
import com.example.personalcenter.databinding.FragmentFollowExpertBindingImpl;
import com.example.personalcenter.databinding.FragmentFriendsShareBindingImpl;
import com.example.personalcenter.databinding.FragmentGroupChatDetailsBindingImpl;
import com.example.personalcenter.databinding.FragmentGroupChatMineBindingImpl;
import com.example.personalcenter.databinding.FragmentGroupChatPreorderBindingImpl;
import com.example.personalcenter.databinding.FragmentGroupChatRingBindingImpl;
import com.example.personalcenter.databinding.FragmentGroupChatSchemeBindingImpl;
import com.example.personalcenter.databinding.FragmentGroupChatSettingBindingImpl;
import com.example.personalcenter.databinding.FragmentIssueSchemeBindingImpl;
import com.example.personalcenter.databinding.FragmentMembershipLevelBindingImpl;
import com.example.personalcenter.databinding.FragmentMessageNotifyBindingImpl;
import com.example.personalcenter.databinding.FragmentModifyPhoneBindingImpl;
import com.example.personalcenter.databinding.FragmentMyAiBindingImpl;
import com.example.personalcenter.databinding.FragmentMyAiFootBindingImpl;
import com.example.personalcenter.databinding.FragmentMyAiShareBindingImpl;
import com.example.personalcenter.databinding.FragmentMyBallGameFootBindingImpl;
import com.example.personalcenter.databinding.FragmentMyBallGameShareBindingImpl;
import com.example.personalcenter.databinding.FragmentMyBallNewsFootBindingImpl;
import com.example.personalcenter.databinding.FragmentMyBallNewsShareBindingImpl;
import com.example.personalcenter.databinding.FragmentMyBallShowFootBindingImpl;
import com.example.personalcenter.databinding.FragmentMyBallShowShareBindingImpl;
import com.example.personalcenter.databinding.FragmentMyCommentBindingImpl;
import com.example.personalcenter.databinding.FragmentMyFansBindingImpl;
import com.example.personalcenter.databinding.FragmentMyFollowBindingImpl;
import com.example.personalcenter.databinding.FragmentMyFootprintBindingImpl;
import com.example.personalcenter.databinding.FragmentMyIntroductionBindingImpl;
import com.example.personalcenter.databinding.FragmentMyRelationshipBindingImpl;
import com.example.personalcenter.databinding.FragmentMyShareBindingImpl;
import com.example.personalcenter.databinding.FragmentMyWalletBindingImpl;
import com.example.personalcenter.databinding.FragmentPersonalActivitiesBindingImpl;
import com.example.personalcenter.databinding.FragmentPersonalInfoBindingImpl;
import com.example.personalcenter.databinding.FragmentPersonalMainBindingImpl;
import com.example.personalcenter.databinding.FragmentPreOrderDetailsBindingImpl;
import com.example.personalcenter.databinding.FragmentPublishPreOrderBindingImpl;
import com.example.personalcenter.databinding.FragmentPublishPreOrderListBindingImpl;
import com.example.personalcenter.databinding.FragmentRechargeBindingImpl;
import com.example.personalcenter.databinding.FragmentRechargeDetailsBindingImpl;
import com.example.personalcenter.databinding.FragmentReleasedPreOrderBindingImpl;
import com.example.personalcenter.databinding.FragmentScanResultBindingImpl;
import com.example.personalcenter.databinding.FragmentSetPasswordBindingImpl;
import com.example.personalcenter.databinding.FragmentSettingBindingImpl;
import com.example.personalcenter.databinding.FragmentSharePreOrderBindingImpl;
import com.example.personalcenter.databinding.FragmentSignBoardBindingImpl;
import com.example.personalcenter.databinding.FragmentSolutionCenterBindingImpl;
import com.example.personalcenter.databinding.FragmentViewSchemeBindingImpl;
import com.example.personalcenter.databinding.ItemPayTypeBindingImpl;
import com.example.personalcenter.databinding.ItemRechargeAmountBindingImpl;
import com.example.personalcenter.databinding.ItemSelectImageBindingImpl;
import com.example.personalcenter.databinding.MemberCenterFragmentBindingImpl;
import com.example.personalcenter.databinding.ReplayPopViewBindingImpl;
import com.example.personalcenter.databinding.SysMessageCommentFragmentDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataBinderMapper without instance fields, so every instance behaves identically and
 * creating one is cheap; all tables live in static fields and nested holder classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts". A layout numbered 0 could never be
   * bound.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 1;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 2;

  private static final int LAYOUT_FRAGMENTBECOMEFAN = 3;

  private static final int LAYOUT_FRAGMENTBINDINGPHONE = 4;

  private static final int LAYOUT_FRAGMENTCOLLECTIONSCHEME = 5;

  private static final int LAYOUT_FRAGMENTCONSUMERDETAILS = 6;

  private static final int LAYOUT_FRAGMENTEDITUSERNAME = 7;

  private static final int LAYOUT_FRAGMENTEXPERTSPLANFOOT = 8;

  private static final int LAYOUT_FRAGMENTEXPERTSPLANSHARE = 9;

  private static final int LAYOUT_FRAGMENTFANPREORDERPOOL = 10;

  private static final int LAYOUT_FRAGMENTFANRULE = 11;

  private static final int LAYOUT_FRAGMENTFANSQUAREFOOT = 12;

  private static final int LAYOUT_FRAGMENTFANSNO = 13;

  private static final int LAYOUT_FRAGMENTFANSNOHISTORY = 14;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 15;

  private static final int LAYOUT_FRAGMENTFOLLOWEXPERT = 16;

  private static final int LAYOUT_FRAGMENTFRIENDSSHARE = 17;

  private static final int LAYOUT_FRAGMENTGROUPCHATDETAILS = 18;

  private static final int LAYOUT_FRAGMENTGROUPCHATMINE = 19;

  private static final int LAYOUT_FRAGMENTGROUPCHATPREORDER = 20;

  private static final int LAYOUT_FRAGMENTGROUPCHATRING = 21;

  private static final int LAYOUT_FRAGMENTGROUPCHATSCHEME = 22;

  private static final int LAYOUT_FRAGMENTGROUPCHATSETTING = 23;

  private static final int LAYOUT_FRAGMENTISSUESCHEME = 24;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPLEVEL = 25;

  private static final int LAYOUT_FRAGMENTMESSAGENOTIFY = 26;

  private static final int LAYOUT_FRAGMENTMODIFYPHONE = 27;

  private static final int LAYOUT_FRAGMENTMYAI = 28;

  private static final int LAYOUT_FRAGMENTMYAIFOOT = 29;

  private static final int LAYOUT_FRAGMENTMYAISHARE = 30;

  private static final int LAYOUT_FRAGMENTMYBALLGAMEFOOT = 31;

  private static final int LAYOUT_FRAGMENTMYBALLGAMESHARE = 32;

  private static final int LAYOUT_FRAGMENTMYBALLNEWSFOOT = 33;

  private static final int LAYOUT_FRAGMENTMYBALLNEWSSHARE = 34;

  private static final int LAYOUT_FRAGMENTMYBALLSHOWFOOT = 35;

  private static final int LAYOUT_FRAGMENTMYBALLSHOWSHARE = 36;

  private static final int LAYOUT_FRAGMENTMYCOMMENT = 37;

  private static final int LAYOUT_FRAGMENTMYFANS = 38;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 39;

  private static final int LAYOUT_FRAGMENTMYFOOTPRINT = 40;

  private static final int LAYOUT_FRAGMENTMYINTRODUCTION = 41;

  private static final int LAYOUT_FRAGMENTMYRELATIONSHIP = 42;

  private static final int LAYOUT_FRAGMENTMYSHARE = 43;

  private static final int LAYOUT_FRAGMENTMYWALLET = 44;

  private static final int LAYOUT_FRAGMENTPERSONALACTIVITIES = 45;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 46;

  private static final int LAYOUT_FRAGMENTPERSONALMAIN = 47;

  private static final int LAYOUT_FRAGMENTPREORDERDETAILS = 48;

  private static final int LAYOUT_FRAGMENTPUBLISHPREORDER = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Moving
   * a layout across this boundary means moving its case into the other switch method too, or the
   * lookup ends in that method's return null.
   */
  private static final int LAYOUT_FRAGMENTPUBLISHPREORDERLIST = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1. The
   * numbers stay contiguous from 1 to 66 so the block arithmetic lines up with the cases each
   * method holds.
   */
  private static final int LAYOUT_FRAGMENTRECHARGE = 51;

  private static final int LAYOUT_FRAGMENTRECHARGEDETAILS = 52;

  private static final int LAYOUT_FRAGMENTRELEASEDPREORDER = 53;

  private static final int LAYOUT_FRAGMENTSCANRESULT = 54;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 55;

  private static final int LAYOUT_FRAGMENTSETTING = 56;

  private static final int LAYOUT_FRAGMENTSHAREPREORDER = 57;

  private static final int LAYOUT_FRAGMENTSIGNBOARD = 58;

  private static final int LAYOUT_FRAGMENTSOLUTIONCENTER = 59;

  private static final int LAYOUT_FRAGMENTVIEWSCHEME = 60;

  /**
   * The item_ layouts continue the same numbering as the fragment_ layouts; the dispatch treats
   * them no differently.
   */
  private static final int LAYOUT_ITEMPAYTYPE = 61;

  private static final int LAYOUT_ITEMRECHARGEAMOUNT = 62;

  private static final int LAYOUT_ITEMSELECTIMAGE = 63;

  private static final int LAYOUT_MEMBERCENTERFRAGMENT = 64;

  private static final int LAYOUT_REPLAYPOPVIEW = 65;

  /**
   * 66 is the highest number, giving (66 - 1) / 50 = 1, so only block indexes 0 and 1 can occur. A
   * number of 101 or more would need a third case in getDataBinder's switch and a third helper
   * method.
   */
  private static final int LAYOUT_SYSMESSAGECOMMENTFRAGMENTDETAIL = 66;

  /**
   * Maps each R.layout resource id to its internal number. The initial capacity of 66 equals the
   * number of entries put below. Any resource id that is not a key here, including ids of layouts
   * from other packages, reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Each pairing must agree with the case that builds the binding. If fragment_account_login
    // were paired with another constant, getDataBinder would reach that other case, the tag would
    // not match its expected string, and IllegalArgumentException would be thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_login, LAYOUT_FRAGMENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_fan, LAYOUT_FRAGMENTBECOMEFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_phone, LAYOUT_FRAGMENTBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_scheme, LAYOUT_FRAGMENTCOLLECTIONSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumer_details, LAYOUT_FRAGMENTCONSUMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_name, LAYOUT_FRAGMENTEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experts_plan_foot, LAYOUT_FRAGMENTEXPERTSPLANFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experts_plan_share, LAYOUT_FRAGMENTEXPERTSPLANSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fan_pre_order_pool, LAYOUT_FRAGMENTFANPREORDERPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fan_rule, LAYOUT_FRAGMENTFANRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fan_square_foot, LAYOUT_FRAGMENTFANSQUAREFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fans_no, LAYOUT_FRAGMENTFANSNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fans_no_history, LAYOUT_FRAGMENTFANSNOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_expert, LAYOUT_FRAGMENTFOLLOWEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_share, LAYOUT_FRAGMENTFRIENDSSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_details, LAYOUT_FRAGMENTGROUPCHATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_mine, LAYOUT_FRAGMENTGROUPCHATMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_preorder, LAYOUT_FRAGMENTGROUPCHATPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_ring, LAYOUT_FRAGMENTGROUPCHATRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_scheme, LAYOUT_FRAGMENTGROUPCHATSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_setting, LAYOUT_FRAGMENTGROUPCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_scheme, LAYOUT_FRAGMENTISSUESCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_level, LAYOUT_FRAGMENTMEMBERSHIPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_notify, LAYOUT_FRAGMENTMESSAGENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_phone, LAYOUT_FRAGMENTMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ai, LAYOUT_FRAGMENTMYAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ai_foot, LAYOUT_FRAGMENTMYAIFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ai_share, LAYOUT_FRAGMENTMYAISHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ball_game_foot, LAYOUT_FRAGMENTMYBALLGAMEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ball_game_share, LAYOUT_FRAGMENTMYBALLGAMESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ball_news_foot, LAYOUT_FRAGMENTMYBALLNEWSFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ball_news_share, LAYOUT_FRAGMENTMYBALLNEWSSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ball_show_foot, LAYOUT_FRAGMENTMYBALLSHOWFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ball_show_share, LAYOUT_FRAGMENTMYBALLSHOWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_comment, LAYOUT_FRAGMENTMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_fans, LAYOUT_FRAGMENTMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow, LAYOUT_FRAGMENTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_footprint, LAYOUT_FRAGMENTMYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_introduction, LAYOUT_FRAGMENTMYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_relationship, LAYOUT_FRAGMENTMYRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_share, LAYOUT_FRAGMENTMYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_activities, LAYOUT_FRAGMENTPERSONALACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_main, LAYOUT_FRAGMENTPERSONALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_order_details, LAYOUT_FRAGMENTPREORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_pre_order, LAYOUT_FRAGMENTPUBLISHPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_pre_order_list, LAYOUT_FRAGMENTPUBLISHPREORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_details, LAYOUT_FRAGMENTRECHARGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_released_pre_order, LAYOUT_FRAGMENTRELEASEDPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_result, LAYOUT_FRAGMENTSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_pre_order, LAYOUT_FRAGMENTSHAREPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_board, LAYOUT_FRAGMENTSIGNBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solution_center, LAYOUT_FRAGMENTSOLUTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_scheme, LAYOUT_FRAGMENTVIEWSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_amount, LAYOUT_ITEMRECHARGEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image, LAYOUT_ITEMSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_center_fragment, LAYOUT_MEMBERCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replay_pop_view, LAYOUT_REPLAYPOPVIEW);
    // The static block runs once during class initialization, which completes before any
    // getDataBinder call can read the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sys_message_comment_fragment_detail, LAYOUT_SYSMESSAGECOMMENTFRAGMENTDETAIL);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of the 66 layouts here, throws RuntimeException when the layout is known but the view has no
   * tag, and the helper methods throw IllegalArgumentException when the tag names a different
   * layout. Example: R.layout.fragment_setting maps to 56, (56 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 compares the tag with "layout/fragment_setting_0" and constructs
   * FragmentSettingBindingImpl on a match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here rather than an exception, which is what lets the method
    // fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only read for known layouts, so an unknown layout paired with an untagged view
    // still returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only link this code has between the inflated view and the
      // layout it came from; the helper methods compare it by string equality.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is reported loudly rather than returning null, so the
        // caller does not mistake it for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1; each helper method covers a block of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With numbers 1 to 66 the index is 0 or 1; any other value would leave the switch and reach
      // return null.
      switch(methodIndex) {
        case 0: {
          // Receives numbers 1 to 50, for example 1 for fragment_account_login or 50 for
          // fragment_publish_pre_order_list.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Receives numbers 51 to 66, for example 51 for fragment_recharge or 66 for
          // sys_message_comment_fragment_detail.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is unknown here; the caller gets null rather than an exception in that
    // case.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50 with one case per layout. Each case either constructs that
   * layout's binding class, passing the component and root view unchanged, or throws
   * IllegalArgumentException naming the layout and the tag actually received. It does not check
   * the tag for null itself; getDataBinder has done that before calling.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases are keyed by the internal constants, not by resource ids, so this switch relies on
    // INTERNAL_LAYOUT_ID_LOOKUP having translated the id first.
    switch(internalId) {
      case  LAYOUT_FRAGMENTACCOUNTLOGIN: {
        // The string literal is the receiver of equals, so a tag of any type, including a
        // non-String object, is compared without a cast and simply fails to match.
        if ("layout/fragment_account_login_0".equals(tag)) {
          return new FragmentAccountLoginBindingImpl(component, view);
        }
        // A mismatched tag is an error, not a fall-through: once the number has chosen a case, no
        // other case is tried. The message appends the received tag's string form to show which
        // layout the view really carries.
        throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHENTICATION: {
        if ("layout/fragment_authentication_0".equals(tag)) {
          return new FragmentAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBECOMEFAN: {
        if ("layout/fragment_become_fan_0".equals(tag)) {
          return new FragmentBecomeFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_become_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDINGPHONE: {
        if ("layout/fragment_binding_phone_0".equals(tag)) {
          return new FragmentBindingPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONSCHEME: {
        if ("layout/fragment_collection_scheme_0".equals(tag)) {
          return new FragmentCollectionSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_scheme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSUMERDETAILS: {
        if ("layout/fragment_consumer_details_0".equals(tag)) {
          return new FragmentConsumerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consumer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITUSERNAME: {
        if ("layout/fragment_edit_user_name_0".equals(tag)) {
          return new FragmentEditUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPERTSPLANFOOT: {
        if ("layout/fragment_experts_plan_foot_0".equals(tag)) {
          return new FragmentExpertsPlanFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experts_plan_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPERTSPLANSHARE: {
        if ("layout/fragment_experts_plan_share_0".equals(tag)) {
          return new FragmentExpertsPlanShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experts_plan_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANPREORDERPOOL: {
        if ("layout/fragment_fan_pre_order_pool_0".equals(tag)) {
          return new FragmentFanPreOrderPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fan_pre_order_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANRULE: {
        if ("layout/fragment_fan_rule_0".equals(tag)) {
          return new FragmentFanRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fan_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSQUAREFOOT: {
        if ("layout/fragment_fan_square_foot_0".equals(tag)) {
          return new FragmentFanSquareFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fan_square_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSNO: {
        if ("layout/fragment_fans_no_0".equals(tag)) {
          return new FragmentFansNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fans_no is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSNOHISTORY: {
        if ("layout/fragment_fans_no_history_0".equals(tag)) {
          return new FragmentFansNoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fans_no_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWEXPERT: {
        if ("layout/fragment_follow_expert_0".equals(tag)) {
          return new FragmentFollowExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_expert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSSHARE: {
        if ("layout/fragment_friends_share_0".equals(tag)) {
          return new FragmentFriendsShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATDETAILS: {
        if ("layout/fragment_group_chat_details_0".equals(tag)) {
          return new FragmentGroupChatDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATMINE: {
        if ("layout/fragment_group_chat_mine_0".equals(tag)) {
          return new FragmentGroupChatMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATPREORDER: {
        if ("layout/fragment_group_chat_preorder_0".equals(tag)) {
          return new FragmentGroupChatPreorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_preorder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATRING: {
        if ("layout/fragment_group_chat_ring_0".equals(tag)) {
          return new FragmentGroupChatRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATSCHEME: {
        if ("layout/fragment_group_chat_scheme_0".equals(tag)) {
          return new FragmentGroupChatSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_scheme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATSETTING: {
        if ("layout/fragment_group_chat_setting_0".equals(tag)) {
          return new FragmentGroupChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUESCHEME: {
        if ("layout/fragment_issue_scheme_0".equals(tag)) {
          return new FragmentIssueSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_scheme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPLEVEL: {
        if ("layout/fragment_membership_level_0".equals(tag)) {
          return new FragmentMembershipLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_level is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGENOTIFY: {
        if ("layout/fragment_message_notify_0".equals(tag)) {
          return new FragmentMessageNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPHONE: {
        if ("layout/fragment_modify_phone_0".equals(tag)) {
          return new FragmentModifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_phone is invalid. Received: " + tag);
      }
      // fragment_my_ai, fragment_my_ai_foot and fragment_my_ai_share are separate layouts with
      // separate tags; the exact string match keeps a view tagged for one from being bound with
      // another's class even though their names share a prefix.
      case  LAYOUT_FRAGMENTMYAI: {
        if ("layout/fragment_my_ai_0".equals(tag)) {
          return new FragmentMyAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYAIFOOT: {
        if ("layout/fragment_my_ai_foot_0".equals(tag)) {
          return new FragmentMyAiFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ai_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYAISHARE: {
        if ("layout/fragment_my_ai_share_0".equals(tag)) {
          return new FragmentMyAiShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ai_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALLGAMEFOOT: {
        if ("layout/fragment_my_ball_game_foot_0".equals(tag)) {
          return new FragmentMyBallGameFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ball_game_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALLGAMESHARE: {
        if ("layout/fragment_my_ball_game_share_0".equals(tag)) {
          return new FragmentMyBallGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ball_game_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALLNEWSFOOT: {
        if ("layout/fragment_my_ball_news_foot_0".equals(tag)) {
          return new FragmentMyBallNewsFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ball_news_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALLNEWSSHARE: {
        if ("layout/fragment_my_ball_news_share_0".equals(tag)) {
          return new FragmentMyBallNewsShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ball_news_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALLSHOWFOOT: {
        if ("layout/fragment_my_ball_show_foot_0".equals(tag)) {
          return new FragmentMyBallShowFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ball_show_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBALLSHOWSHARE: {
        if ("layout/fragment_my_ball_show_share_0".equals(tag)) {
          return new FragmentMyBallShowShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_ball_show_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOMMENT: {
        if ("layout/fragment_my_comment_0".equals(tag)) {
          return new FragmentMyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFANS: {
        if ("layout/fragment_my_fans_0".equals(tag)) {
          return new FragmentMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFOLLOW: {
        if ("layout/fragment_my_follow_0".equals(tag)) {
          return new FragmentMyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFOOTPRINT: {
        if ("layout/fragment_my_footprint_0".equals(tag)) {
          return new FragmentMyFootprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_footprint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINTRODUCTION: {
        if ("layout/fragment_my_introduction_0".equals(tag)) {
          return new FragmentMyIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRELATIONSHIP: {
        if ("layout/fragment_my_relationship_0".equals(tag)) {
          return new FragmentMyRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSHARE: {
        if ("layout/fragment_my_share_0".equals(tag)) {
          return new FragmentMyShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYWALLET: {
        if ("layout/fragment_my_wallet_0".equals(tag)) {
          return new FragmentMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALACTIVITIES: {
        if ("layout/fragment_personal_activities_0".equals(tag)) {
          return new FragmentPersonalActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALINFO: {
        if ("layout/fragment_personal_info_0".equals(tag)) {
          return new FragmentPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALMAIN: {
        if ("layout/fragment_personal_main_0".equals(tag)) {
          return new FragmentPersonalMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREORDERDETAILS: {
        if ("layout/fragment_pre_order_details_0".equals(tag)) {
          return new FragmentPreOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pre_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHPREORDER: {
        if ("layout/fragment_publish_pre_order_0".equals(tag)) {
          return new FragmentPublishPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_pre_order is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method can receive; anything above 50 is routed by
      // getDataBinder to internalGetViewDataBinding1 instead.
      case  LAYOUT_FRAGMENTPUBLISHPREORDERLIST: {
        if ("layout/fragment_publish_pre_order_list_0".equals(tag)) {
          return new FragmentPublishPreOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_pre_order_list is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that matches no case above; the block arithmetic in getDataBinder
    // keeps the numbers 1 to 50 of the current table from landing here.
    return null;
  }

  /**
   * Handles internal numbers 51 to 66 the same way internalGetViewDataBinding0 handles 1 to 50:
   * one case per layout, an exact tag match, then either a new binding object or an
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A number from the first block arriving here would match no case and return null, which is
    // why each case must live in the method its block index selects.
    switch(internalId) {
      // First case of this block: fragment_recharge is 51, and (51 - 1) / 50 = 1 is what routes it
      // here.
      case  LAYOUT_FRAGMENTRECHARGE: {
        if ("layout/fragment_recharge_0".equals(tag)) {
          return new FragmentRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGEDETAILS: {
        if ("layout/fragment_recharge_details_0".equals(tag)) {
          return new FragmentRechargeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASEDPREORDER: {
        if ("layout/fragment_released_pre_order_0".equals(tag)) {
          return new FragmentReleasedPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_released_pre_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANRESULT: {
        if ("layout/fragment_scan_result_0".equals(tag)) {
          return new FragmentScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPASSWORD: {
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new FragmentSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREPREORDER: {
        if ("layout/fragment_share_pre_order_0".equals(tag)) {
          return new FragmentSharePreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_pre_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNBOARD: {
        if ("layout/fragment_sign_board_0".equals(tag)) {
          return new FragmentSignBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLUTIONCENTER: {
        if ("layout/fragment_solution_center_0".equals(tag)) {
          return new FragmentSolutionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solution_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWSCHEME: {
        if ("layout/fragment_view_scheme_0".equals(tag)) {
          return new FragmentViewSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_scheme is invalid. Received: " + tag);
      }
      // The three item_ layouts and the three after them are numbered after the fragment_ ones and
      // pass through the same tag check; nothing in this method distinguishes them from the
      // fragment_ layouts.
      case  LAYOUT_ITEMPAYTYPE: {
        if ("layout/item_pay_type_0".equals(tag)) {
          return new ItemPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEAMOUNT: {
        if ("layout/item_recharge_amount_0".equals(tag)) {
          return new ItemRechargeAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTIMAGE: {
        if ("layout/item_select_image_0".equals(tag)) {
          return new ItemSelectImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERCENTERFRAGMENT: {
        if ("layout/member_center_fragment_0".equals(tag)) {
          return new MemberCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_center_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REPLAYPOPVIEW: {
        if ("layout/replay_pop_view_0".equals(tag)) {
          return new ReplayPopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for replay_pop_view is invalid. Received: " + tag);
      }
      // Number 66, the highest in the table and the last case this method holds.
      case  LAYOUT_SYSMESSAGECOMMENTFRAGMENTDETAIL: {
        if ("layout/sys_message_comment_fragment_detail_0".equals(tag)) {
          return new SysMessageCommentFragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sys_message_comment_fragment_detail is invalid. Received: " + tag);
      }
    }
    // Block index 1 covers numbers 51 to 100, but the table only produces numbers up to 66, so
    // this line is reached only if a number in that range has no case.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array,
   * reads only the first view's tag, and throws RuntimeException if that tag is null for a known
   * layout. After that check every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view[], int layoutId) {
    // The length check guards the view[0] access below; without it an empty array would raise
    // ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views in the array are never
      // read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout resource id through InnerLayoutIdLookup; null
   * and unknown tags give 0. Example: "layout/fragment_setting_0" gives R.layout.fragment_setting,
   * and passing that id to getDataBinder leads back to the case that checks the same string.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag neither triggers InnerLayoutIdLookup's initialization nor
    // performs a map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer and fills the map once;
    // later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, so a missing key comes back as null and is turned into 0
    // here; returning it directly as int would unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property key to its name through InnerBrLookup. Only keys 0 to 9 are filled;
   * any other int, including a negative one, gives null, since SparseArray.get returns null for a
   * missing key. Example: 4 gives "mViewModel", 10 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no fallback string, so a caller must handle null for keys outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new instances of the mappers from five other packages on every
   * call; this mapper itself is not in the list. The capacity of 5 matches the number of add
   * calls, and the list order follows the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry comes from the androidx data binding base adapters package; every entry is
    // written fully qualified because all of them share this class's simple name
    // DataBinderMapperImpl, which a single import could not cover.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.arouter.DataBinderMapperImpl());
    result.add(new com.example.framework.DataBinderMapperImpl());
    result.add(new com.example.liveplayerrtc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table. Its static initializer runs on first access, which
   * happens in convertBrIdToString, so the table is only built if that method is called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten keys put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Key 0 is "_all"; keys 1 to 9 are in ascending character order of their names, so inserting
      // a name in the middle would shift the keys of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "inputMax");
      sKeys.put(3, "isTest");
      sKeys.put(4, "mViewModel");
      sKeys.put(5, "onTextChanged");
      sKeys.put(6, "onViewClick");
      sKeys.put(7, "onViewModel");
      // viewModel at 8 and viewmodel at 9 are distinct keys whose names differ only in letter
      // case; convertBrIdToString returns exactly the string its number selects.
      sKeys.put(8, "viewModel");
      sKeys.put(9, "viewmodel");
    }
  }

  /**
   * Holder class for the tag-to-resource-id table read by getLayoutId. Like InnerBrLookup it is
   * initialized on first access, so its 66 entries are only built once getLayoutId is called with
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 66 passed here is an initial sizing hint for HashMap matching the entries below; it does
     * not cap the map's size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is the exact string the corresponding case in the switch methods accepts, so any
      // tag that getDataBinder binds also resolves here. The values are R.layout resource ids, not
      // the internal numbers 1 to 66; linking back to a binding goes through
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_account_login_0", R.layout.fragment_account_login);
      sKeys.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
      sKeys.put("layout/fragment_become_fan_0", R.layout.fragment_become_fan);
      sKeys.put("layout/fragment_binding_phone_0", R.layout.fragment_binding_phone);
      sKeys.put("layout/fragment_collection_scheme_0", R.layout.fragment_collection_scheme);
      sKeys.put("layout/fragment_consumer_details_0", R.layout.fragment_consumer_details);
      sKeys.put("layout/fragment_edit_user_name_0", R.layout.fragment_edit_user_name);
      sKeys.put("layout/fragment_experts_plan_foot_0", R.layout.fragment_experts_plan_foot);
      sKeys.put("layout/fragment_experts_plan_share_0", R.layout.fragment_experts_plan_share);
      sKeys.put("layout/fragment_fan_pre_order_pool_0", R.layout.fragment_fan_pre_order_pool);
      sKeys.put("layout/fragment_fan_rule_0", R.layout.fragment_fan_rule);
      sKeys.put("layout/fragment_fan_square_foot_0", R.layout.fragment_fan_square_foot);
      sKeys.put("layout/fragment_fans_no_0", R.layout.fragment_fans_no);
      sKeys.put("layout/fragment_fans_no_history_0", R.layout.fragment_fans_no_history);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_follow_expert_0", R.layout.fragment_follow_expert);
      sKeys.put("layout/fragment_friends_share_0", R.layout.fragment_friends_share);
      sKeys.put("layout/fragment_group_chat_details_0", R.layout.fragment_group_chat_details);
      sKeys.put("layout/fragment_group_chat_mine_0", R.layout.fragment_group_chat_mine);
      sKeys.put("layout/fragment_group_chat_preorder_0", R.layout.fragment_group_chat_preorder);
      sKeys.put("layout/fragment_group_chat_ring_0", R.layout.fragment_group_chat_ring);
      sKeys.put("layout/fragment_group_chat_scheme_0", R.layout.fragment_group_chat_scheme);
      sKeys.put("layout/fragment_group_chat_setting_0", R.layout.fragment_group_chat_setting);
      sKeys.put("layout/fragment_issue_scheme_0", R.layout.fragment_issue_scheme);
      sKeys.put("layout/fragment_membership_level_0", R.layout.fragment_membership_level);
      sKeys.put("layout/fragment_message_notify_0", R.layout.fragment_message_notify);
      sKeys.put("layout/fragment_modify_phone_0", R.layout.fragment_modify_phone);
      sKeys.put("layout/fragment_my_ai_0", R.layout.fragment_my_ai);
      sKeys.put("layout/fragment_my_ai_foot_0", R.layout.fragment_my_ai_foot);
      sKeys.put("layout/fragment_my_ai_share_0", R.layout.fragment_my_ai_share);
      sKeys.put("layout/fragment_my_ball_game_foot_0", R.layout.fragment_my_ball_game_foot);
      sKeys.put("layout/fragment_my_ball_game_share_0", R.layout.fragment_my_ball_game_share);
      sKeys.put("layout/fragment_my_ball_news_foot_0", R.layout.fragment_my_ball_news_foot);
      sKeys.put("layout/fragment_my_ball_news_share_0", R.layout.fragment_my_ball_news_share);
      sKeys.put("layout/fragment_my_ball_show_foot_0", R.layout.fragment_my_ball_show_foot);
      sKeys.put("layout/fragment_my_ball_show_share_0", R.layout.fragment_my_ball_show_share);
      sKeys.put("layout/fragment_my_comment_0", R.layout.fragment_my_comment);
      sKeys.put("layout/fragment_my_fans_0", R.layout.fragment_my_fans);
      sKeys.put("layout/fragment_my_follow_0", R.layout.fragment_my_follow);
      sKeys.put("layout/fragment_my_footprint_0", R.layout.fragment_my_footprint);
      sKeys.put("layout/fragment_my_introduction_0", R.layout.fragment_my_introduction);
      sKeys.put("layout/fragment_my_relationship_0", R.layout.fragment_my_relationship);
      sKeys.put("layout/fragment_my_share_0", R.layout.fragment_my_share);
      sKeys.put("layout/fragment_my_wallet_0", R.layout.fragment_my_wallet);
      sKeys.put("layout/fragment_personal_activities_0", R.layout.fragment_personal_activities);
      sKeys.put("layout/fragment_personal_info_0", R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_personal_main_0", R.layout.fragment_personal_main);
      sKeys.put("layout/fragment_pre_order_details_0", R.layout.fragment_pre_order_details);
      sKeys.put("layout/fragment_publish_pre_order_0", R.layout.fragment_publish_pre_order);
      sKeys.put("layout/fragment_publish_pre_order_list_0", R.layout.fragment_publish_pre_order_list);
      sKeys.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
      sKeys.put("layout/fragment_recharge_details_0", R.layout.fragment_recharge_details);
      sKeys.put("layout/fragment_released_pre_order_0", R.layout.fragment_released_pre_order);
      sKeys.put("layout/fragment_scan_result_0", R.layout.fragment_scan_result);
      sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_share_pre_order_0", R.layout.fragment_share_pre_order);
      sKeys.put("layout/fragment_sign_board_0", R.layout.fragment_sign_board);
      sKeys.put("layout/fragment_solution_center_0", R.layout.fragment_solution_center);
      sKeys.put("layout/fragment_view_scheme_0", R.layout.fragment_view_scheme);
      sKeys.put("layout/item_pay_type_0", R.layout.item_pay_type);
      sKeys.put("layout/item_recharge_amount_0", R.layout.item_recharge_amount);
      sKeys.put("layout/item_select_image_0", R.layout.item_select_image);
      sKeys.put("layout/member_center_fragment_0", R.layout.member_center_fragment);
      sKeys.put("layout/replay_pop_view_0", R.layout.replay_pop_view);
      // Last of the 66 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // that table but not this one would bind through getDataBinder while getLayoutId returns 0
      // for its tag; one added only here would resolve its tag while getDataBinder returns null.
      sKeys.put("layout/sys_message_comment_fragment_detail_0", R.layout.sys_message_comment_fragment_detail);
    }
  }
}
