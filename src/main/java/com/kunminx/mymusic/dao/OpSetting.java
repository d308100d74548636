/*
 * Operation group over a shared preferences store and editor that adds nothing to its base.
 */
package com.kunminx.mymusic.dao;

import android.content.SharedPreferences;

public class OpSetting extends AbstractOp {

    public OpSetting(SharedPreferences settings, SharedPreferences.Editor editor) {
        super(settings, editor);
    }

}
