package com.kunminx.mymusic.e_util;

import android.content.Context;

import java.util.Random;

public abstract class ColorUtils {

    public static final Random RANDOM = new Random();

    /**
     * A random "#RRGGBB" dark enough for white text on it: each channel stays below 0x96.
     */
    public static String getRandomColor(Context context) {
        return String.format("#%02X%02X%02X", RANDOM.nextInt(0x96), RANDOM.nextInt(0x96), RANDOM.nextInt(0x96));
    }
}
