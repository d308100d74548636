package com.kunminx.mymusic.innertube;

    public class StreamOption {
        public final int itag;
        public final String title;
        public final String mimeType;
        public final String audioQuality;
        public final int bitrate;
        public final long contentLength;
        public final String url;
        public final String source;

        public StreamOption(
                int itag,
                String title,
                String mimeType,
                String audioQuality,
                String url,
                int bitrate,
                long contentLength,
                String source) {
            this.itag = itag;
            this.title = title;
            this.mimeType = mimeType;
            this.audioQuality = audioQuality;
            this.url = url;
            this.bitrate = bitrate;
            this.contentLength = contentLength;
            this.source = source;
        }
    }
