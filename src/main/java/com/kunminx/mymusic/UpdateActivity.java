/*
 * Shows a non-cancelable progress dialog on creation and closes the activity two seconds later;
 * onDestroy dismisses the dialog so it does not outlive the activity.
 */
package com.kunminx.mymusic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity
{
    public ProgressDialog progressDialog;

    public boolean isUpdate =false;
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.downloaders.music.erton.R.layout.activity_update);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ad...");

        // True only when both the forced-update and show-update flags are set.
        isUpdate = E_App.getFreeMusic().isForcedUpdate() && E_App.getFreeMusic().isShowUpdate();

         
         try {
             progressDialog.setCancelable(false);
             progressDialog.show();
             // The posted finish runs on the main thread after 2000 ms, which then leads to
             // onDestroy.
             new Handler().postDelayed(this::finish, 2000);
         }catch (Exception ex){

         }
    }

    @Override public void onDestroy()
    {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
