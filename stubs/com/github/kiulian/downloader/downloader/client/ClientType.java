// Stand-in for java-youtube-downloader's ClientType: the YouTube client a request poses as.
package com.github.kiulian.downloader.downloader.client;

public enum ClientType {
    WEB_PARENT_TOOLS
}
