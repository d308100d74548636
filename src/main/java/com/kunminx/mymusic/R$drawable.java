/*
 * Integer IDs for 154 drawable resources, all with package byte 0x7f and type byte 0x08. Entry
 * indices run without gaps from 0x20c to 0x2a5 in the order the fields appear, so each field's
 * index equals 0x20c plus its position counting from zero. As compile-time constants, the values
 * are copied into every class that reads them, so an edit here reaches callers only when they are
 * recompiled against the matching resource table.
 */
package com.kunminx.mymusic;

public final class R$drawable {
  /**
   * Position zero: 0x7f08020c splits into package 0x7f, type 0x08 and entry 0x20c, which is 524 in
   * decimal.
   */
  public static final int mbridge_arrow_down_white = 0x7f08020c;

  public static final int mbridge_arrow_down_white_blackbg = 0x7f08020d;

  public static final int mbridge_arrow_up_black = 0x7f08020e;

  public static final int mbridge_arrow_up_white = 0x7f08020f;

  public static final int mbridge_banner_close = 0x7f080210;

  public static final int mbridge_bottom_media_control = 0x7f080211;

  public static final int mbridge_cm_alertview_bg = 0x7f080212;

  /**
   * The cancel background and its _nor and _pressed variants take three consecutive IDs, 0x213 to
   * 0x215; each is a separate resource, so replacing one does not change the others.
   */
  public static final int mbridge_cm_alertview_cancel_bg = 0x7f080213;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080214;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080215;

  /**
   * Confirm follows the same pattern at 0x216 to 0x218, with one ID per name.
   */
  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080216;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080217;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080218;

  /**
   * The backward group has four names and four IDs, 0x219 to 0x21c, with the bare name first
   * because it sorts before its suffixed forms.
   */
  public static final int mbridge_cm_backward = 0x7f080219;

  public static final int mbridge_cm_backward_disabled = 0x7f08021a;

  public static final int mbridge_cm_backward_nor = 0x7f08021b;

  public static final int mbridge_cm_backward_selected = 0x7f08021c;

  public static final int mbridge_cm_browser = 0x7f08021d;

  public static final int mbridge_cm_btn_shake = 0x7f08021e;

  public static final int mbridge_cm_circle_50black = 0x7f08021f;

  public static final int mbridge_cm_end_animation = 0x7f080220;

  public static final int mbridge_cm_exits = 0x7f080221;

  public static final int mbridge_cm_exits_nor = 0x7f080222;

  public static final int mbridge_cm_exits_selected = 0x7f080223;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f080224;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080225;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080226;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080227;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080228;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080229;

  /**
   * The forward group uses the same four suffixes as backward, at 0x22a to 0x22d, and the two
   * groups share no IDs.
   */
  public static final int mbridge_cm_forward = 0x7f08022a;

  public static final int mbridge_cm_forward_disabled = 0x7f08022b;

  public static final int mbridge_cm_forward_nor = 0x7f08022c;

  public static final int mbridge_cm_forward_selected = 0x7f08022d;

  public static final int mbridge_cm_head = 0x7f08022e;

  public static final int mbridge_cm_highlight = 0x7f08022f;

  /**
   * Three progress names take 0x230 to 0x232. A field named for a drawable still holds only its
   * ID, so it must be resolved before use, for example with ContextCompat.getDrawable.
   */
  public static final int mbridge_cm_progress = 0x7f080230;

  public static final int mbridge_cm_progress_drawable = 0x7f080231;

  public static final int mbridge_cm_progress_icon = 0x7f080232;

  public static final int mbridge_cm_refresh = 0x7f080233;

  public static final int mbridge_cm_refresh_nor = 0x7f080234;

  public static final int mbridge_cm_refresh_selected = 0x7f080235;

  public static final int mbridge_cm_tail = 0x7f080236;

  /**
   * demo_star_nor and demo_star_sel are a separate pair at 0x237 and 0x238, distinct from the
   * video_common star IDs at the end of the class.
   */
  public static final int mbridge_demo_star_nor = 0x7f080237;

  public static final int mbridge_demo_star_sel = 0x7f080238;

  public static final int mbridge_finger_media_control = 0x7f080239;

  public static final int mbridge_icon_click_circle = 0x7f08023a;

