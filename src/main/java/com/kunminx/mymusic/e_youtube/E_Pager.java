package com.kunminx.mymusic.e_youtube;

import com.kunminx.mymusic.e_util.E_Music;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * Pages through a fetched search: the first call gives the first page, each later one the next.
 * The music search and the general one page alike.
 */
public class E_Pager {

    public final StreamingService streamingService;
    public final SearchExtractor extractor;
    public ListExtractor.InfoItemsPage<InfoItem> page;

    public E_Pager(StreamingService streamingService, SearchExtractor extractor, boolean isMusic) {
        this.streamingService = streamingService;
        this.extractor = extractor;
    }

    /**
     * The next page's videos; empty once the last page has been given.
     */
    public List<E_Music> getVideos() throws IOException, ExtractionException {
        if (page == null) {
            page = extractor.getInitialPage();
        } else if (page.hasNextPage()) {
            page = extractor.getPage(page.getNextPage());
        } else {
            return new ArrayList<>();
        }
        List<E_Music> videos = new ArrayList<>();
        for (InfoItem item : page.getItems()) {
            // Channels and playlists are not tracks.
            if (item instanceof StreamInfoItem) {
                String id = streamingService.getStreamLHFactory().getId(item.getUrl());
                videos.add(new E_Music(id, item.getName(), ((StreamInfoItem) item).getUploaderName(),
                        E_NewPipeService.getThumbnailUrl(id)));
            }
        }
        return videos;
    }

    public boolean isHasNextPage() {
        return page == null || page.hasNextPage();
    }
}
