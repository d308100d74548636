/*
 * Abstract paged source of video results: callers set a query, call init, then call getNextVideos
 * repeatedly while noMoreVideoPages stays false.
 */
package com.kunminx.mymusic.e_youtube;

import java.io.IOException;
import java.util.List;

public abstract class E_GetYouTubeVideos {

    public String nextPageToken = null;
    public boolean noMoreVideoPages = false;

    public abstract void init() throws IOException;
    public abstract List getNextVideos();

    public abstract void setQuery(String query);
}
