/*
 * Exercises the main activity's main page, search page and drawer in Robolectric, against the
 * StandIn server's chart and search answers. setUp starts the server and opens the main screen.
 * The labels helper reads the current page through StandIn.page and waits until the chart titles
 * have filled the flow layout. Tests reach the search page by tapping a label or the search entry,
 * follow the drawer's lock mode as pages change, and check E_DrawerCoordinateHelper's swipe rule
 * both with dispatched touch events and with direct calls. One test installs an interceptor that
 * serves a handmade chart page to check how rows are parsed.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.downloaders.music.erton.R;
import com.google.android.flexbox.FlexboxLayout;
import com.kunminx.mymusic.databinding.ActivityMainBindingLandImpl;
import com.kunminx.mymusic.e_ui.a_helper.E_DrawerCoordinateHelper;
import com.kunminx.mymusic.e_ui.a_page.MainFragment;
import com.kunminx.mymusic.e_ui.a_page.SearchFragment;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_DownloadedActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private StandInServer server;
    /**
     * Reassigned by the test that changes E_Constants.okHttpClient, because the chart is requested
     * when a main screen starts.
     */
    private E_MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        main = StandIn.mainScreen();
    }

    private FlexboxLayout labels() {
        // The cast holds only while the main page is showing. The wait covers the chart request,
        // which fills the flow asynchronously after the page appears.
        FlexboxLayout flow = ((MainFragment) StandIn.page(main)).mBinding.flowLayout;
        StandIn.waitFor("the hot titles", () -> flow.getChildCount() > 0);
        return flow;
    }

    private DrawerLayout drawer() {
        // In portrait the binding's root is the DrawerLayout, so only portrait tests call this;
        // the landscape binding has no dl.
        return (DrawerLayout) main.mBinding.getRoot();
    }

    @Test
    public void chartRowsTenToThirtyFiveBecomeLabelsAndALabelSearchesItsTitle() {
        List<String> expected = new ArrayList<>();
        // The first ten chart rows give no label, so expected titles start at index 10 and run to
        // the end of the catalog's song list, in order.
        for (StandInServer.Song song : server.songs.subList(10, server.songs.size())) {
            // Titles containing that word are left out of the labels, compared case-insensitively
            // here.
            if (!song.title.toLowerCase().contains("shit")) {
                expected.add(song.title);
            }
        }
        FlexboxLayout flow = labels();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            shown.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        assertEquals(expected, shown);

        // Tapping the third label must open the search page with exactly that title,
        // expected.get(2), as its search key.
        flow.getChildAt(2).performClick();
        StandIn.waitFor("the search page", () -> StandIn.page(main) instanceof SearchFragment);
        assertEquals(expected.get(2), ((SearchFragment) StandIn.page(main)).searchKey);
    }

    @Test
    public void theSearchEntryOpensAnEmptySearch() {
        ((MainFragment) StandIn.page(main)).mBinding.tvSearch.performClick();
        StandIn.waitFor("the search page", () -> StandIn.page(main) instanceof SearchFragment);
        assertEquals("", ((SearchFragment) StandIn.page(main)).searchKey);
    }

    @Test
    public void chartRowsWithoutTheirTitleAreSkipped() {
        StringBuilder chart = new StringBuilder("<div class=\"chart-results-list\">");
        String row = "<div class=\"o-chart-results-list-row-container\"><ul class=\"o-chart-results-list-row\">";
        for (int i = 0; i < 10; i++) {
            chart.append(row).append("</ul></div>");
        }
        // The chart holds thirteen rows. The first ten are empty and are skipped by position, so
        // only rows 11 to 13 are parsed. Row 11 has no fourth item, row 12 has the nested list but
        // no h3, and only row 13 carries a title, so exactly one label, "Kept Title", appears.
        chart.append(row).append("<li>11</li></ul></div>")
                .append(row).append("<li>12</li><li>-</li><li>pop</li><li><ul><li>no title</li></ul></li></ul></div>")
                .append(row).append("<li>13</li><li>-</li><li>pop</li><li><ul><li><h3>Kept Title</h3></li></ul></li></ul></div></div>");
        // Wraps the current client: every path except /charts/hot-100 proceeds unchanged, while
        // that path gets the handmade page with status 200 and a text/html body.
        E_Constants.okHttpClient = E_Constants.okHttpClient.newBuilder().addInterceptor(chain ->
                !chain.request().url().encodedPath().equals("/charts/hot-100") ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(chart.toString(), MediaType.get("text/html"))).build()).build();
        // A new main screen is built so that its chart request goes through the client just
        // installed.
        main = StandIn.mainScreen();
        FlexboxLayout flow = labels();
        assertEquals(1, flow.getChildCount());
        assertEquals("Kept Title", ((TextView) flow.getChildAt(0)).getText().toString());
    }

    @Test
    public void theSearchPagesButtonsOpenTheDownloadsAndGoBack() {
        // Counted before leaving so it can be compared with the rebuilt main page. If labels were
        // appended to old ones instead of replaced, the count would grow.
        int titles = labels().getChildCount();
        SearchFragment search = StandIn.search(main, "pop");
        search.mBinding.icDownload.performClick();
        // The download button's intent is recorded on the main activity, which hosts the search
        // fragment.
        assertEquals(E_DownloadedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        search.mBinding.btnBack.performClick();
        StandIn.waitFor("the main page", () -> StandIn.page(main) instanceof MainFragment);
        // The new view reads the chart again and shows each title once.
        assertEquals(titles, labels().getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheDrawerStandsBesideThePages() {
        // The land qualifier picks the landscape binding, whose dl field is null. The drawer
        // fragment is shown inline instead, and the chart labels still load there.
        assertTrue(main.mBinding instanceof ActivityMainBindingLandImpl);
        assertEquals(null, main.mBinding.dl);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment).isVisible());
        labels();
    }

    @Test
    public void theMenuButtonOpensTheDrawer() {
        ((MainFragment) StandIn.page(main)).mBinding.ivMenu.performClick();
        // Opening the drawer animates, so the check polls until the START drawer reports open.
        StandIn.waitFor(main, "the drawer", () -> drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aRightSwipeOnTheSearchPageOpensTheDrawerThatCantBeSwipedOutThere() {
        SearchFragment search = StandIn.search(main, "pop");
        StandIn.waitFor("the songs", () -> search.mBinding.rvVk.getChildCount() > 0);
        // While the search page shows, the START drawer is locked closed, so swiping from the edge
        // cannot pull it out and only the helper's swipe can open it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer().getDrawerLockMode(GravityCompat.START));

        // Mostly sideways but not flat, so the pager keeps it for the list.
        View page = search.getView();
        // Down at (40,200), a move to (100,240), and up at (140,270) give dx 100 and dy 70. That
        // is mainly rightward, with vertical drift well above 8, so the helper counts it and opens
        // the drawer.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 240, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 140, 270, 0));
        StandIn.waitFor(main, "the drawer", () -> drawer().isDrawerOpen(GravityCompat.START));

        // Back on the main page, the drawer may be swiped out again.
        main.getOnBackPressedDispatcher().onBackPressed();
        StandIn.waitFor("the main page", () -> StandIn.page(main) instanceof MainFragment);
        // Going back to the main page puts the lock mode back to LOCK_MODE_UNLOCKED.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void onlyAMainlyRightwardSwipeCounts() {
        E_DrawerCoordinateHelper helper = E_DrawerCoordinateHelper.getInstance();
        // getOrientation(dx, dy) names the larger axis. dx 20 with dy -10 gives 'r', and dx -20
        // with dy 10 gives 'l'. dx 10 with dy 10 gives 'b', so a tie goes to the vertical axis,
        // and dx 5 with dy -10 gives 't'.
        assertEquals('r', helper.getOrientation(20, -10));
        assertEquals('l', helper.getOrientation(-20, 10));
        assertEquals('b', helper.getOrientation(10, 10));
        assertEquals('t', helper.getOrientation(5, -10));

        // A flat swipe, with 8 or less vertical drift, is not counted.
        int before = helper.openDrawer.version;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0);
        // The down event is not consumed; it only starts the gesture the up event completes.
        assertFalse(helper.onTouch(null, down));
        // This is 200 right and 5 down; a vertical drift of 5 is within 8, so nothing is counted.
        helper.onTouch(null, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200, 105, 0));
        // openDrawer.version rises each time the helper asks for the drawer, so an unchanged
        // version means the swipe was ignored.
        assertEquals(before, helper.openDrawer.version);
        // The same down event starts a new gesture. Then 200 right and 20 down passes the drift
        // limit and raises the version.
        helper.onTouch(null, down);
        helper.onTouch(null, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200, 120, 0));
        assertTrue(helper.openDrawer.version > before);
    }
}
