/*
 * Holds one audio stream's content address, parsed into an Android Uri, and its media format, both
 * copied from a NewPipe AudioStream when it is built.
 */
package com.kunminx.mymusic.e_youtube;

import android.net.Uri;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;

public class E_StreamMetaData {

    public Uri uri;
    public MediaFormat format;

    public E_StreamMetaData(AudioStream audioStream) {

        setUri(audioStream.getContent());
        format = audioStream.getFormat();
    }

    /**
     * Parses the string into a Uri right away, so callers read the Uri form.
     */
    public final void setUri(String uriStr) {
        this.uri = Uri.parse(uriStr);
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Builds a two-line block that E_StreamMetaDataList.toString joins with separators.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("URI:  ").append(uri ).append("\n");
        sb.append("FORMAT:  ").append(format ).append("\n");
        return sb.toString();
    }
}
