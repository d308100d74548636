// Stand-in for java-youtube-downloader's VideoInfo: a video's audio-only and muxed formats.
package com.github.kiulian.downloader.model.videos;

import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.github.kiulian.downloader.model.videos.formats.VideoWithAudioFormat;

import java.util.List;

public class VideoInfo {

    private final List<AudioFormat> audioFormats;
    private final List<VideoWithAudioFormat> videoWithAudioFormats;

    public VideoInfo(List<AudioFormat> audioFormats, List<VideoWithAudioFormat> videoWithAudioFormats) {
        this.audioFormats = audioFormats;
        this.videoWithAudioFormats = videoWithAudioFormats;
    }

    public List<AudioFormat> audioFormats() {
        return audioFormats;
    }

    /**
     * The first muxed format, which the player answer lists best first; null when there is none.
     */
    public VideoWithAudioFormat bestVideoWithAudioFormat() {
        return videoWithAudioFormats.isEmpty() ? null : videoWithAudioFormats.get(0);
    }
}
