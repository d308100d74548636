/*
 * Callback interface for the two outcomes of a video-info lookup.
 */
package com.kunminx.mymusic;

import com.github.kiulian.downloader.model.videos.VideoInfo;

/**
 * Receives the outcome of GetYoutubeVideoTask: the video's info or an error message.
 */
public interface GetYoutubeListener {

    void onGet(VideoInfo info);

    void onError(String error);
}
