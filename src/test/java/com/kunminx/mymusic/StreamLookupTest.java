/*
 * Tests the app's stream lookup with StandIn.start in setUp, so every app request reaches the
 * server. It checks a direct lookup, the background task and an empty list. Expected URLs are read
 * back from the server's own data for the same id, so the tests follow whatever the server serves.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kunminx.mymusic.e_youtube.E_GetDesiredStreamListener;
import com.kunminx.mymusic.e_youtube.E_GetVideoStreamTask;
import com.kunminx.mymusic.e_youtube.E_NewPipeService;
import com.kunminx.mymusic.e_youtube.E_StreamMetaData;
import com.kunminx.mymusic.e_youtube.E_StreamMetaDataList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.MediaFormat;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StreamLookupTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void aLookupGivesTheFirstAudioStreamOrTheErrorText() {
        E_StreamMetaDataList found = E_NewPipeService.get().getStreamMetaDataList("StandIn0003");
        E_StreamMetaData stream = found.getDesiredStream(true);
        // find and audioUrl give the address the server serves for that id, so the stream URI must
        // equal it exactly.
        assertEquals(server.audioUrl(server.find("StandIn0003")), stream.getUri().toString());
        assertEquals(MediaFormat.M4A, stream.format);
        assertNull(found.getErrorMessage());

        // There are two failing cases: an id the server does not know, and a string that is not a
        // video id at all. Both give an empty list that carries the error text rather than
        // throwing.
        E_StreamMetaDataList unknown = E_NewPipeService.get().getStreamMetaDataList("Unknown0000");
        assertTrue(unknown.isEmpty());
        assertEquals("Video unavailable", unknown.getErrorMessage());

        E_StreamMetaDataList malformed = E_NewPipeService.get().getStreamMetaDataList("no id");
        assertTrue(malformed.isEmpty());
        assertEquals("Not a YouTube video id: no id", malformed.getErrorMessage());
    }

    @Test
    public void theTaskHandsTheStreamOrTheErrorToItsListener() {
        List<String> heard = new ArrayList<>();
        E_GetDesiredStreamListener listener = new E_GetDesiredStreamListener() {
            @Override
            public void onGetDesiredStream(E_StreamMetaData stream) {
                heard.add(stream.getUri().toString());
            }

            @Override
            public void onGetDesiredStreamError(String errorMessage) {
                heard.add("error: " + errorMessage);
            }
        };
        // The task answers later through its listener, so each run is followed by a waitFor that
        // lasts until one more entry has arrived.
        new E_GetVideoStreamTask("StandIn0004", listener, false).executeInParallel();
        StandIn.waitFor("the stream", () -> heard.size() == 1);
        new E_GetVideoStreamTask("Unknown0000", listener, true).executeInParallel();
        StandIn.waitFor("the error", () -> heard.size() == 2);
        // The order is checked too, stream first and error second, since each task was waited for
        // before the next one began.
        assertEquals(List.of(server.audioUrl(server.find("StandIn0004")), "error: Video unavailable"), heard);
    }

    @Test
    public void aListWithoutStreamsHasNoDesiredStream() {
        // A list made directly, with no lookup behind it, is the case where there are neither
        // streams nor an error.
        E_StreamMetaDataList none = new E_StreamMetaDataList();
        assertTrue(none.isEmpty());
        assertNull(none.getDesiredStream(true));
        assertNull(none.getErrorMessage());
    }
}
