/*
 * Shows short toasts through one shared Toast that is reused by changing its text, so a new
 * message replaces the current one. init must run before the first show, because that Toast is
 * built from sContext.
 */
package com.kunminx.mymusic.e_util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public abstract class E_ToastUtils {

    public static Context sContext;
    public static Toast sToast;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }


    public static void show(String text) {
        if (sToast == null) {
            sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);

        } else {
            sToast.setText(text);

        }
        sToast.show();

    }
    /**
     * Posts show to the main thread, for callers on background threads such as CopyAsy.
     */
    public static void showLooper(String text) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                show(text);
            }
        });

    }
}
