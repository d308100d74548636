/*
 * Keeps the Application in a static field for global lookup.
 */
package com.kunminx.architecture.utils;

import android.app.Application;

/**
 * Keeps the application for code that has no context of its own. init runs first, in the
 * application's onCreate.
 */
public final class Utils {

    public static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        // Returns null until init has run.
        return sApplication;
    }
}
