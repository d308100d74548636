package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void splashReadsTheConfigAndOpensTheMainScreen() {
        ActivityController<E_WelcomeActivity> splash = Robolectric.buildActivity(E_WelcomeActivity.class).setup();
        StandIn.waitFor("the main screen", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(E_MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.downloaders.music.erton.pro", E_App.getFreeMusic().getPromotionID());
        Robolectric.buildActivity(E_MainActivity.class, next).setup();
    }
}
