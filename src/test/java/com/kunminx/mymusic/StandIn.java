package com.kunminx.mymusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.kunminx.mymusic.dao.Preferences;
import com.kunminx.mymusic.e_feedback.FreeMusic;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_ToastUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.IOException;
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

    public static StandInServer server;

    private StandIn() {
    }

    public static StandInServer start() throws IOException {
        if (server == null) {
            server = new StandInServer();
        }
        HttpUrl base = HttpUrl.get(server.baseUrl());
        System.setProperty("youtube.base", server.baseUrl());
        System.setProperty("configBaseUrl", server.baseUrl() + "/config");
        E_Constants.okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl to = request.url().newBuilder().scheme("http").host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(to).header("X-Original-Host", request.url().host()).build());
        }).build();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // A new application per test: the app's static state starts over with it.
        Preferences.INSTANCE = null;
        E_App.setFreeMusic(new FreeMusic());
        E_Constants.isShowYT = false;
        E_ToastUtils.sToast = null;

        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> service : List.of(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            IBinder binder = Robolectric.buildService(service).create().get().onBind(new Intent());
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);
        }
        return server;
    }

    /**
     * Runs the main looper, while the app's background work goes on, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what);
    }
}
