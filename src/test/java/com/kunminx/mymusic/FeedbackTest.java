package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.dao.Preferences;
import com.kunminx.mymusic.e_feedback.E_FeedbackActivity;
import com.kunminx.mymusic.e_feedback.E_FeedbackDialogFragment;
import com.kunminx.mymusic.e_feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private FeedbackActivity host;
    private Dialog prompt;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    private void openPrompt() {
        host = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
    }

    private void rate(float stars) {
        ((RatingBar) prompt.findViewById(R.id.b_rating_bar)).setRating(stars);
    }

    private boolean promptOn() {
        return E_FeedbackDialogFragment.isShowFeedbackDialog(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLabelFollowsTheStars() {
        openPrompt();
        TextView label = prompt.findViewById(R.id.likeOrdislike);
        String[] expected = {"Disliked it", "Disliked it", "It's OK", "Like it", "Like it", "Love it"};
        float[] stars = {1, 2, 3, 3.5f, 4, 4.5f};
        for (int i = 0; i < stars.length; i++) {
            rate(stars[i]);
            assertEquals(expected[i], label.getText().toString());
        }
    }

    @Test
    public void okTurnsThePromptOffAndOpensTheStoreOnlyAboveFourStars() {
        openPrompt();
        rate(4);
        prompt.findViewById(R.id.ok).performClick();
        assertFalse(promptOn());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());

        openPrompt();
        rate(4.5f);
        prompt.findViewById(R.id.ok).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.downloaders.music.erton",
                shadowOf(host).getNextStartedActivity().getDataString());
        assertTrue(host.isFinishing());
    }

    @Test
    public void theThirdCancelTurnsThePromptOff() {
        for (int i = 1; i <= 3; i++) {
            assertTrue(promptOn());
            openPrompt();
            prompt.findViewById(R.id.cancel).performClick();
            assertTrue(host.isFinishing());
            assertEquals(i, Preferences.getIns(host).getFeedIndex());
        }
        assertFalse(promptOn());
    }

    @Test
    public void theFeedbackFormClosesOnceItHoldsTextOrOnTheUpArrow() {
        E_FeedbackActivity form = Robolectric.buildActivity(E_FeedbackActivity.class).setup().get();
        form.findViewById(R.id.b_btn_submit).performClick();
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.et_feedback)).setText("More songs, please");
        form.findViewById(R.id.b_btn_submit).performClick();
        assertTrue(form.isFinishing());

        E_FeedbackActivity other = Robolectric.buildActivity(E_FeedbackActivity.class).setup().get();
        assertTrue(shadowOf(other).clickMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }
}
