/*
 * Base activity that fetches the shared view model at creation, so subclasses can use it after
 * super.onCreate.
 */
package com.kunminx.mymusic.e_ui.a_base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.kunminx.mymusic.e_bridge.e_callback.E_SharedViewModel;

public class E_BaseActivity extends AppCompatActivity {

    /**
     * Shared by this activity and its fragments.
     */
    public E_SharedViewModel mSharedViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders returns the stored instance after a configuration change, so the same
        // events object survives recreation.
        mSharedViewModel = ViewModelProviders.of(this).get(E_SharedViewModel.class);
    }
}
