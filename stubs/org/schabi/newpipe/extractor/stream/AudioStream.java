// Stand-in for NewPipe Extractor's AudioStream: where an audio stream is read and its format.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class AudioStream {

    private final String content;
    private final MediaFormat format;

    public AudioStream(String content, MediaFormat format) {
        this.content = content;
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
