/*
 * Sets up process-wide state before any activity runs. It stores itself in a static context,
 * initialises Utils, the toast helper and FileDownloader, and on Android O and later registers a
 * notification channel. A static FreeMusic is kept for other code to read and replace through the
 * static accessors.
 */
package com.kunminx.mymusic;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.kunminx.architecture.utils.Utils;
import com.kunminx.mymusic.e_feedback.FreeMusic;
import com.kunminx.mymusic.e_util.E_ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;

public class E_App extends Application {

    public static Context mContext;

    /**
     * The remote config; defaults until the splash screen's request answers.
     */
    public static FreeMusic freeMusic = new FreeMusic();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        E_ToastUtils.init(this);
        FileDownloader.setup(this);

        // E_MusicDownloader posts its progress on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the channel's notifications without sound. Anything posting to
            // this channel must use the same "download" id.
            NotificationChannel channel = new NotificationChannel("download", "Download", NotificationManager.IMPORTANCE_LOW);
            // The platform allows an existing channel to be created again, so running this on
            // every launch is harmless.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static Context getmContext() {
        return mContext;
    }

    public static FreeMusic getFreeMusic() {
        return freeMusic;
    }

    public static void setFreeMusic(FreeMusic fm) {
        freeMusic = fm;
    }
}
