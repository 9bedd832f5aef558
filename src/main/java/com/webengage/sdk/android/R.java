package com.webengage.sdk.android;

/**
 * Helper class to store all the public references used by webengage sdk
 */
public final class R {

  /** Class to store all public strings used by webengage sdk */
  public static final class string {
    /** Name of the app */
    public static final int app_name = 2131755110;

    private string() {}
  }

  /** Class to store all public layouts used by webengage sdk */
  public static final class layout {
    public static final int big_picture = 2131492938;
    public static final int big_text = 2131492939;
    public static final int push_action_list = 2131493206;
    public static final int push_base = 2131493207;
    public static final int carousel_v1 = 2131492947;
    public static final int rating_v1 = 2131493212;

    private layout() {}
  }

  /** Class to store all the public ids used by webengage sdk */
  public static final class id {
    public static final int action1 = 2131296345;
    public static final int action2 = 2131296346;
    public static final int action3 = 2131296347;
    public static final int actions = 2131296369;
    public static final int actions_container = 2131296370;
    public static final int action_list = 2131296362;
    public static final int app_name = 2131296397;
    public static final int big_picture_container = 2131296425;
    public static final int big_picture_image = 2131296426;
    public static final int next = 2131297077;
    public static final int prev = 2131297148;
    public static final int carousel_v1_body = 2131296507;
    public static final int carousel_portrait_0_container = 2131296498;
    public static final int carousel_portrait_0_image = 2131296500;
    public static final int carousel_portrait_0_desc = 2131296499;
    public static final int carousel_portrait_1_container = 2131296501;
    public static final int carousel_portrait_1_image = 2131296503;
    public static final int carousel_portrait_1_desc = 2131296502;
    public static final int carousel_portrait_2_container = 2131296504;
    public static final int carousel_portrait_2_image = 2131296506;
    public static final int carousel_portrait_2_desc = 2131296505;
    public static final int carousel_body_portrait = 2131296494;
    public static final int carousel_landscape_container = 2131296495;
    public static final int carousel_landscape_image = 2131296497;
    public static final int carousel_landscape_desc = 2131296496;
    public static final int carousel_body_landscape = 2131296493;
    public static final int small_icon = 2131297322;
    public static final int push_base_container = 2131297184;
    public static final int custom_small_head_container = 2131296620;
    public static final int custom_title = 2131296621;
    public static final int custom_head_container = 2131296617;
    public static final int custom_icon = 2131296618;
    public static final int push_base_margin_view = 2131297185;
    public static final int custom_base_container = 2131296615;
    public static final int custom_container = 2131296616;
    public static final int custom_message = 2131296619;
    public static final int rating_v1_body = 2131297199;
    public static final int rating_v1_image = 2131297202;
    public static final int rating_v1_message = 2131297203;
    public static final int rating_v1_icon = 2131297201;
    public static final int rating_v1_title = 2131297217;
    public static final int rating_v1_star_body = 2131297214;
    public static final int rating_v1_frame = 2131297200;
    public static final int rating_v1_star1 = 2131297204;
    public static final int rating_v1_star2 = 2131297206;
    public static final int rating_v1_star3 = 2131297207;
    public static final int rating_v1_star4 = 2131297208;
    public static final int rating_v1_star5 = 2131297209;
    public static final int rating_v1_star6 = 2131297210;
    public static final int rating_v1_star7 = 2131297211;
    public static final int rating_v1_star8 = 2131297212;
    public static final int rating_v1_star9 = 2131297213;
    public static final int rating_v1_star10 = 2131297205;
    public static final int rating_v1_submit = 2131297215;
    public static final int rating_v1_submit_margin = 2131297216;

    private id() {}
  }

  /** Class to store all the drawables used by webengage sdk */
  public static final class drawable {
    public static final int star_unselected = 2131231144;
    public static final int carousel_v1_drop_shadow = 2131230839;
    public static final int star_selected = 2131231143;
    public static final int right = 2131231114;
    public static final int left = 2131231067;
    private drawable() {}
  }

  /** Class map all the dimension used by webengage sdk */
  public static final class dimen {
    public static final int small_icon_size = 2131165537;
    public static final int title_text_size = 2131165616;
    public static final int message_text_size = 2131165467;
    public static final int push_action_margin = 2131165533;
    public static final int push_action_padding = 2131165534;
    public static final int push_content_margin = 2131165535;
    public static final int push_intercontent_margin = 2131165536;
    public static final int large_icon_size = 2131165464;
    public static final int big_view_margin_top = 2131165261;

    private dimen() {}
  }

  private R() {}
}
