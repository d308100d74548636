package com.kunminx.mymusic.e_youtube;

import com.kunminx.mymusic.e_util.E_Constants;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

/**
 * NewPipe's requests, sent through the app's shared OkHttp client.
 */
public class OkHttpDownloader extends Downloader {

    public static final OkHttpDownloader sInstance = new OkHttpDownloader();

    private OkHttpDownloader() {
    }

    public static OkHttpDownloader getInstance() {
        return sInstance;
    }

    @Override
    public Response execute(Request request) throws IOException {
        byte[] data = request.dataToSend();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(request.url())
                .method(request.httpMethod(), data == null ? null : RequestBody.create(data));
        for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        try (okhttp3.Response response = E_Constants.getOkhttpClient().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            return new Response(response.code(), body == null ? "" : body.string());
        }
    }
}
