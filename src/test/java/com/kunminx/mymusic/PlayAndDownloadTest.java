/*
 * Checks playback from search rows and the song download path in Robolectric, against the StandIn
 * server's catalog and audio. searchFor opens a search and waits until the VK, Kuwo and YouTube
 * lists and their rows are filled. Tapping a row hands that list to E_PlayerManager, and
 * assertPlays checks that the shadow MediaPlayer started on the address the server gives for the
 * query's first match. The download tests tap a row's download icon or build SearchFragment's
 * inner Downloader directly. They check the file under external Music, the notification, the
 * duplicate check and the failed copy.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.e_data.bean.E_TestAlbum;
import com.kunminx.mymusic.e_feedback.FeedbackActivity;
import com.kunminx.mymusic.e_player.E_PlayerManager;
import com.kunminx.mymusic.e_ui.a_page.SearchFragment;
import com.kunminx.mymusic.e_util.E_MusicDownloader;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlayAndDownloadTest {

    private StandInServer server;
    private E_MainActivity main;
    /**
     * Set by searchFor or StandIn.search; assertPlays reads its searchKey to find the expected
     * song.
     */
    private SearchFragment search;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        main = StandIn.mainScreen();
    }

    private void searchFor(String key) {
        search = StandIn.search(main, key);
        // Waits for both the data lists and the RecyclerView rows, because the tests click the
        // child at index 0, which must be laid out.
        StandIn.waitFor("every list", () -> search.mVKMusiclist.size() > 0 && search.mKWMusiclist.size() > 0
                && search.mYoutubeMusiclist.size() > 0 && search.mBinding.rvYoutube.getChildCount() > 0
                && search.mBinding.rvKw.getChildCount() > 0 && search.mBinding.rvVk.getChildCount() > 0);
    }

    /**
     * Waits until the player plays the track at the index of the list.
     */
    private void assertPlays(List<?> list, int index) {
        E_PlayerManager player = E_PlayerManager.getInstance();
        // The player's MediaPlayer exists only once a row has played, and the shadow reaching
        // STARTED shows that preparation finished.
        StandIn.waitFor("the player", () -> player.mMediaPlayer != null
                && shadowOf(player.mMediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        String url = ((E_TestAlbum.TestMusic) list.get(index)).getUrl();
        assertEquals(index, player.getAlbumIndex());
        // The shadow stores its source as a DataSource, so the URL is wrapped the same way before
        // comparing.
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mMediaPlayer).getDataSource());
        // Every caller taps the first row, so the first catalog match for the key, counting songs
        // and singers, gives the expected audio address.
        StandInServer.Song song = server.matches(search.searchKey, false).get(0);
        assertEquals(server.audioUrl(song), url);
    }

    @Test
    public void aYouTubeRowPlaysTheStreamOfTheYouTubeDownloader() {
        searchFor("summer rain");
        search.mBinding.rvYoutube.getChildAt(0).performClick();
        assertPlays(search.mYoutubeMusiclist, 0);
    }

    @Test
    public void withTheOtherEngineAYouTubeRowPlaysTheStreamOfNewPipe() {
        // TubeEngine "1" sends YouTube rows through the other extractor; the played address must
        // still equal the server's audio URL.
        E_App.getFreeMusic().setTubeEngine("1");
        searchFor("summer rain");
        search.mBinding.rvYoutube.getChildAt(0).performClick();
        assertPlays(search.mYoutubeMusiclist, 0);
    }

    @Test
    public void aKuwoRowPlaysTheAddressOfItsRid() {
        searchFor("summer rain");
        search.mBinding.rvKw.getChildAt(0).performClick();
        assertPlays(search.mKWMusiclist, 0);
    }

    @Test
    public void aDownloadLandsInMusicOnceWithANotificationAndOpensTheRatingPrompt() {
        searchFor("paper boats");
        RecyclerView songs = search.mBinding.rvVk;
        songs.getChildAt(0).findViewById(R.id.iv_download).performClick();

        // The title "Paper Boats" becomes the file name. The wait compares lengths with the
        // server's mp3 bytes for StandIn0002, so a partly written file does not pass.
        File file = new File(Environment.getExternalStorageDirectory(), "Music/Paper Boats.mp3");
        StandIn.waitFor("the download", () -> file.length() == StandInServer.mp3(server.find("StandIn0002")).length);
        Context app = RuntimeEnvironment.getApplication();
        // No copy stays in the app's own music directory; the file ends up only in the shared
        // Music folder.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Paper Boats.mp3").exists());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StandIn.waitFor("the notification", () -> {
            List<Notification> all = shadowOf(notifications).getAllNotifications();
            return !all.isEmpty() && "Download Complete".equals(all.get(0).extras.getString(Notification.EXTRA_TITLE));
        });
        // The completion notification is posted on the "download" channel.
        assertEquals("download", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        // A finished download also starts FeedbackActivity from the main activity.
        StandIn.waitFor("the rating prompt", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && FeedbackActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // A second tap on the same row finds the file already there and only shows the toast.
        songs.getChildAt(0).findViewById(R.id.iv_download).performClick();
        assertEquals("You have already downloaded the song", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCopyIntoMusicThatFailsKeepsTheDownloadedFile() throws Exception {
        // A file where the Music folder belongs: the copy into it fails.
        File root = Environment.getExternalStorageDirectory();
        // createNewFile makes a plain file named Music, so any path inside Music/ cannot be
        // written.
        assertTrue(new File(root, "Music").createNewFile());
        File downloaded = new File(root, "Summer Rain.mp3");
        Files.write(downloaded.toPath(), new byte[]{1, 2, 3});
        search = StandIn.search(main, "");
        E_MusicDownloader downloader = search.new Downloader().setContext(null);
        // doInBackground runs on the test thread and returns false for the failed copy. The error
        // toast is posted to the main looper, which is idled next.
        assertFalse(downloader.new CopyAsy(downloaded.getPath(), root + "/Music/Summer Rain.mp3").doInBackground());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Error Please try again", ShadowToast.getTextOfLatestToast());
        // The downloaded source keeps its 3 bytes, so a failed copy does not remove it.
        assertEquals(3, downloaded.length());
    }

    @Test
    public void theTitleIsCleanedToTheFileNameThatTheSkipChecks() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        assertTrue(music.mkdirs());
        // The check finds this file, which shows that "  A/B: C!" is cleaned to exactly "A B C"
        // before the skip compares names.
        assertTrue(new File(music, "A B C.mp3").createNewFile());
        search = StandIn.search(main, "");
        // The toast is readable right after download() returns, so the existing-file check runs on
        // the calling thread.
        search.new Downloader().setContext(null).setTitle("  A/B: C!").setDownloadUrl("http://localhost/x.mp3").download();
        assertEquals("You have already downloaded the song", ShadowToast.getTextOfLatestToast());
    }
}
