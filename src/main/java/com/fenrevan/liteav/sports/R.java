package com.fenrevan.liteav.sports;

public final class R {
  private R() {}

  public static final class anim {
    public static final int activity_close_enter = 2130771980;

    public static final int activity_close_exit = 2130771981;

    public static final int activity_open_enter = 2130771982;

    public static final int activity_open_exit = 2130771983;

    private anim() {}
  }

  public static final class color {
    public static final int bg_color = 2131099709;

    public static final int bg_color_00 = 2131099710;

    public static final int bg_color_11 = 2131099712;

    public static final int bg_color_13 = 2131099713;

    public static final int bg_color_61 = 2131099715;

    public static final int black = 2131099718;

    public static final int colorPrimary = 2131099743;

    public static final int colorRed = 2131099747;

    public static final int ic_launcher_background = 2131099996;

    public static final int purple_200 = 2131100554;

    public static final int purple_500 = 2131100555;

    public static final int purple_700 = 2131100556;

    public static final int teal_200 = 2131100612;

    public static final int teal_700 = 2131100613;

    public static final int text_color_1 = 2131100617;

    public static final int text_color_6 = 2131100619;

    public static final int white = 2131100630;

    private color() {}
  }

  public static final class dimen {
    public static final int fab_margin = 2131165526;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_guid_foot1 = 2131231214;

    public static final int ic_guid_foot2 = 2131231215;

    public static final int ic_guid_foot3 = 2131231216;

    public static final int ic_guid_head1 = 2131231217;

    public static final int ic_guid_head2 = 2131231218;

    public static final int ic_guid_head3 = 2131231219;

    public static final int ic_splash = 2131231385;

    public static final int layout_list_start_pic = 2131231459;

    public static final int splash_bg = 2131231733;

    public static final int welcome_bg_layer = 2131231854;

    private drawable() {}
  }

  public static final class font {
    public static final int font_bold = 2131296256;

    public static final int roboto_medium = 2131296257;

    public static final int roboto_regular = 2131296259;

    private font() {}
  }

  public static final class id {
    public static final int FirstFragment = 2131361818;

    public static final int SecondFragment = 2131361845;

    public static final int action_FirstFragment_to_SecondFragment = 2131361897;

    public static final int action_SecondFragment_to_FirstFragment = 2131361898;

    public static final int action_settings = 2131361916;

    public static final int ivFooter = 2131362581;

    public static final int ivHeader = 2131362591;

    public static final int mContents = 2131362925;

    public static final int mExperienceNow = 2131362946;

    public static final int mIndicator = 2131363008;

    public static final int mPanel = 2131363071;

    public static final int mRootContainer = 2131363101;

    public static final int maskImg = 2131363224;

    public static final int maskImg1 = 2131363225;

    public static final int nav_graph = 2131363356;

    public static final int timerTv = 2131363902;

    public static final int tvAgree = 2131363944;

    public static final int tvCancel = 2131363970;

    public static final int tvContent = 2131363980;

    public static final int view_1 = 2131364413;

    public static final int view_2 = 2131364414;

    private id() {}
  }

  public static final class integer {
    public static final int activity_anim_duration = 2131427330;

    public static final int block_canary_max_stored_count = 2131427332;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_main = 2131558454;

    public static final int activity_mfr_message = 2131558455;

    public static final int dialog_welcome = 2131558593;

    public static final int fragment_guiding_item = 2131558672;

    public static final int fragment_guiding_mask = 2131558673;

    public static final int fragment_splash_0 = 2131558721;

    public static final int splash_activity = 2131559121;

    public static final int splash_content_activity = 2131559122;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_main = 2131623937;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689524;

    public static final int ic_launcher_foreground = 2131689525;

    public static final int ic_launcher_round = 2131689526;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 2131755009;

    private navigation() {}
  }

  public static final class string {
    public static final int action_settings = 2131951643;

    public static final int ai_an = 2131951674;

    public static final int app_name = 2131951685;

    public static final int block_canary_display_activity_label = 2131951697;

    public static final int duo_wei = 2131951738;

    public static final int experience_now = 2131951802;

    public static final int first_fragment_label = 2131951808;

    public static final int hello_first_fragment = 2131951819;

    public static final int hello_second_fragment = 2131951820;

    public static final int next = 2131951966;

    public static final int previous = 2131951994;

    public static final int private_policy = 2131951995;

    public static final int second_fragment_label = 2131952086;

    public static final int skip_page = 2131952091;

    public static final int user_deals = 2131952288;

    public static final int welcome_content = 2131952299;

    public static final int welcome_content_1 = 2131952300;

    private string() {}
  }

  public static final class style {
    public static final int AnimationActivity = 2132017163;

    public static final int Boll_TabTextAppearance = 2132017435;

    public static final int LoadingLayoutStyle = 2132017518;

    public static final int Theme_Sports = 2132017883;

    public static final int Theme_Sports_Activity = 2132017884;

    public static final int Theme_Sports_App = 2132017885;

    public static final int Theme_Sports_AppBarOverlay = 2132017886;

    public static final int Theme_Sports_PopupOverlay = 2132017887;

    public static final int materialButton = 2132018403;

    private style() {}
  }

  public static final class transition {
    public static final int slide_left = 2132148224;

    public static final int slide_right = 2132148225;

    private transition() {}
  }

  public static final class xml {
    public static final int file_provider_paths = 2132213761;

    public static final int network_security_config = 2132213763;

    public static final int x5webview_file_paths = 2132213773;

    private xml() {}
  }
}
