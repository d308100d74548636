// Stand-in for NewPipe Extractor's SearchExtractor for YouTube: reads the search answers page by
// page through NewPipe's Downloader.
package org.schabi.newpipe.extractor.search;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class SearchExtractor extends ListExtractor<InfoItem> {

    private final StreamingService service;
    private final String query;
    private InfoItemsPage<InfoItem> initialPage;

    public SearchExtractor(StreamingService service, String query) {
        this.service = service;
        this.query = query;
    }

    /**
     * The address of the first page of answers.
     */
    protected String getSearchUrl(String encodedQuery) {
        return "https://www.youtube.com/youtubei/v1/search?query=" + encodedQuery;
    }

    @Override
    public void fetchPage() throws IOException, ExtractionException {
        initialPage = getPage(new Page(getSearchUrl(URLEncoder.encode(query, StandardCharsets.UTF_8.name()))));
    }

    @Override
    public InfoItemsPage<InfoItem> getInitialPage() throws IOException, ExtractionException {
        if (initialPage == null) {
            fetchPage();
        }
        return initialPage;
    }

    @Override
    public InfoItemsPage<InfoItem> getPage(Page page) throws IOException, ExtractionException {
        Response response = NewPipe.getDownloader().get(page.getUrl());
        if (response.responseCode() != 200) {
            throw new ExtractionException("Search failed: HTTP " + response.responseCode());
        }
        try {
            JSONObject answer = new JSONObject(response.responseBody());
            JSONArray contents = answer.getJSONArray("contents");
            List<InfoItem> items = new ArrayList<>();
            for (int i = 0; i < contents.length(); i++) {
                JSONObject video = contents.getJSONObject(i);
                items.add(new StreamInfoItem(video.getString("title"),
                        service.getStreamLHFactory().getUrl(video.getString("videoId")),
                        video.getString("author")));
            }
            String continuation = answer.optString("continuation", "");
            Page next = continuation.isEmpty() ? null
                    : new Page(page.getUrl().replaceFirst("&continuation=.*$", "") + "&continuation=" + continuation);
            return new InfoItemsPage<>(items, next);
        } catch (JSONException e) {
            throw new ParsingException("Could not read the search answer", e);
        }
    }
}