  public static final int mbridge_icon_click_hand = 0x7f08023b;

  public static final int mbridge_icon_play_bg = 0x7f08023c;

  public static final int mbridge_interstitial_close = 0x7f08023d;

  public static final int mbridge_interstitial_over = 0x7f08023e;

  public static final int mbridge_native_advanced_close_icon = 0x7f08023f;

  public static final int mbridge_native_bg_loading_camera = 0x7f080240;

  public static final int mbridge_nativex_close = 0x7f080241;

  public static final int mbridge_nativex_cta_land_nor = 0x7f080242;

  public static final int mbridge_nativex_cta_land_pre = 0x7f080243;

  public static final int mbridge_nativex_cta_por_nor = 0x7f080244;

  public static final int mbridge_nativex_cta_por_pre = 0x7f080245;

  public static final int mbridge_nativex_full_land_close = 0x7f080246;

  public static final int mbridge_nativex_full_protial_close = 0x7f080247;

  public static final int mbridge_nativex_fullview_background = 0x7f080248;

  public static final int mbridge_nativex_pause = 0x7f080249;

  public static final int mbridge_nativex_play = 0x7f08024a;

  public static final int mbridge_nativex_play_bg = 0x7f08024b;

  public static final int mbridge_nativex_play_progress = 0x7f08024c;

  /**
   * The numbered sound entries, sound1 to sound8, sit at consecutive IDs 0x24d to 0x254 in digit
   * order. That adjacency comes only from name order, so address each one through its own field
   * rather than by adding an offset to sound1.
   */
  public static final int mbridge_nativex_sound1 = 0x7f08024d;

  public static final int mbridge_nativex_sound2 = 0x7f08024e;

  public static final int mbridge_nativex_sound3 = 0x7f08024f;

  public static final int mbridge_nativex_sound4 = 0x7f080250;

  public static final int mbridge_nativex_sound5 = 0x7f080251;

  public static final int mbridge_nativex_sound6 = 0x7f080252;

  public static final int mbridge_nativex_sound7 = 0x7f080253;

  public static final int mbridge_nativex_sound8 = 0x7f080254;

  /**
   * sound_animation, sound_bg, sound_close and sound_open follow at 0x255 to 0x258, after the
   * numbered entries because digits sort before the underscore.
   */
  public static final int mbridge_nativex_sound_animation = 0x7f080255;

  public static final int mbridge_nativex_sound_bg = 0x7f080256;

  public static final int mbridge_nativex_sound_close = 0x7f080257;

  public static final int mbridge_nativex_sound_open = 0x7f080258;

  public static final int mbridge_order_layout_list_bg = 0x7f080259;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f08025a;

  public static final int mbridge_reward_close = 0x7f08025b;

  public static final int mbridge_reward_close_ec = 0x7f08025c;

  public static final int mbridge_reward_end_card_shape_bg = 0x7f08025d;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f08025e;

  public static final int mbridge_reward_end_land_shape = 0x7f08025f;

  public static final int mbridge_reward_end_pager_logo = 0x7f080260;

  public static final int mbridge_reward_end_shape_oval = 0x7f080261;

  /**
   * flag_cn and flag_en are separate entries, 0x262 and 0x263; choosing between them is left to
   * the calling code, because this class holds only the two IDs.
   */
  public static final int mbridge_reward_flag_cn = 0x7f080262;

  public static final int mbridge_reward_flag_en = 0x7f080263;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f080264;

  public static final int mbridge_reward_notice = 0x7f080265;

  public static final int mbridge_reward_popview_close = 0x7f080266;

  public static final int mbridge_reward_shape_choice = 0x7f080267;

  public static final int mbridge_reward_shape_choice_rl = 0x7f080268;

  public static final int mbridge_reward_shape_end_pager = 0x7f080269;

  public static final int mbridge_reward_shape_mf_selector = 0x7f08026a;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f08026b;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f08026c;

  public static final int mbridge_reward_shape_order = 0x7f08026d;

  public static final int mbridge_reward_shape_order_history = 0x7f08026e;

  public static final int mbridge_reward_shape_progress = 0x7f08026f;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f080270;

  public static final int mbridge_reward_sound_close = 0x7f080271;

  public static final int mbridge_reward_sound_open = 0x7f080272;

