/*
 * Integer resource IDs for sixty color resources. Each is a compile-time constant that Java
 * inlines into any class reading it, so a changed value only reaches callers after they are
 * recompiled. Every ID has the form 0xPPTTEEEE: package 0x7f, type 0x06 and a 16-bit entry index.
 * Here the indices run without gaps from 0x2e8 to 0x323, in the order the fields appear, which is
 * also name order.
 */
package com.kunminx.mymusic;

public final class R$color {
  /**
   * Worked example: 0x7f0602e8 splits into package 0x7f, type 0x06 and entry 0x02e8, which is 744
   * in decimal.
   */
  public static final int mbridge_black = 0x7f0602e8;

  public static final int mbridge_black_66 = 0x7f0602e9;

  public static final int mbridge_black_alpha_50 = 0x7f0602ea;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0602eb;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0602ec;

  /**
   * The field holds a resource ID, not a color: 0x7f0602ed is not an ARGB value, and the digits in
   * the name do not determine it, so resolve it through Resources or ContextCompat.getColor before
   * drawing.
   */
  public static final int mbridge_color_999999 = 0x7f0602ed;

  public static final int mbridge_color_cc000000 = 0x7f0602ee;

  /**
   * Differs from the previous field only by its trailing 1, yet gets its own entry 0x2ef; the two
   * IDs are distinct and cannot be swapped.
   */
  public static final int mbridge_color_cc0000001 = 0x7f0602ef;

  public static final int mbridge_common_white = 0x7f0602f0;

  public static final int mbridge_cpb_blue = 0x7f0602f1;

  public static final int mbridge_cpb_blue_dark = 0x7f0602f2;

  public static final int mbridge_cpb_green = 0x7f0602f3;

  public static final int mbridge_cpb_green_dark = 0x7f0602f4;

  public static final int mbridge_cpb_grey = 0x7f0602f5;

  public static final int mbridge_cpb_red = 0x7f0602f6;

  public static final int mbridge_cpb_red_dark = 0x7f0602f7;

  public static final int mbridge_cpb_white = 0x7f0602f8;

  public static final int mbridge_dd_grey = 0x7f0602f9;

  public static final int mbridge_ee_grey = 0x7f0602fa;

  public static final int mbridge_interstitial_black = 0x7f0602fb;

  public static final int mbridge_interstitial_white = 0x7f0602fc;

  public static final int mbridge_more_offer_list_bg = 0x7f0602fd;

  public static final int mbridge_nativex_cta_txt_nor = 0x7f0602fe;

  public static final int mbridge_nativex_cta_txt_pre = 0x7f0602ff;

  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060300;

  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060301;

  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060302;

  public static final int mbridge_nativex_sound_bg = 0x7f060303;

  public static final int mbridge_purple_200 = 0x7f060304;

  public static final int mbridge_purple_500 = 0x7f060305;

  public static final int mbridge_purple_700 = 0x7f060306;

  public static final int mbridge_reward_black = 0x7f060307;

  public static final int mbridge_reward_cta_bg = 0x7f060308;

  public static final int mbridge_reward_desc_textcolor = 0x7f060309;

  public static final int mbridge_reward_endcard_hor_bg = 0x7f06030a;

  public static final int mbridge_reward_endcard_land_bg = 0x7f06030b;

  public static final int mbridge_reward_endcard_line_bg = 0x7f06030c;

  public static final int mbridge_reward_endcard_vast_bg = 0x7f06030d;

  public static final int mbridge_reward_kiloo_background = 0x7f06030e;

  public static final int mbridge_reward_layer_text_bg = 0x7f06030f;

  public static final int mbridge_reward_minicard_bg = 0x7f060310;

  /**
   * The base name and its 1 and 2 suffixed variants take three consecutive IDs, 0x311 to 0x313,
   * ordered by name.
   */
  public static final int mbridge_reward_six_black_transparent = 0x7f060311;

  public static final int mbridge_reward_six_black_transparent1 = 0x7f060312;

  public static final int mbridge_reward_six_black_transparent2 = 0x7f060313;

  public static final int mbridge_reward_title_textcolor = 0x7f060314;

  public static final int mbridge_reward_white = 0x7f060315;

  public static final int mbridge_splash_count_time_skip_text_color = 0x7f060316;

  public static final int mbridge_teal_200 = 0x7f060317;

  public static final int mbridge_teal_700 = 0x7f060318;

  public static final int mbridge_video_common_alertview_bg = 0x7f060319;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f06031a;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f06031b;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f06031c;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f06031d;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f06031e;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f06031f;

  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060320;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060321;

  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060322;

  /**
   * Last color entry, 0x323; 0x323 minus 0x2e8 is 59, so together with the first entry this class
   * covers 60 consecutive indices, one per field.
   */
  public static final int mbridge_white = 0x7f060323;
}
