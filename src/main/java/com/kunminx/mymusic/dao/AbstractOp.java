/*
 * Base for groups of settings operations: each one keeps the preferences store and editor that its
 * caller hands in.
 */
package com.kunminx.mymusic.dao;

import android.content.SharedPreferences;

public abstract class AbstractOp {

    public SharedPreferences mSettings;
    public SharedPreferences.Editor mEditor;

    public AbstractOp(SharedPreferences settings, SharedPreferences.Editor editor) {
        this.mSettings = settings;
        this.mEditor = editor;
    }
}
