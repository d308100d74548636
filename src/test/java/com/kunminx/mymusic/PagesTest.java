/*
 * Checks the app's smaller activities one at a time, each built directly with Robolectric rather
 * than reached through navigation. They are the storage permission page, the ad page opened
 * through E_Constants, the system-bar padding of SearchActivity, and the plain layout of
 * Permisson. setUp only starts the StandIn server, so E_App's config exists for the ad checks. The
 * ad test steps the main looper by exact durations to pin down when the page closes.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_PermissionsActivity;
import com.kunminx.mymusic.e_util.Permisson;
import com.kunminx.mymusic.search.SearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void theMainScreenAsksForStorageOnThePermissionPage() {
        E_MainActivity main = Robolectric.buildActivity(E_MainActivity.class).setup().get();
        // Without the storage permission, starting the main screen sends the user to
        // E_PermissionsActivity first.
        assertEquals(E_PermissionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        E_PermissionsActivity asking = Robolectric.buildActivity(E_PermissionsActivity.class).setup().get();
        // The page asks for WRITE_EXTERNAL_STORAGE as the first permission of its request and
        // stays open while the answer is pending.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(asking.isFinishing());
        // A denial delivered to the page's result callback makes it finish rather than ask again.
        asking.onRequestPermissionsResult(1949, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asking.isFinishing());

        // With the permission already granted, the page asks for nothing and finishes at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        E_PermissionsActivity granted = Robolectric.buildActivity(E_PermissionsActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void theAdPageOpensAsTheConfigSaysAndClosesAfterTwoSeconds() {
        // With showAD false in the config, showAd starts nothing. After setShowAD(true),
        // showDownload opens UpdateActivity from the application context.
        E_Constants.showAd();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        E_App.getFreeMusic().setShowAD(true);
        E_Constants.showDownload();
        assertEquals(UpdateActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        UpdateActivity ad = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // The page shows a ProgressDialog with the loading message as soon as it is set up.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading ad...", shadowOf(loading).getMessage());
        // Idling 1999 ms leaves the page open and one more millisecond closes it, so the close is
        // posted exactly 2000 ms after setup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(ad.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theSearchActivityPadsItsContentByTheSystemBars() {
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View content = page.findViewById(R.id.main);
        // Each side gets a distinct value (1, 24, 3, 48) so a swapped side would show. The page's
        // listener copies the systemBars insets into the padding of R.id.main.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(content, insets);
        assertEquals(1, content.getPaddingLeft());
        assertEquals(24, content.getPaddingTop());
        assertEquals(3, content.getPaddingRight());
        assertEquals(48, content.getPaddingBottom());
    }

    @Test
    public void theTestPageShowsItsLayout() {
        Permisson page = Robolectric.buildActivity(Permisson.class).setup().get();
        // The content frame holds exactly one child, the inflated layout, and the page neither
        // redirects nor finishes.
        assertEquals(1, ((ViewGroup) page.findViewById(android.R.id.content)).getChildCount());
        assertFalse(page.isFinishing());
    }
}