  /**
   * The two_title entries pair a land and a por form per name, and each pair takes two adjacent
   * IDs, from 0x273 and 0x274 up to 0x27f and 0x280.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f080273;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f080274;

  public static final int mbridge_reward_two_title_en_land = 0x7f080275;

  public static final int mbridge_reward_two_title_en_por = 0x7f080276;

  public static final int mbridge_reward_two_title_france_land = 0x7f080277;

  public static final int mbridge_reward_two_title_france_por = 0x7f080278;

  public static final int mbridge_reward_two_title_germany_land = 0x7f080279;

  public static final int mbridge_reward_two_title_germany_por = 0x7f08027a;

  public static final int mbridge_reward_two_title_japan_land = 0x7f08027b;

  public static final int mbridge_reward_two_title_japan_por = 0x7f08027c;

  public static final int mbridge_reward_two_title_korea_land = 0x7f08027d;

  public static final int mbridge_reward_two_title_korea_por = 0x7f08027e;

  public static final int mbridge_reward_two_title_russian_land = 0x7f08027f;

  public static final int mbridge_reward_two_title_russian_por = 0x7f080280;

  /**
   * zh and zh_trad close the two_title run at 0x281 and 0x282 and, unlike the pairs above, have no
   * land or por form.
   */
  public static final int mbridge_reward_two_title_zh = 0x7f080281;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f080282;

  public static final int mbridge_reward_user = 0x7f080283;

  public static final int mbridge_reward_vast_end_close = 0x7f080284;

  public static final int mbridge_reward_vast_end_ok = 0x7f080285;

  public static final int mbridge_reward_video_icon = 0x7f080286;

  public static final int mbridge_reward_video_progress_bg = 0x7f080287;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080288;

  /**
   * Last reward entry, at 0x289; the next field, mbridge_shape_btn, starts the shape group at
   * 0x28a.
   */
  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080289;

  public static final int mbridge_shape_btn = 0x7f08028a;

  public static final int mbridge_shape_corners_bg = 0x7f08028b;

  public static final int mbridge_shape_line = 0x7f08028c;

  /**
   * The trailing numbers in these shape names are part of the names only; the fields hold the IDs
   * 0x28d to 0x28f, not sizes or radii.
   */
  public static final int mbridge_shape_splash_circle_14 = 0x7f08028d;

  public static final int mbridge_shape_splash_corners_14 = 0x7f08028e;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f08028f;

  public static final int mbridge_slide_hand = 0x7f080290;

  public static final int mbridge_slide_rightarrow = 0x7f080291;

  /**
   * The en and zh corner drawables are adjacent entries, 0x292 and 0x293, and the pop_ad pair
   * below repeats the split at 0x29f and 0x2a0.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080292;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080293;

  public static final int mbridge_splash_btn_arrow_right = 0x7f080294;

  public static final int mbridge_splash_btn_circle = 0x7f080295;

  public static final int mbridge_splash_btn_finger = 0x7f080296;

  public static final int mbridge_splash_btn_go = 0x7f080297;

  public static final int mbridge_splash_btn_light = 0x7f080298;

  /**
   * The gray, gray_55 and green button backgrounds hold IDs 0x299 to 0x29b; the 55 is only part of
   * the name.
   */
  public static final int mbridge_splash_button_bg_gray = 0x7f080299;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f08029a;

  public static final int mbridge_splash_button_bg_green = 0x7f08029b;

  public static final int mbridge_splash_close_bg = 0x7f08029c;

  public static final int mbridge_splash_m_circle = 0x7f08029d;

  public static final int mbridge_splash_notice = 0x7f08029e;

  public static final int mbridge_splash_pop_ad = 0x7f08029f;

  public static final int mbridge_splash_pop_ad_en = 0x7f0802a0;

  public static final int mbridge_splash_popview_close = 0x7f0802a1;

  public static final int mbridge_splash_popview_default = 0x7f0802a2;

  public static final int mbridge_video_common_full_star = 0x7f0802a3;

  public static final int mbridge_video_common_full_while_star = 0x7f0802a4;

  /**
   * Last drawable entry: 0x2a5 minus 0x20c is 153, so counting position zero the class holds 154
   * IDs, matching its 154 fields.
   */
  public static final int mbridge_video_common_half_star = 0x7f0802a5;
}
