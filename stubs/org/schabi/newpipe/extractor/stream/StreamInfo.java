// Stand-in for NewPipe Extractor's StreamInfo for YouTube: reads a video's player answer through
// NewPipe's Downloader and keeps its audio streams.
package org.schabi.newpipe.extractor.stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class StreamInfo {

    private final List<AudioStream> audioStreams;

    public StreamInfo(List<AudioStream> audioStreams) {
        this.audioStreams = audioStreams;
    }

    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        String id = service.getStreamLHFactory().getId(url);
        Response response = NewPipe.getDownloader().get("https://www.youtube.com/youtubei/v1/player?videoId=" + id);
        if (response.responseCode() != 200) {
            throw new ExtractionException("Player answer failed: HTTP " + response.responseCode());
        }
        try {
            JSONObject player = new JSONObject(response.responseBody());
            JSONObject status = player.getJSONObject("playabilityStatus");
            if (!"OK".equals(status.getString("status"))) {
                throw new ContentNotAvailableException(status.optString("reason", "This video is not available"));
            }
            JSONArray formats = player.getJSONObject("streamingData").getJSONArray("adaptiveFormats");
            List<AudioStream> audio = new ArrayList<>();
            for (int i = 0; i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                MediaFormat mediaFormat = MediaFormat.fromMimeType(format.getString("mimeType"));
                if (mediaFormat != null) {
                    audio.add(new AudioStream(format.getString("url"), mediaFormat));
                }
            }
            return new StreamInfo(audio);
        } catch (JSONException e) {
            throw new ParsingException("Could not read the player answer", e);
        }
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
