// Stand-in for NewPipe Extractor's MediaFormat: the audio formats an audio stream comes in.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    /**
     * Only these three exist here, while the library's enum also lists video formats and further
     * audio ones.
     */
    M4A, WEBMA, MP3;

    /**
     * The format of a MIME type such as "audio/mp4; codecs=..."; null when none fits.
     */
    public static MediaFormat fromMimeType(String mimeType) {
        String mime = mimeType.toLowerCase();
        if (mime.startsWith("audio/mp4")) return M4A;
        if (mime.startsWith("audio/webm")) return WEBMA;
        if (mime.startsWith("audio/mpeg")) return MP3;
        return null;
    }
}
