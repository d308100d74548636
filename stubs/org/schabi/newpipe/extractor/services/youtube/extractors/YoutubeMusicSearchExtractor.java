// Stand-in for NewPipe Extractor's YoutubeMusicSearchExtractor: the search of YouTube Music's songs.
package org.schabi.newpipe.extractor.services.youtube.extractors;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.search.SearchExtractor;

public class YoutubeMusicSearchExtractor extends SearchExtractor {

    public YoutubeMusicSearchExtractor(StreamingService service, String query) {
        super(service, query);
    }

    @Override
    protected String getSearchUrl(String encodedQuery) {
        return "https://music.youtube.com/youtubei/v1/search?params=songs&query=" + encodedQuery;
    }
}
