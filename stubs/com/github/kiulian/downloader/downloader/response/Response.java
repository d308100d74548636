// Stand-in for java-youtube-downloader's Response: the answer's data, null when the request failed.
package com.github.kiulian.downloader.downloader.response;

public class Response<T> {

    private final T data;

    public Response(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }
}
