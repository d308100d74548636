// Stand-in for NewPipe Extractor's StreamingService, for YouTube: it hands out the extractors the
// app calls, which read YouTube's answers through NewPipe's Downloader.
package org.schabi.newpipe.extractor;

import java.util.List;

import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSuggestionExtractor;

public class StreamingService {

    private final LinkHandlerFactory streamLHFactory = new LinkHandlerFactory();

    public YoutubeSuggestionExtractor getSuggestionExtractor() {
        return new YoutubeSuggestionExtractor();
    }

    public SearchExtractor getSearchExtractor(String query) {
        return new SearchExtractor(this, query);
    }

    /**
     * The "music_songs" filter searches YouTube Music's songs; other filters search YouTube.
     */
    public SearchExtractor getSearchExtractor(String query, List<String> contentFilter, String sortFilter) {
        if (contentFilter != null && contentFilter.contains("music_songs")) {
            return new YoutubeMusicSearchExtractor(this, query);
        }
        return getSearchExtractor(query);
    }

    public LinkHandlerFactory getStreamLHFactory() {
        return streamLHFactory;
    }
}
