/*
 * Paging base class that creates its pager on the first getNextVideos call, through the subclass's
 * createNewPager, and then returns one page per call.
 */
package com.kunminx.mymusic.e_youtube;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public abstract class E_NewPipeVideos<ITEM extends InfoItem> extends E_GetYouTubeVideos {

    public E_Pager pager;

    @Override
    public void init() {
    }

    @Override
    public List getNextVideos() {
        List nextPage;
        // If the pager cannot be created, an empty list is returned and pager stays null, so the
        // next call tries again; noMoreVideoPages is left unchanged.
        if (pager == null) {
            try {
                pager = createNewPager();
            } catch (final ExtractionException | IOException e) {
                return Collections.emptyList();
            }
        }

        // A failed fetch gives an empty page. The finally block still reads the pager's next-page
        // flag, so a failed fetch on the last page still ends paging.
        try {
            nextPage = pager.getVideos();
        } catch (final IOException | ExtractionException e) {
            nextPage = Collections.emptyList();
        } finally {
            noMoreVideoPages = !pager.isHasNextPage();
        }
        return nextPage;
    }

    public abstract E_Pager createNewPager() throws IOException, ExtractionException;
}
