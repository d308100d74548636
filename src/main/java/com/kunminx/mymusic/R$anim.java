/*
 * Integer IDs for two animation resources, using resource type byte 0x01.
 */
package com.kunminx.mymusic;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010030;

  public static final int mbridge_reward_activity_stay = 0x7f010031;
}
