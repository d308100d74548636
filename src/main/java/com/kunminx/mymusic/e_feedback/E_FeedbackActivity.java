/*
 * Feedback screen with a toolbar and up arrow, a text box and a submit button; it always hides the
 * download text view. Submitting non-empty text builds an E_FeedbackInfo from that text and the
 * device build fields, then closes the screen. The up arrow also closes it.
 */
package com.kunminx.mymusic.e_feedback;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.downloaders.music.erton.R;


public class E_FeedbackActivity extends AppCompatActivity {
    public EditText editText;
    public TextView tvYoutubeMusicDownload;

    // Only fills in the feedback entity; it is not sent anywhere
    public final void postFeedbackInfoToBmob(String feedbackInfo) {
        E_FeedbackInfo feedback = new E_FeedbackInfo();
        feedback.setApplicationId("com.downloaders.music.erton");
        feedback.setDeviceType(Build.PRODUCT);
        feedback.setFeedbackText(feedbackInfo);
        feedback.setSystemVersion(Build.VERSION.RELEASE);
        feedback.setVersionName("1.10.5");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.e_m_f_c_activity_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editText = findViewById(R.id.et_feedback);
        Button button = findViewById(R.id.b_btn_submit);
        button.setOnClickListener(view -> {
            String feedback = editText.getText().toString();
            // Empty input does nothing and keeps the screen open; text made only of spaces is not
            // empty, so it is accepted.
            if (!feedback.equals("")) {
                postFeedbackInfoToBmob(feedback);
                finish();
            }
        });
        hideYoutubeMusicDownloadView();
    }

    public final void hideYoutubeMusicDownloadView() {
        // Must run after setContentView, because before that the lookup finds no view and the next
        // line would fail.
        tvYoutubeMusicDownload = findViewById(R.id.tv_youtube_music_download);
        tvYoutubeMusicDownload.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here as android.R.id.home.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
