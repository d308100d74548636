/*
 * Test support for the app's Robolectric tests, where start runs first in each test's setup,
 * before any app code sends a request or reads the config. The other helpers then drive the
 * screens. waitFor is the only way they let time pass, so mainScreen and search both block on it:
 * mainScreen until the splash screen has started its next activity, and search until the
 * navigation shows the search page. page reads the navigation host's current fragment, and search
 * uses it both to find the controller and to tell when the search page has arrived.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.dao.Preferences;
import com.kunminx.mymusic.e_bridge.e_callback.E_SharedViewModel;
import com.kunminx.mymusic.e_feedback.FreeMusic;
import com.kunminx.mymusic.e_player.E_PlayerManager;
import com.kunminx.mymusic.e_ui.a_page.SearchFragment;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_ToastUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

/**
 * Joins the app to the stand-in web server and does the host's part, for the start command and
 * the tests: the app's shared OkHttp client sends every request to the server, the YouTube
 * downloader's and the config's settings point at it, Robolectric's MediaPlayer plays any source,
 * and FileDownloader's service is bound where Android would bind it.
 */
public final class StandIn {

    /**
     * Made by the first start and then reused by every later start in the same JVM, with load
     * called on it again each time.
     */
    public static StandInServer server;

    private StandIn() {
    }

    public static StandInServer start() throws IOException {
        if (server == null) {
            server = new StandInServer();
        }
        server.load();
        HttpUrl base = HttpUrl.get(server.baseUrl());
        // The stub YoutubeDownloader reads youtube.base on every request. JiaMiEncrypted reads
        // configBaseUrl only once, when that class is first loaded, so the property must be set
        // before the config is first read.
        System.setProperty("youtube.base", server.baseUrl());
        System.setProperty("configBaseUrl", server.baseUrl() + "/config");
        E_Constants.okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl to = request.url().newBuilder().scheme("http").host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(to).header("X-Original-Host", request.url().host()).build());
        }).build();
        // Every data source gets the same info, 1000 ms long with a preparation delay of 0, so the
        // player prepares and plays without real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // A new application per test: the app's static state starts over with it.
        Preferences.INSTANCE = null;
        FreeMusic config = new FreeMusic();
        config.setShowAD(false);   // as the stand-in config says
        E_App.setFreeMusic(config);
        E_Constants.isShowYT = false;
        E_ToastUtils.sToast = null;
        E_PlayerManager.getInstance().mMediaPlayer = null;
        E_SharedViewModel.tagOfSecondaryPages.clear();

        Application app = RuntimeEnvironment.getApplication();
        // Each FileDownloader service is created here and its binder is registered under its
        // component name, so when the app binds that component Robolectric hands it this binder.
        // Both variants are registered, so whichever one the library binds is answered.
        for (Class<? extends Service> service : List.of(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            // onBind gets an empty intent, and the binder it returns is what the app's service
            // connection receives.
            IBinder binder = Robolectric.buildService(service).create().get().onBind(new Intent());
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);
        }
        return server;
    }

    /**
     * Runs the main looper, its clock 20 ms further each turn, while the app's background work
     * goes on, until the condition holds. The activity's window, when given, is drawn each turn,
     * which moves its animations on.
     */
    public static void waitFor(Activity drawn, String what, BooleanSupplier condition) {
        // The 320x480 bitmap is only a drawing target; nothing reads what is drawn on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // The limit of 15 s is wall-clock time, not looper time, so it also bounds work on
        // background threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Advancing the looper clock runs posted messages and any delayed ones that fall due
            // within the 20 ms. For example, a handler delay of 500 ms is reached after 25 turns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (drawn != null) {
                drawn.getWindow().getDecorView().draw(canvas);
            }
            // The condition is checked after the looper has run and the window has been drawn, so
            // it sees their results. A condition that is already true still costs one turn.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // This real sleep gives background threads, such as network calls to the server,
                // time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // With the flag restored, every later sleep throws at once, so the loop keeps
                // polling without pauses until the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws AssertionError, so a caller never continues past a timeout.
        fail("Timed out waiting for " + what);
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(null, what, condition);
    }

    /**
     * The main screen as the launcher reaches it: the splash screen reads the config and opens it.
     * The permission page it starts is taken from the started activities.
     */
    public static E_MainActivity mainScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs the full create-to-resume sequence, so the splash screen's work begins here.
        Activity splash = Robolectric.buildActivity(E_WelcomeActivity.class, launcher).setup().get();
        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main screen is built from the very intent the splash screen started, extras
        // included.
        E_MainActivity main = Robolectric.buildActivity(E_MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    /**
     * The page the main screen's navigation shows.
     */
    public static Fragment page(E_MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        // A NavHostFragment makes the fragment it shows the primary navigation fragment of its
        // child manager, which is why this gives the current page.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Opens the search page for the key, as a hot-title label does.
     */
    public static SearchFragment search(E_MainActivity main, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("SEARCHKEY", key);
        // navigate resolves the action from the current destination, so it throws when that
        // destination has no such action.
        NavHostFragment.findNavController(page(main)).navigate(R.id.action_mainFragment_to_searchFragment, bundle);
        // Fragment transactions are committed through the main looper, so the new page is only in
        // place after waitFor has run it.
        waitFor("the search page", () -> page(main) instanceof SearchFragment);
        return (SearchFragment) page(main);
    }
}
