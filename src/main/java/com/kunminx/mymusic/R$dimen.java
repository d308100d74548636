/*
 * Integer IDs for eleven dimension resources under type 0x07, with entries 0x277 through 0x281.
 * Each field holds an ID, not a size, so read the pixel value at run time through Resources, for
 * example with getDimensionPixelSize.
 */
package com.kunminx.mymusic;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f070277;

  public static final int mbridge_video_common_alertview_button_height = 0x7f070278;

  public static final int mbridge_video_common_alertview_button_margintop = 0x7f070279;

  public static final int mbridge_video_common_alertview_button_radius = 0x7f07027a;

  public static final int mbridge_video_common_alertview_button_textsize = 0x7f07027b;

  public static final int mbridge_video_common_alertview_button_width = 0x7f07027c;

  public static final int mbridge_video_common_alertview_content_margintop = 0x7f07027d;

  public static final int mbridge_video_common_alertview_content_size = 0x7f07027e;

  /**
   * maxwidth and minwidth are separate IDs, 0x27f and 0x280, and nothing in this class ties their
   * values together.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f07027f;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070280;

  public static final int mbridge_video_common_alertview_title_size = 0x7f070281;
}
