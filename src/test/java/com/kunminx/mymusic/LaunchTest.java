/*
 * Runs the app's first screen in Robolectric the way the launcher would, then checks what it
 * leaves behind. That covers the launch count in Preferences, the analytics init log, the config
 * E_App holds after the config request, and the main screen started once the splash finishes.
 * setUp starts the StandIn server before each test. Tests edit the server's config map, or swap
 * the shared E_Constants.okHttpClient, before calling launch to reach the other branches.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kunminx.mymusic.dao.Preferences;
import com.kunminx.mymusic.e_feedback.E_FeedbackDialogFragment;
import com.kunminx.mymusic.e_feedback.FreeMusic;
import com.kunminx.mymusic.e_util.E_Constants;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Set anew before each test; tests edit its config map before launch to change the answer the
     * splash stores.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /**
     * Launches the splash screen as the launcher does and waits for it to open the main screen.
     */
    private static void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(E_WelcomeActivity.class, launcher).setup().get();
        // Polls until the splash has both queued an activity and begun finishing.
        // peekNextStartedActivity leaves the intent in place, so the assertion below can still
        // take it with getNextStartedActivity.
        StandIn.waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        assertEquals(E_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashCountsTheLaunchStartsAnalyticsAndReadsTheConfig() {
        launch();

        // Each test starts with fresh preferences, so one launch reads 1 and the second launch
        // below reads 2: the splash adds one per launch.
        assertEquals(1, Preferences.getIns(E_App.getmContext()).getIndex());
        // The first UMConfigure log entry must be the init message, so analytics starts during the
        // splash, before any other message on that tag.
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").get(0).msg.startsWith("init "));
        FreeMusic config = E_App.getFreeMusic();
        assertEquals("com.downloaders.music.erton.pro", config.getPromotionID());
        assertFalse(config.isShowAD());
        // TubeEngine is kept as the string "2", not parsed to a number; the list getters hold the
        // single names the config map serves.
        assertEquals("2", config.getTubeEngine());
        assertEquals(Arrays.asList("forbidden-song"), config.getSongNames());
        assertEquals(Arrays.asList("blocked-band"), config.getSingerNames());
        // With a launch count of 1 the rating prompt is allowed; after the second launch the same
        // check turns false.
        assertTrue(E_FeedbackDialogFragment.isShowFeedbackDialog(E_App.getmContext()));

        // From the second launch on, the rating prompt is off.
        launch();
        assertEquals(2, Preferences.getIns(E_App.getmContext()).getIndex());
        assertFalse(E_FeedbackDialogFragment.isShowFeedbackDialog(E_App.getmContext()));
    }

    @Test
    public void withoutAConfigAnswerTheMainScreenOpensAfterAboutThreeSeconds() throws Exception {
        // The interceptor blocks every request on this latch, so the config call neither answers
        // nor fails while the splash waits.
        CountDownLatch answer = new CountDownLatch(1);
        E_Constants.okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Once the latch is released, the held call ends with an IOException rather than a
            // response.
            throw new IOException("no answer");
        }).build();
        // Measured in wall-clock time around launch, which includes the waitFor polling, so this
        // is how long the splash waits before moving on without a config.
        long start = System.currentTimeMillis();
        try {
            launch();
        } finally {
            // Released in finally so the OkHttp thread blocked in await is freed even when launch
            // fails.
            answer.countDown();
        }
        long waited = System.currentTimeMillis() - start;
        // The window accepts a timer of about three seconds plus scheduling slack. For example,
        // 3150 ms passes, while 1500 ms would show the splash did not wait for its timer.
        assertTrue("waited " + waited + " ms", waited >= 2900 && waited < 6000);
    }

    @Test
    public void aMissingRequiredKeyStoresNoConfigAndAMissingOptionalKeyKeepsItsDefault() {
        // Captured before launch so that identity, not equality, shows whether the splash replaced
        // E_App's config object.
        FreeMusic defaults = E_App.getFreeMusic();
        // Without TubeEngine the whole answer is rejected, so the defaults object stays in E_App
        // untouched.
        server.config.remove("TubeEngine");
        launch();
        assertSame(defaults, E_App.getFreeMusic());
        // The defaults: the built-in names while none came, and VersionJMD's fallback.
        assertTrue(defaults.getSongNames().contains("bad-guy"));
        assertTrue(defaults.getSingerNames().contains("cardi-b"));
        // An empty VersionJMD string makes getVersionJMD fall back to 9999999 instead of failing
        // to parse.
        defaults.setVersionJMD("");
        assertEquals(9999999, defaults.getVersionJMD());

        // strategyAD, unlike TubeEngine, may be absent. The answer is then stored as a new object,
        // getStrategyAD reads its default of 1, and adPriority 3 and TubeEngine "1" come through
        // from the map.
        server.config.remove("strategyAD");
        server.config.put("TubeEngine", "1");
        server.config.put("adPriority", "3");
        launch();
        assertNotSame(defaults, E_App.getFreeMusic());
        assertEquals(1, E_App.getFreeMusic().getStrategyAD());
        assertEquals(3, E_App.getFreeMusic().adPriority);
        assertEquals("1", E_App.getFreeMusic().getTubeEngine());
    }
}
