// Stand-in for NewPipe Extractor's stream LinkHandlerFactory for YouTube: maps a video id to its
// watch URL and back.
package org.schabi.newpipe.extractor.linkhandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class LinkHandlerFactory {

    private static final Pattern ID = Pattern.compile("[A-Za-z0-9_-]{11}");
    private static final Pattern WATCH_URL =
            Pattern.compile("https?://(?:www\\.|m\\.|music\\.)?youtube\\.com/watch\\?v=([A-Za-z0-9_-]{11}).*");

    public String getUrl(String id) throws ParsingException {
        if (id == null || !ID.matcher(id).matches()) {
            throw new ParsingException("Not a YouTube video id: " + id);
        }
        return "https://www.youtube.com/watch?v=" + id;
    }

    public String getId(String url) throws ParsingException {
        Matcher matcher = WATCH_URL.matcher(url == null ? "" : url);
        if (!matcher.matches()) {
            throw new ParsingException("Not a YouTube video URL: " + url);
        }
        return matcher.group(1);
    }
}
