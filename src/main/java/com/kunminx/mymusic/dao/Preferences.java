/*
 * Process-wide settings store. getIns lazily builds one instance over the preferences file, and
 * that instance passes its store and editor to two operation groups. Each put method stages one
 * value on the shared editor and applies it at once. Each get reads the store, with a default of 0
 * for the indices and true for the first-run flag.
 */
package com.kunminx.mymusic.dao;

import android.content.Context;

public class Preferences extends AbstractPreference {

    public OpSetting opSetting;
    public OpOnline opOnline;

    /**
     * volatile makes the instance written inside the lock visible to threads that take the
     * unlocked null check.
     */
    public static volatile Preferences INSTANCE;

    public Preferences(Context context) {
        super(context);
        initOps();
    }

    public final void initOps() {
        // Both groups get this object's own editor, so any edits they stage are applied by the
        // next save() here as well.
        opSetting = new OpSetting(mSettings, mEditor);
        opOnline = new OpOnline(mSettings, mEditor);
    }

    public static Preferences getIns(Context context) {
        if (INSTANCE == null) {
            synchronized (Preferences.class) {
                if (INSTANCE == null) {
                    // Only the first caller's context is used, and the base keeps just the store
                    // opened from its application context; contexts passed later are ignored.
                    INSTANCE = new Preferences(context);
                }
            }
        }
        return INSTANCE;
    }

    private static final String KEY_FEED_INDEX = "key_feed_index";
    private static final String KEY_IS_FIRST = "key_is_first";
    private static final String KEY_INDEX = "key_index";

    public int getIndex() {
        return mSettings.getInt(KEY_INDEX, 0);
    }

    public void putIndex(int curIndex) {
        mEditor.putInt(KEY_INDEX, curIndex);
        save();
    }

    public int getFeedIndex() {
        return mSettings.getInt(KEY_FEED_INDEX, 0);
    }

    public void putFeedIndex(int curIndex) {
        mEditor.putInt(KEY_FEED_INDEX, curIndex);
        save();
    }

    public void putIsFirst(boolean isFirst){
        mEditor.putBoolean(KEY_IS_FIRST, isFirst);
        save();
    }

    public boolean getIsFirst(){
        // Defaults to true, so a fresh install counts as a first run until putIsFirst(false) is
        // stored.
        return mSettings.getBoolean(KEY_IS_FIRST, true);
    }


}
