/*
 * General YouTube search source: it stores a query, and when the first page is requested it builds
 * a pager from E_NewPipeService.getSearchResult.
 */
package com.kunminx.mymusic.e_youtube;

import java.io.IOException;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public class E_NewPipeVideoBySearch extends E_NewPipeVideos<InfoItem> {

    public String query;

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Called lazily from getNextVideos, so the query must be set before the first page is
     * requested.
     */
    @Override
    public E_Pager createNewPager() throws IOException, ExtractionException {
        return E_NewPipeService.get().getSearchResult(query);
    }
}
