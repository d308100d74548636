/*
 * Integer IDs for six attribute resources; all share type byte 0x04 and take consecutive entry
 * indices 0x345 through 0x34a.
 */
package com.kunminx.mymusic;

public final class R$attr {
  public static final int mbridge_click = 0x7f040345;

  public static final int mbridge_data = 0x7f040346;

  public static final int mbridge_effect = 0x7f040347;

  public static final int mbridge_effect_strategy = 0x7f040348;

  public static final int mbridge_report = 0x7f040349;

  public static final int mbridge_strategy = 0x7f04034a;
}
