/*
 * Fetches YouTube video metadata for one id in the background through the kiulian
 * YoutubeDownloader, using the WEB_PARENT_TOOLS client type. The result then goes to the listener.
 * A null result, missing audio formats, or any exception from onGet produce the same retry
 * message.
 */
package com.kunminx.mymusic;

import com.github.kiulian.downloader.YoutubeDownloader;
import com.github.kiulian.downloader.downloader.client.ClientType;
import com.github.kiulian.downloader.downloader.request.RequestVideoInfo;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.kunminx.mymusic.e_youtube.E_AsyncTaskParallel;

public class GetYoutubeVideoTask extends E_AsyncTaskParallel<Void, Exception, VideoInfo> {

    public String id;
    public GetYoutubeListener listener;

    public GetYoutubeVideoTask(String id, GetYoutubeListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public VideoInfo doInBackground(Void... voids) {
        YoutubeDownloader d = new YoutubeDownloader();
        RequestVideoInfo request = new RequestVideoInfo(id).clientType(ClientType.WEB_PARENT_TOOLS);

        // data() is null when the request did not succeed; onPostExecute handles that.
        return d.getVideoInfo(request).data();
    }

    @Override
    public void onPostExecute(VideoInfo videoInfo) {
        try{
            if(videoInfo == null||videoInfo.audioFormats() == null){
                listener.onError("Please try again");
                return;
            }
            listener.onGet(videoInfo);
        }catch (Exception e){
            listener.onError("Please try again");
        }

    }
}
