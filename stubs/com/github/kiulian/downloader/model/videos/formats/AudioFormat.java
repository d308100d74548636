// Stand-in for java-youtube-downloader's AudioFormat: an audio-only format.
package com.github.kiulian.downloader.model.videos.formats;

public class AudioFormat extends Format {

    public AudioFormat(String url) {
        super(url);
    }
}
