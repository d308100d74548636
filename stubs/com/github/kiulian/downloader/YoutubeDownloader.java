// Stand-in for java-youtube-downloader's YoutubeDownloader (the library is not served here): it
// asks YouTube's player endpoint for a video's formats. The setting "youtube.base" says where that
// endpoint lives; it defaults to YouTube itself.
package com.github.kiulian.downloader;

import com.github.kiulian.downloader.downloader.request.RequestVideoInfo;
import com.github.kiulian.downloader.downloader.response.Response;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.github.kiulian.downloader.model.videos.formats.VideoWithAudioFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeDownloader {

    public Response<VideoInfo> getVideoInfo(RequestVideoInfo request) {
        try {
            URL url = new URL(System.getProperty("youtube.base", "https://www.youtube.com")
                    + "/youtubei/v1/player?videoId=" + request.getVideoId() + "&client=" + request.getClientType());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() != 200) {
                return new Response<>(null);
            }
            JSONObject player = new JSONObject(read(connection.getInputStream()));
            JSONObject status = player.getJSONObject("playabilityStatus");
            if (!"OK".equals(status.getString("status"))) {
                return new Response<>(null);
            }
            JSONObject streamingData = player.getJSONObject("streamingData");
            List<AudioFormat> audio = new ArrayList<>();
            JSONArray adaptive = streamingData.getJSONArray("adaptiveFormats");
            for (int i = 0; i < adaptive.length(); i++) {
                JSONObject format = adaptive.getJSONObject(i);
                // Each audio format here must carry a plain url field, or getString throws and the
                // whole answer comes back with null data. The library also reads formats whose
                // address sits in a signature cipher, and deciphers it.
                if (format.getString("mimeType").startsWith("audio/")) {
                    audio.add(new AudioFormat(format.getString("url")));
                }
            }
            List<VideoWithAudioFormat> videoWithAudio = new ArrayList<>();
            JSONArray muxed = streamingData.optJSONArray("formats");
            for (int i = 0; muxed != null && i < muxed.length(); i++) {
                videoWithAudio.add(new VideoWithAudioFormat(muxed.getJSONObject(i).getString("url")));
            }
            return new Response<>(new VideoInfo(audio, videoWithAudio));
        } catch (IOException | JSONException e) {
            return new Response<>(null);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            input.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
