/*
 * Checks SearchFragment's searches in Robolectric against the StandIn server's catalog. It covers
 * the five source lists a query fills, paging at the end of a list, blocked queries, when the
 * YouTube tab is present, typed suggestions, JMD mode with Jamendo paging, and that background
 * results are merged on the main thread. expected rebuilds a list's titles from server.matches
 * with the same page slice and block rules, and titles reads them back from a fragment list, so
 * most checks compare the two. setUp starts the server and the main screen, and each test opens
 * its search through StandIn.search.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.mymusic.e_data.bean.E_TestAlbum;
import com.kunminx.mymusic.e_ui.a_page.SearchFragment;
import com.kunminx.mymusic.e_util.E_Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StandInServer server;
    private E_MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        main = StandIn.mainScreen();
    }

    /**
     * Every entry is read as E_TestAlbum.TestMusic; a list of another type would fail with a
     * ClassCastException.
     */
    private static List<String> titles(List<?> musics) {
        List<String> titles = new ArrayList<>();
        for (Object music : musics) {
            titles.add(((E_TestAlbum.TestMusic) music).getTitle());
        }
        return titles;
    }

    /**
     * The titles the catalog holds for the query from the first to the last index, without the
     * blocked ones.
     */
    private List<String> expected(String query, boolean songsOnly, int from, int to) {
        return expected(query, songsOnly, from, to, "");
    }

    /**
     * from and to cut the slice before filtering, and to is capped at the match count. With 30
     * matches, asking for 0 to 99 takes all 30. A song is kept when its block mark is empty or
     * equals unchecked, which lets Jamendo lists keep songs blocked only by singer.
     */
    private List<String> expected(String query, boolean songsOnly, int from, int to, String unchecked) {
        List<StandInServer.Song> found = server.matches(query, songsOnly);
        List<String> titles = new ArrayList<>();
        for (StandInServer.Song song : found.subList(from, Math.min(to, found.size()))) {
            if (song.block.isEmpty() || song.block.equals(unchecked)) {
                titles.add(song.title);
            }
        }
        return titles;
    }

    @Test
    public void aQueryFillsEverySourcesListWithoutTheBlockedSongsAndSingers() {
        SearchFragment search = StandIn.search(main, "pop");
        StandIn.waitFor("every list", () -> search.mVKMusiclist.size() > 0 && search.mKWMusiclist.size() > 0
                && search.mYoutubeMusiclist.size() > 0 && search.mJucMusiclist.size() > 0 && search.mKGMusiclist.size() > 0);

        // Each source's first page sets the slice: 99 for VK, 20 for Kuwo, 10 for YouTube and KG.
        // Juc matches songs only.
        assertEquals(expected("pop", false, 0, 99), titles(search.mVKMusiclist));
        assertEquals(expected("pop", false, 0, 20), titles(search.mKWMusiclist));
        assertEquals(expected("pop", false, 0, 10), titles(search.mYoutubeMusiclist));
        assertEquals(expected("pop", false, 0, 10), titles(search.mKGMusiclist));
        assertEquals(expected("pop", true, 0, 10), titles(search.mJucMusiclist));
        // There are five tabs while YouTube is on, and the JMD pager stays hidden outside JMD
        // mode.
        assertEquals(5, search.mBinding.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, search.mBinding.viewPager.getVisibility());
        assertEquals(View.GONE, search.mBinding.pagerJmd.getVisibility());
    }

    @Test
    public void theEndOfAListLoadsItsNextPage() {
        SearchFragment search = StandIn.search(main, "pop");
        StandIn.waitFor("the first Kuwo page", () -> search.mKWMusiclist.size() > 0);
        // Pager item 4 holds the Kuwo list, and its rows must exist before scrolling can reach the
        // end.
        search.mBinding.viewPager.setCurrentItem(4, false);
        RecyclerView kw = search.mBinding.rvKw;
        StandIn.waitFor("the Kuwo rows", () -> kw.getChildCount() > 0);
        // Two scrolls to the end before the answer: the next page is asked for once.
        kw.scrollBy(0, 100000);
        kw.scrollBy(0, -100000);
        kw.scrollBy(0, 100000);
        // Waits for page_KW to reach 3 and for the shared client to have no running call. Idling
        // the main looper then applies the posted update, so the list holds exactly the first 40
        // matches with no duplicate page.
        StandIn.waitFor("the second Kuwo page", () -> search.page_KW >= 3
                && E_Constants.getOkhttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected("pop", false, 0, 40), titles(search.mKWMusiclist));

        search.mBinding.viewPager.setCurrentItem(3, false);
        // Scrolling the YouTube list to its last item loads the next page, making the list the
        // first 20 matches.
        search.mBinding.rvYoutube.scrollToPosition(search.mYoutubeMusiclist.size() - 1);
        StandIn.waitFor("the second YouTube page", () -> search.mYoutubeMusiclist.size() > 8);
        assertEquals(expected("pop", false, 0, 20), titles(search.mYoutubeMusiclist));
    }

    @Test
    public void aBlockedQueryShowsNoMusicInEveryList() {
        // The query matches a blocked song name, so every source ends empty and each tab shows its
        // no-music view.
        SearchFragment search = StandIn.search(main, "Forbidden Song");
        StandIn.waitFor("no music", () -> search.mBinding.noMusicVk.getVisibility() == View.VISIBLE
                && search.mBinding.noMusicKw.getVisibility() == View.VISIBLE && search.mBinding.noMusicYt.getVisibility() == View.VISIBLE
                && search.mBinding.noMusicJuc.getVisibility() == View.VISIBLE && search.mBinding.noMusicKg.getVisibility() == View.VISIBLE);
        assertTrue(search.mVKMusiclist.isEmpty());
        assertTrue(search.mYoutubeMusiclist.isEmpty());
    }

    @Test
    public void theYouTubeTabGoesWithoutTubeDownloadsOrWithoutASim() {
        // With tube downloads off the YouTube tab is removed, so Kuwo moves to tab 3 and to the
        // pager's fourth child.
        E_App.getFreeMusic().setTubeDownload(false);
        SearchFragment search = StandIn.search(main, "pop");
        StandIn.waitFor("the tabs", () -> search.mBinding.viewPager.getAdapter() != null);
        assertEquals(4, search.mBinding.tabLayout.getTabCount());
        assertEquals("Kuwo", search.mBinding.tabLayout.getTabAt(3).getText());
        assertEquals(4, search.mBinding.viewPager.getChildCount());
        assertEquals(search.mBinding.pagerKw, search.mBinding.viewPager.getChildAt(3));

        E_App.getFreeMusic().setTubeDownload(true);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // With tube downloads back on, an absent SIM alone also drops the tab. Going back and
        // opening a new search page rebuilds the tabs.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        main.getOnBackPressedDispatcher().onBackPressed();
        SearchFragment again = StandIn.search(main, "pop");
        StandIn.waitFor("the tabs", () -> again.mBinding.viewPager.getAdapter() != null);
        assertEquals(4, again.mBinding.tabLayout.getTabCount());
    }

    @Test
    public void typingShowsSuggestionsAndATapSearchesForIt() {
        SearchFragment search = StandIn.search(main, "");
        // Typing without submitting asks for suggestions; historys keeps them in the order served.
        search.searchView.setQuery("lantern", false);
        StandIn.waitFor("the suggestions", () -> search.mBinding.viewSuggestion.getVisibility() == View.VISIBLE
                && search.rvSearchHistory.getChildCount() > 0);
        assertEquals(List.of("the lanterns", "blue lanterns", "lantern festival"), search.historys);

        // Tapping the third suggestion searches for it and hides the suggestion view, and the VK
        // list holds the one matching song.
        search.rvSearchHistory.getChildAt(2).performClick();
        assertEquals("lantern festival", search.searchKey);
        assertEquals(View.GONE, search.mBinding.viewSuggestion.getVisibility());
        StandIn.waitFor("the songs", () -> search.mVKMusiclist.size() > 0);
        assertEquals(List.of("Lantern Festival"), titles(search.mVKMusiclist));

        search.searchView.requestFocus();
        search.searchView.setQuery("lantern", false);
        StandIn.waitFor("the suggestions", () -> search.mBinding.viewSuggestion.getVisibility() == View.VISIBLE);
        // Clearing the text hides the suggestions and empties historys.
        search.searchView.setQuery("", false);
        StandIn.waitFor("no suggestions", () -> search.mBinding.viewSuggestion.getVisibility() == View.GONE);
        assertTrue(search.historys.isEmpty());
    }

    @Test
    public void jmdModeSearchesJamendoOnlyAndPagesOnByItsNextAddress() {
        // In JMD mode only the Jamendo pager is shown, and the other source lists stay empty.
        E_App.getFreeMusic().setJMD(true);
        SearchFragment search = StandIn.search(main, "pop");
        StandIn.waitFor("the Jamendo list", () -> search.mJMDMusiclist.size() > 0);
        assertEquals(View.VISIBLE, search.mBinding.pagerJmd.getVisibility());
        assertEquals(View.GONE, search.mBinding.viewPager.getVisibility());
        // Jamendo's tracks are checked against the blocked songs only.
        assertEquals(expected("pop", false, 0, 20, "singer"), titles(search.mJMDMusiclist));
        // jmdUrl keeps the next page's address; after a first page of 20 it carries offset 20.
        assertTrue(search.jmdUrl.startsWith("https://api.jamendo.com/v3.0/tracks/?"));
        assertTrue(search.jmdUrl.contains("&offset=20"));
        assertTrue(search.mVKMusiclist.isEmpty());
        assertFalse(search.mKWMusiclist.size() > 0);

        // Reaching the last row fetches jmdUrl, extending the list to the first 40 matches.
        search.mBinding.rvJmd.scrollToPosition(search.mJMDMusiclist.size() - 1);
        StandIn.waitFor("the next Jamendo page", () -> search.mJMDMusiclist.size() > 19);
        assertEquals(expected("pop", false, 0, 40, "singer"), titles(search.mJMDMusiclist));

        // A first page that is also the last: the query stays, and nothing more is asked for.
        search.startSearch("lantern");
        // Because "lantern" has fewer matches than one page, jmdUrl comes back as "", no further
        // request is made, and the loading bar is hidden.
        StandIn.waitFor("the one Jamendo page", () -> search.mJMDMusiclist.size() > 0);
        StandIn.waitFor("the rows", () -> search.mBinding.rvJmd.getChildCount() == search.mJMDMusiclist.size());
        assertEquals(expected("lantern", false, 0, 20, "singer"), titles(search.mJMDMusiclist));
        assertEquals("", search.jmdUrl);
        assertEquals(View.GONE, search.mBinding.pbJmdLoading.getVisibility());
    }

    @Test
    public void searchResultsJoinTheListsOnTheMainThread() throws Exception {
        SearchFragment search = StandIn.search(main, "pop");
        StandIn.waitFor("the YouTube lists", () -> search.mBinding.pbYoutubeLoading.getVisibility() == View.GONE
                && search.mBinding.pbKgLoading.getVisibility() == View.GONE && search.mBinding.pbJucLoading.getVisibility() == View.GONE
                && search.mYoutubeMusiclist.size() > 0 && search.mKGMusiclist.size() > 0 && search.mJucMusiclist.size() > 0);
        List<String> youtube = titles(search.mYoutubeMusiclist);
        List<String> general = titles(search.mKGMusiclist);
        List<String> youtubeMusic = titles(search.mJucMusiclist);

        // Runs the three tasks' doInBackground off the main thread and waits for them. The lists
        // stay unchanged until the main looper is idled, so the merge is posted there.
        CompletableFuture.runAsync(() -> {
            search.new GetYoutubeMusic(search.getYouTubeVideos).doInBackground();
            search.new GetKgMusic(search.getKgVideos).doInBackground();
            search.new GetJucMusic(search.getYoutubeMusic).doInBackground();
        }).get();
        assertEquals(youtube, titles(search.mYoutubeMusiclist));
        assertEquals(general, titles(search.mKGMusiclist));
        assertEquals(youtubeMusic, titles(search.mJucMusiclist));

        shadowOf(Looper.getMainLooper()).idle();
        // Each task fetched one more page of 10, so after idling the lists hold the first 20
        // matches once, in catalog order.
        assertEquals(expected("pop", false, 0, 20), titles(search.mYoutubeMusiclist));
        assertEquals(expected("pop", false, 0, 20), titles(search.mKGMusiclist));
        assertEquals(expected("pop", true, 0, 20), titles(search.mJucMusiclist));
    }
}
