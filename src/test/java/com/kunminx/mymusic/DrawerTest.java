package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.e_ui.a_page.DrawerFragment;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_DownloadedActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private E_MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    private DrawerFragment drawer() {
        main = StandIn.mainScreen();
        return (DrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
    }

    private static String rowTitle(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void downloadShareAndProRowsOpenTheirPages() {
        RecyclerView rows = drawer().mBinding.rv;
        assertEquals(3, rows.getChildCount());
        assertEquals("Version Pro", rowTitle(rows, 2));

        rows.getChildAt(0).performClick();
        assertEquals(E_DownloadedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        rows.getChildAt(1).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.downloaders.music.erton",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // No store app here takes the market link, so the store's web page opens.
        rows.getChildAt(2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.downloaders.music.erton.pro",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void jmdModeHidesTheProRow() {
        StandIn.server.config.put("isJMD", "true");
        RecyclerView rows = drawer().mBinding.rv;
        assertEquals(2, rows.getChildCount());
        assertEquals("Share", rowTitle(rows, 1));
    }

    @Test
    public void eightQuickTapsOnTheHeaderTurnJmdModeOff() {
        StandIn.server.config.put("isJMD", "true");
        DrawerFragment drawer = drawer();
        assertTrue(E_Constants.isShowJmd(main));

        // Seven quick taps, then a pause: the eighth tap is too late. (The clock starts well
        // after boot, as on a device.)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        for (int i = 0; i < 7; i++) {
            drawer.mBinding.header.performClick();
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        drawer.mBinding.header.performClick();
        assertFalse(E_Constants.isShowYT);

        for (int i = 0; i < 7; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            drawer.mBinding.header.performClick();
        }
        assertTrue(E_Constants.isShowYT);
        assertEquals("show", ShadowToast.getTextOfLatestToast());
        assertFalse(E_Constants.isShowJmd(main));
    }
}
