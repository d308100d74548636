// Stand-in for java-youtube-downloader's Response: the answer's data, null when the request failed.
package com.github.kiulian.downloader.downloader.response;

public class Response<T> {

    private final T data;
    private final Exception error;

    private Response(T data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public static <T> Response<T> data(T data) {
        return new Response<>(data, null);
    }

    public static <T> Response<T> error(Exception error) {
        return new Response<>(null, error);
    }

    public T data() {
        return data;
    }

    public Exception error() {
        return error;
    }
}
