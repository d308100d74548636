/*
 * Opens a private preferences file for each concrete subclass and keeps one editor, whose staged
 * writes save() applies asynchronously.
 */
package com.kunminx.mymusic.dao;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AbstractPreference {

    public SharedPreferences mSettings;
    public SharedPreferences.Editor mEditor;

    public AbstractPreference(Context context) {
        // The subclass's simple name is appended, so each subclass gets its own file; for
        // Preferences the name is "lib_common_dddPreferences".
        mSettings = context.getApplicationContext().getSharedPreferences
                ("lib_common_ddd" + this.getClass().getSimpleName(), Context.MODE_PRIVATE);
        mEditor = mSettings.edit();
    }

    public void save() {
        mEditor.apply();
    }
}
