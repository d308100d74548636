/*
 * Activity that does nothing on creation except show a fixed test layout, taken from a resource
 * class in another package.
 */
package com.kunminx.mymusic.e_util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Permisson extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.downloaders.music.erton.R.layout.b_activity_test);
    }
}
