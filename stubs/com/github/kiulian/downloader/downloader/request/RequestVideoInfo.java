// Stand-in for java-youtube-downloader's RequestVideoInfo: which video, asked as which client.
package com.github.kiulian.downloader.downloader.request;

import com.github.kiulian.downloader.downloader.client.ClientType;

public class RequestVideoInfo {

    private final String videoId;
    private ClientType clientType;

    public RequestVideoInfo(String videoId) {
        this.videoId = videoId;
    }

    public RequestVideoInfo clientType(ClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getVideoId() {
        return videoId;
    }

    public ClientType getClientType() {
        return clientType;
    }
}
