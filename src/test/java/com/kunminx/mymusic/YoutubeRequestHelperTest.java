/*
 * Checks YoutubeRequestHelper's rules on fixed player answers. parseAudioOptions filters and
 * orders formats, updateVisitorData and checkPlayable guard each answer, and
 * resolveAndroidVrAudioOptions ties them together with one retry. setUp clears the static
 * visitorData, since the first answer that gives one keeps it for later tests. answer swaps the
 * helper's client by reflection for one that serves the given bodies in order. That client also
 * records, for each request, the visitor header and whether the body carried visitorData v1.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.kunminx.mymusic.innertube.StreamOption;
import com.kunminx.mymusic.innertube.YoutubeRequestHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player endpoint it asks is not reachable here, so its rules run on given answers.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeRequestHelperTest {

    /**
     * Each of the five formats tests one rule. 251 is webm audio, 139 is mp4 audio with an
     * unreadable length, 140 is mp4 audio with a length of 2048, 141 is mp4 audio with an empty
     * url, and 137 is video. Only 140 and 139 pass, and 140 comes first for its higher bitrate
     * (130000 against 48000).
     */
    private static final String AUDIO = "{\"streamingData\":{\"adaptiveFormats\":["
            + "{\"itag\":251,\"mimeType\":\"audio/webm; codecs=\\\"opus\\\"\",\"bitrate\":160000,\"url\":\"https://a/251\"},"
            + "{\"itag\":139,\"mimeType\":\"audio/mp4; codecs=\\\"mp4a.40.5\\\"\",\"bitrate\":48000,\"url\":\"https://a/139\",\"contentLength\":\"oops\"},"
            + "{\"itag\":140,\"mimeType\":\"audio/mp4; codecs=\\\"mp4a.40.2\\\"\",\"bitrate\":130000,\"url\":\"https://a/140\",\"contentLength\":\"2048\"},"
            + "{\"itag\":141,\"mimeType\":\"audio/mp4\",\"bitrate\":256000,\"url\":\"\"},"
            + "{\"itag\":137,\"mimeType\":\"video/mp4; codecs=\\\"avc1.640028\\\"\",\"bitrate\":4000000,\"url\":\"https://a/137\"}]},"
            + "\"videoDetails\":{\"title\":\"Summer Rain\"},\"playabilityStatus\":{\"status\":\"OK\"}}";

    private YoutubeRequestHelper helper;

    @Before
    public void setUp() {
        // visitorData is static, so a value left by an earlier test would change the first
        // request's header and defeat the first-wins rule.
        YoutubeRequestHelper.visitorData = null;
        helper = new YoutubeRequestHelper();
    }

    @Test
    public void onlyDirectM4aAudioIsOfferedBestBitrateFirst() throws Exception {
        List<StreamOption> options = helper.parseAudioOptions(new JSONObject(AUDIO), "ANDROID_VR");
        assertEquals(2, options.size());
        assertEquals(140, options.get(0).itag);
        // The length is read from the string "2048". The "oops" of 139 gives 0 rather than an
        // error.
        assertEquals(2048, options.get(0).contentLength);
        assertEquals("Summer Rain", options.get(0).title);
        assertEquals(139, options.get(1).itag);
        assertEquals(0, options.get(1).contentLength);

        // An answer without streamingData throws, and so does one whose adaptiveFormats is empty;
        // the second case also has its message checked.
        assertThrows(IllegalStateException.class, () -> helper.parseAudioOptions(new JSONObject("{}"), "ANDROID_VR"));
        IllegalStateException none = assertThrows(IllegalStateException.class, () -> helper.parseAudioOptions(
                new JSONObject("{\"streamingData\":{\"adaptiveFormats\":[]}}"), "ANDROID_VR"));
        assertEquals("No direct audio url in adaptiveFormats", none.getMessage());
    }

    @Test
    public void visitorDataIsKeptFromTheFirstAnswerAndOnlyAnOkStatusPlays() throws Exception {
        // The second call leaves the first value in place, because only a missing visitorData is
        // filled.
        helper.updateVisitorData(new JSONObject("{\"responseContext\":{\"visitorData\":\"first\"}}"));
        helper.updateVisitorData(new JSONObject("{\"responseContext\":{\"visitorData\":\"second\"}}"));
        assertEquals("first", YoutubeRequestHelper.visitorData);

        // An OK status returns without throwing. Any other status puts the status and the reason
        // in the message, joined by " / ".
        helper.checkPlayable(new JSONObject("{\"playabilityStatus\":{\"status\":\"OK\"}}"));
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> helper.checkPlayable(
                new JSONObject("{\"playabilityStatus\":{\"status\":\"LOGIN_REQUIRED\",\"reason\":\"Sign in\"}}")));
        assertEquals("Player status is not OK: LOGIN_REQUIRED / Sign in", refused.getMessage());
    }

    /**
     * Gives the helper a client that answers each request with the next of the given bodies, and
     * keeps the visitor header each request carried.
     */
    private List<String> answer(String... bodies) throws Exception {
        // pop takes the bodies in the given order and throws once they run out, so a test that
        // sends more requests than it has bodies fails there.
        Deque<String> answers = new ArrayDeque<>(List.of(bodies));
        List<String> visitors = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer sent = new Buffer();
            // Copying the body into a buffer is how its contents are read. Every request the
            // helper sends must therefore have a body, or body() is null here.
            chain.request().body().writeTo(sent);
            String body = sent.readUtf8();
            // Each entry is the header value, or "null" when the header is absent, then whether
            // the body carried visitorData v1. For example, "null false" is a first request when
            // nothing is known yet.
            visitors.add(chain.request().header("X-Goog-Visitor-Id") + " " + body.contains("\"visitorData\":\"v1\""));
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(answers.pop(), MediaType.get("application/json"))).build();
        }).build();
        // getField finds only public fields, so this relies on client being public on the helper.
        java.lang.reflect.Field field = YoutubeRequestHelper.class.getField("client");
        field.setAccessible(true);
        field.set(helper, client);
        return visitors;
    }

    @Test
    public void aNewVisitorDataIsTriedOnceMore() throws Exception {
        // The first answer carries visitorData v1 but no formats, so parsing fails. The helper
        // then asks again, sending v1 in both the header and the body, and the second answer's
        // formats are returned.
        List<String> visitors = answer(
                "{\"responseContext\":{\"visitorData\":\"v1\"},\"streamingData\":{\"adaptiveFormats\":[]}}", AUDIO);
        List<StreamOption> options = helper.resolveAndroidVrAudioOptions("StandIn0001");
        assertEquals(140, options.get(0).itag);
        assertEquals(List.of("null false", "v1 true"), visitors);
    }

    @Test
    public void withoutANewVisitorDataTheLastErrorStands() throws Exception {
        // The first answer has no visitorData and a status of ERROR, so there is nothing new to
        // retry with. Only one request is sent, its error stands, visitorData stays null and the
        // second body is never taken.
        List<String> visitors = answer("{\"playabilityStatus\":{\"status\":\"ERROR\",\"reason\":\"Gone\"}}", AUDIO);
        Exception error = assertThrows(IllegalStateException.class, () -> helper.resolveAndroidVrAudioOptions("x"));
        assertTrue(error.getMessage().endsWith("ERROR / Gone"));
        assertEquals(1, visitors.size());
        assertNull(YoutubeRequestHelper.visitorData);
    }
}
