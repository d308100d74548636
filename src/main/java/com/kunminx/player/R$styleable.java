/*
 * Holds named int arrays, each listing its values in strictly ascending numeric order, with many
 * values repeated across arrays. Nothing here reads the arrays. Each field is public static final,
 * which fixes the array reference but not its elements, so every reader shares one mutable
 * instance per name. Paired arrays such as PlayerView and StyledPlayerView differ only by a few
 * added values, so an edit to one usually needs checking against its pair. Keep any new value in
 * its ascending position.
 */
package com.kunminx.player;

/** @noinspection all*/
public final class R$styleable {
    /**
     * Its single value also appears in PlayerView and StyledPlayerView.
     */
    public static final int[] AspectRatioFrameLayout = new int[]{2130969575};
    public static final int[] Capability = new int[]{2130969558, 2130969613};
    /**
     * Starts with the same value as GradientColorItem, with its smaller values placed before its
     * larger ones to keep ascending order.
     */
    public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969242};
    /**
     * Each of these 14 values also appears in both PlayerControlView and StyledPlayerControlView,
     * in the same relative order.
     */
    public static final int[] DefaultTimeBar = new int[]{
            2130968619,
            2130968620,
            2130968684,
            2130968685,
            2130968742,
            2130969534,
            2130969535,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969861,
            2130969898};
    /**
     * Seven consecutive values, none of which is shared with FontFamilyFont.
     */
    public static final int[] FontFamily = new int[]{
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969136,
            2130969137,
            2130969138
    };
    /**
     * Ten values, ordered as in the other arrays, with the five smaller ones ahead of the five
     * larger.
     */
    public static final int[] FontFamilyFont = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969130,
            2130969139,
            2130969140,
            2130969141,
            2130969885
    };
    /**
     * Twelve values, none shared with GradientColorItem.
     */
    public static final int[] GradientColor = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] GradientColorItem = new int[]{16843173, 16844052};
    /**
     * Holds 23 values; 2130969625 through 2130969628 appear here but not in PlayerView.
     */
    public static final int[] PlayerControlView = new int[]{
            2130968619,
            2130968620,
            2130968684,
            2130968685,
            2130968742,
            2130968943,
            2130969534,
            2130969535,
            2130969574,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969631,
            2130969829,
            2130969861,
            2130969898
    };
    /**
     * Holds 30 values; StyledPlayerView contains every one of them plus four more.
     */
    public static final int[] PlayerView = new int[]{
            2130968619,
            2130968620,
            2130968653,
            2130968685,
            2130968742,
            2130968943,
            2130968991,
            2130969164,
            2130969165,
            2130969238,
            2130969534,
            2130969535,
            2130969536,
            2130969574,
            2130969575,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969624,
            2130969629,
            2130969631,
            2130969634,
            2130969699,
            2130969829,
            2130969861,
            2130969898,
            2130969904,
            2130969905
    };
    /**
     * Twelve values, three smaller ones followed by nine larger ones.
     */
    public static final int[] RecyclerView = new int[]{
            16842948,
            16842987,
            16842993,
            2130969090,
            2130969091,
            2130969092,
            2130969093,
            2130969094,
            2130969253,
            2130969576,
            2130969649,
            2130969660
    };
    /**
     * Holds all 23 values of PlayerControlView plus 2130968635, 2130969630 and 2130969632, giving
     * 26.
     */
    public static final int[] StyledPlayerControlView = new int[]{
            2130968619,
            2130968620,
            2130968635,
            2130968684,
            2130968685,
            2130968742,
            2130968943,
            2130969534,
            2130969535,
            2130969574,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969829,
            2130969861,
            2130969898
    };
    /**
     * Holds all 30 values of PlayerView plus 2130968635, 2130968684, 2130969630 and 2130969632,
     * giving 34; like PlayerView it lacks 2130969625 through 2130969628 from the control-view
     * arrays.
     */
    public static final int[] StyledPlayerView = new int[]{
            2130968619,
            2130968620,
            2130968635,
            2130968653,
            2130968684,
            2130968685,
            2130968742,
            2130968943,
            2130968991,
            2130969164,
            2130969165,
            2130969238,
            2130969534,
            2130969535,
            2130969536,
            2130969574,
            2130969575,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969624,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969634,
            2130969699,
            2130969829,
            2130969861,
            2130969898,
            2130969904,
            2130969905
    };
}
