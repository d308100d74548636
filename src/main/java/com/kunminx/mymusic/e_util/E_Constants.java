package com.kunminx.mymusic.e_util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.kunminx.mymusic.E_App;
import com.kunminx.mymusic.UpdateActivity;
import com.kunminx.mymusic.e_feedback.FreeMusic;

import java.util.List;

import okhttp3.OkHttpClient;

public abstract class E_Constants {

    /**
     * The one OkHttp client that every request of the app goes through; made on first use.
     */
    public static OkHttpClient okHttpClient;

    /**
     * Set by eight quick taps on the drawer's header: JMD mode is off while it holds.
     */
    public static boolean isShowYT = false;

    public static synchronized OkHttpClient getOkhttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * JMD mode: the config says so, or this build's version code has reached the config's
     * VersionJMD.
     */
    public static boolean isShowJmd(Context context) {
        if (isShowYT) {
            return false;
        }
        FreeMusic freeMusic = E_App.getFreeMusic();
        if (freeMusic.isJMD) {
            return true;
        }
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return versionCode >= freeMusic.getVersionJMD();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the text names none of the config's blocked songs.
     */
    public static boolean isHideSong(String text) {
        return namesNone(text, E_App.getFreeMusic().getSongNames());
    }

    /**
     * True when the text names none of the config's blocked singers.
     */
    public static boolean isHideSinger(String text) {
        return namesNone(text, E_App.getFreeMusic().getSingerNames());
    }

    /**
     * Names are kept as lower-case words joined by '-', such as "bad-guy", so the text is compared
     * in that form.
     */
    private static boolean namesNone(String text, List<String> names) {
        if (text == null) {
            return true;
        }
        String words = text.trim().toLowerCase().replaceAll("\\s+", "-");
        for (String name : names) {
            if (words.contains(name.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cleans a name for display and for a file name: drops the characters that a path can't hold
     * and collapses the spaces.
     */
    public static String regex(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", " ").replaceAll(" {2,}", " ").trim();
    }

    /**
     * No Jamendo client id is known; this placeholder is sent in its place.
     */
    public static String getJmd_ID() {
        return "YOUR_JAMENDO_CLIENT_ID";
    }

    public static int getPendingFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * On playing and on leaving the search: the ad page, as the config's showAD and
     * popupProbability say.
     */
    public static void showAd() {
        FreeMusic freeMusic = E_App.getFreeMusic();
        if (freeMusic.isShowAD() && E_ProbabilityGenerateUtil.generateProbability(freeMusic.getPopupProbability())) {
            Context context = E_App.getmContext();
            context.startActivity(new Intent(context, UpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * On starting a download.
     */
    public static void showDownload() {
        showAd();
    }

    /**
     * On opening the downloads page and playing a downloaded song.
     */
    public static void showLocal() {
        showAd();
    }
}
