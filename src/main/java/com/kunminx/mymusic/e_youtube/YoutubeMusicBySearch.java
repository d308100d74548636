/*
 * Music-only search source: it stores a query and builds its pager lazily from
 * E_NewPipeService.getMusicSearchResult.
 */
package com.kunminx.mymusic.e_youtube;

import java.io.IOException;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public class YoutubeMusicBySearch extends E_NewPipeVideos<InfoItem> {

    public String query;

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Called lazily from getNextVideos, so setQuery must run before the first page is requested.
     */
    @Override
    public E_Pager createNewPager() throws IOException, ExtractionException {
        return E_NewPipeService.get().getMusicSearchResult(query);
    }
}
