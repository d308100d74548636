// Stand-in for java-youtube-downloader's VideoWithAudioFormat: a video format that carries sound.
package com.github.kiulian.downloader.model.videos.formats;

public class VideoWithAudioFormat extends Format {

    public VideoWithAudioFormat(String url) {
        super(url);
    }
}
