package com.kunminx.mymusic.innertube;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Resolves direct audio stream URLs through the InnerTube player endpoint
 * using the ANDROID_VR client.
 */
public class YoutubeRequestHelper {

    public final OkHttpClient client;
    public static final MediaType JSON =
            MediaType.parse("application/json; charset=utf-8");

    public static YoutubeRequestHelper youtubeRequestHelper = null;
    public static YoutubeRequestHelper getInstance() {
        if (youtubeRequestHelper == null) {
            youtubeRequestHelper = new YoutubeRequestHelper();
        }
        return youtubeRequestHelper;
    }

    public YoutubeRequestHelper() {
        this.client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true)
                .build();
    }

    /**
     * Resolves the audio stream options of a video, retrying while visitorData changes.
     */
    public List<StreamOption> resolveAndroidVrAudioOptions(String videoId) throws Exception {

        Exception lastError = null;

        for (int attempt = 0; attempt < 3; attempt++) {

            String beforeVisitor = visitorData;

            try {
                JSONObject response = executeAndroidVrRequest(videoId, visitorData);

                List<StreamOption> options =
                        parseAudioOptions(response, "ANDROID_VR");

                if (!options.isEmpty()) {
                    return options;
                }

            } catch (Exception e) {
                lastError = e;
            }

            // visitorData was obtained during this attempt: retry with it.
            if (beforeVisitor == null && visitorData != null) {
                continue;
            }

            if (beforeVisitor != null &&
                    !beforeVisitor.equals(visitorData)) {
                continue;
            }

            // No update to visitorData, no more retries.
            break;
        }

        if (lastError != null) {
            throw lastError;
        }

        throw new IllegalStateException("ANDROID_VR returned no audio url");
    }

    /**
     * Send request
     */
    public final JSONObject executeAndroidVrRequest(
            String videoId,
            String currentVisitor) throws Exception {

        String endpoint =
                "https://www.youtube.com/youtubei/v1/player";

        JSONObject body =
                buildAndroidVrBody(videoId, currentVisitor);

        Request.Builder builder = new Request.Builder()
                .url(endpoint)
                .post(RequestBody.create(body.toString(), JSON));

        // visitor fallback header
        if (currentVisitor != null && !currentVisitor.isEmpty()) {
            builder.header("X-Goog-Visitor-Id", currentVisitor);
        }

        try (Response resp = client.newCall(builder.build()).execute()) {

            if (!resp.isSuccessful() || resp.body() == null) {
                throw new IOException("ANDROID_VR request failed: HTTP " + resp.code());
            }

            JSONObject json =
                    new JSONObject(resp.body().string());

            // extract visitorData once
            updateVisitorData(json);

            // playability sanity check
            checkPlayable(json);

            return json;
        }
    }

    /**
     * Builds the player request body
     */
    public final JSONObject buildAndroidVrBody(String videoId, String currentVisitor) throws Exception {
        JSONObject clientObj = new JSONObject();
        clientObj.put("clientName", "ANDROID_VR");
        clientObj.put("clientVersion", "1.61.48");
        clientObj.put("clientId", "28");
        clientObj.put("userAgent",
                "com.google.android.apps.youtube.vr.oculus/1.61.48 (Linux; U; Android 12; en_US; Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)");
        clientObj.put("osName", "Android");
        clientObj.put("osVersion", "12");
        clientObj.put("deviceMake", "Oculus");
        clientObj.put("deviceModel", "Quest 3");
        clientObj.put("androidSdkVersion", "32");
        clientObj.put("buildId", "SQ3A.220605.009.A1");
        clientObj.put("cronetVersion", "132.0.6808.3");
        clientObj.put("packageName", "com.google.android.apps.youtube.vr.oculus");

        JSONObject userObj = new JSONObject();
        userObj.put("lockedSafetyMode", false);

        JSONObject contextObj = new JSONObject();
        contextObj.put("client", clientObj);
        contextObj.put("user", userObj);

        // send visitorData if we have one
        if (currentVisitor != null && !currentVisitor.isEmpty()) {
            contextObj.put("visitorData", currentVisitor);
        }

        JSONObject root = new JSONObject();
        root.put("context", contextObj);
        root.put("videoId", videoId);

        return root;
    }

    /**
     * Stores visitorData from the first response that carries one
     */
    public volatile static String visitorData = null;
    public final void updateVisitorData(JSONObject json) {
        if (visitorData != null) return;

        JSONObject responseContext =
                json.optJSONObject("responseContext");

        if (responseContext != null) {
            String visitor =
                    responseContext.optString("visitorData", null);

            if (visitor != null && !visitor.isEmpty()) {
                visitorData = visitor;
            }
        }
    }

    /**
     * check playability sanity
     */
    public final void checkPlayable(JSONObject json) {
        JSONObject playability =
                json.optJSONObject("playabilityStatus");

        if (playability == null) return;

        String status =
                playability.optString("status", "");

        String reason =
                playability.optString("reason", "");

        if (!"OK".equals(status)) {
            throw new IllegalStateException(
                    "Player status is not OK: " + status + " / " + reason);
        }
    }

    /**
     * Extract direct audio only
     */
    public final List<StreamOption> parseAudioOptions(
            JSONObject root,
            String source) {

        JSONObject videoDetails =
                root.optJSONObject("videoDetails");

        String title =
                videoDetails != null
                        ? videoDetails.optString("title", "youtube_audio")
                        : "youtube_audio";

        JSONObject streamingData =
                root.optJSONObject("streamingData");

        if (streamingData == null) {
            throw new IllegalStateException("No streamingData");
        }

        JSONArray adaptiveFormats =
                streamingData.optJSONArray("adaptiveFormats");

        if (adaptiveFormats == null) {
            throw new IllegalStateException("No adaptiveFormats");
        }

        List<StreamOption> options = new ArrayList<>();

        for (int i = 0; i < adaptiveFormats.length(); i++) {

            JSONObject fmt =
                    adaptiveFormats.optJSONObject(i);

            if (fmt == null) continue;

            String mimeType =
                    fmt.optString("mimeType", "");

            String url =
                    fmt.optString("url", "");

            // ONLY m4a / audio/mp4
            if (!isM4aMime(mimeType)) continue;
            if (url == null || url.isEmpty()) continue;

            options.add(
                    new StreamOption(
                            fmt.optInt("itag", -1),
                            title,
                            mimeType,
                            fmt.optString("audioQuality", ""),
                            url,
                            fmt.optInt("bitrate", 0),
                            parseLongSafe(fmt.optString("contentLength", "0")),
                            source
                    )
            );
        }

        Collections.sort(
                options,
                new Comparator<StreamOption>() {
                    @Override
                    public int compare(
                            StreamOption o1,
                            StreamOption o2) {

                        return Integer.compare(o2.bitrate, o1.bitrate);
                    }
                }
        );

        if (options.isEmpty()) {
            throw new IllegalStateException(
                    "No direct audio url in adaptiveFormats"
            );
        }

        return options;
    }

    /**
     * m4a filter
     */
    public final boolean isM4aMime(String mime) {
        if (mime == null) return false;

        mime = mime.toLowerCase();

        return mime.contains("audio/mp4")
                || mime.contains("mp4a");
    }

    public final long parseLongSafe(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0L;
        }
    }
}
