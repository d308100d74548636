// Stand-in for java-youtube-downloader's Format: where a format is downloaded from.
package com.github.kiulian.downloader.model.videos.formats;

public class Format {

    private final String url;

    public Format(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
