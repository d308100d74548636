package com.kunminx.mymusic.e_feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.downloaders.music.erton.R;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Any exception while showing the dialog is dropped, leaving only the activity's own
        // layout. A recreated activity gets its dialog back from the fragment manager.
        if (savedInstanceState != null) return;
        try {
            showFeedbackDialog();
        } catch (Exception ex) {
        }

    }

    /**
     * The tag is fixed, so each call adds another fragment under the same tag.
     */
    public void showFeedbackDialog() {
        E_FeedbackDialogFragment feedbackDialogFragment = new E_FeedbackDialogFragment();
        feedbackDialogFragment.show(getSupportFragmentManager(), "B_FeedbackDialogFragment");
    }


}
