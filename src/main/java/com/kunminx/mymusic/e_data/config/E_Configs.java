/*
 * Both static paths are computed when the class first loads, so the application from
 * Utils.getApp() must already exist by then.
 */
package com.kunminx.mymusic.e_data.config;

import com.kunminx.architecture.utils.Utils;

public abstract class E_Configs {

    public static String CACHE_PATH = Utils.getApp().getCacheDir().getAbsolutePath();
    public static String MUSIC_DOWNLOAD_PATH = CACHE_PATH + "/";


}
