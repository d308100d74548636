/*
 * Builds a view intent for an app's listing and starts it from any context.
 */
package com.kunminx.mymusic.e_feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class E_GooglePlayerHelper {

    /**
     * Opens the store page of the app id; the web page when no store app takes the market link.
     */
    public static void goToGooglePlay(Context context, String appId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        // resolveActivity returns null when no installed activity handles the market scheme.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
        }
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
