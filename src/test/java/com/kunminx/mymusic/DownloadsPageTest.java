package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.e_player.E_PlayerManager;
import com.kunminx.mymusic.e_util.E_DownloadedActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DownloadsPageTest {

    private File music;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        music = new File(Environment.getExternalStorageDirectory(), "Music");
    }

    private static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private static E_DownloadedActivity open() {
        E_DownloadedActivity page = Robolectric.buildActivity(E_DownloadedActivity.class).setup().get();
        StandIn.waitFor("the rows", () -> page.mBinding.rvLocal.getChildCount() == page.mMusiclist.size());
        return page;
    }

    private static List<String> rows(E_DownloadedActivity page) {
        List<String> titles = new ArrayList<>();
        RecyclerView rows = page.mBinding.rvLocal;
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Opens a row's options and picks one of Share, Set Ringtone, Delete.
     */
    private static void option(E_DownloadedActivity page, int row, int which) {
        page.mBinding.rvLocal.getChildAt(row).findViewById(R.id.iv_download).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheMp3FilesOfTheThreeFoldersNewestFirstAndPlaysATappedOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        file(music, "Old Song.mp3", 1_000_000L);
        File newest = file(music, "New Song.mp3", 3_000_000L);
        file(music, "cover.jpg", 4_000_000L);
        file(new File(root, "AFreeMusic"), "Kept.mp3.bak", 5_000_000L);
        file(new File(root, "ADownloadMusic1"), "Last Folder.mp3", 9_000_000L);

        E_DownloadedActivity page = open();
        assertEquals(List.of("New Song", "Old Song", "Kept", "Last Folder"), rows(page));
        assertEquals(View.GONE, page.mBinding.nodownload.getVisibility());

        page.mBinding.rvLocal.getChildAt(0).performClick();
        E_PlayerManager player = E_PlayerManager.getInstance();
        StandIn.waitFor("the player", () -> player.mMediaPlayer != null
                && shadowOf(player.mMediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(newest.getPath()), shadowOf(player.mMediaPlayer).getDataSource());
    }

    @Test
    public void withNoDownloadsItSaysSo() {
        E_DownloadedActivity page = open();
        assertEquals(View.VISIBLE, page.mBinding.nodownload.getVisibility());
    }

    @Test
    public void aRowIsSharedAndDeletedAfterConfirmation() throws Exception {
        File song = file(music, "Gone Song.mp3", 1_000_000L);
        E_DownloadedActivity page = open();

        option(page, 0, 0);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.downloaders.music.erton.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Music/Gone%20Song.mp3") || stream.getPath().endsWith("/Music/Gone Song.mp3"));

        option(page, 0, 2);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(song.exists());
        option(page, 0, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(song.exists());
        StandIn.waitFor("the list without it", () -> page.mMusiclist.isEmpty()
                && page.mBinding.nodownload.getVisibility() == View.VISIBLE);

        // One that neither the file system nor the media store deletes stays listed.
        File stuck = new File(music, "Stuck.mp3");
        assertTrue(new File(stuck, "part").mkdirs());
        Media.register(stuck.getPath());
        page.updateMusicList();
        StandIn.waitFor("the row", () -> page.mBinding.rvLocal.getChildCount() == 1);
        option(page, 0, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("delete failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.mMusiclist.size());
    }

    /**
     * The media store's audio table, holding the one file as row 42.
     */
    public static class Media extends ContentProvider {
        static String path;

        static void register(String path) {
            Media.path = path;
            ProviderInfo media = new ProviderInfo();
            media.authority = MediaStore.AUTHORITY;
            Robolectric.buildContentProvider(Media.class).create(media);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.Audio.Media.TITLE});
            if (args[0].equals(path) || args[0].equals("42")) {
                cursor.addRow(new Object[]{42L, "Ring Song"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void setRingtoneSetsTheFilesMediaRowOrAsksForTheGrant() throws Exception {
        Media.register(file(music, "Ring Song.mp3", 1_000_000L).getPath());
        E_DownloadedActivity page = open();

        option(page, 0, 1);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/42",
                Settings.System.getString(page.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // Without the write-settings grant, only its settings page opens.
        AppOpsManager appOps = (AppOpsManager) page.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), page.getPackageName(), AppOpsManager.MODE_ERRORED);
        option(page, 0, 1);
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.downloaders.music.erton", settings.getDataString());
    }

    @Test
    public void copyPutsTheFolderNameOnTheClipboardAndBackCloses() {
        E_DownloadedActivity page = open();
        page.mBinding.copy.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Music", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Already pasted to clipboard", ShadowToast.getTextOfLatestToast());

        page.mBinding.btnBack.performClick();
        assertTrue(page.isFinishing());
    }
}
