// Stand-in for NewPipe Extractor's YoutubeSuggestionExtractor: YouTube's search suggestions for a
// typed text, read through NewPipe's Downloader.
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubeSuggestionExtractor {

    public List<String> suggestionList(String query) throws IOException, ExtractionException {
        Response response = NewPipe.getDownloader().get(
                "https://suggestqueries-clients6.youtube.com/complete/search?client=youtube&ds=yt&q="
                        + URLEncoder.encode(query, StandardCharsets.UTF_8.name()));
        if (response.responseCode() != 200) {
            throw new ExtractionException("Suggestions failed: HTTP " + response.responseCode());
        }
        try {
            // The answer is [query, [suggestion, ...]].
            JSONArray suggestions = new JSONArray(response.responseBody()).getJSONArray(1);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < suggestions.length(); i++) {
                list.add(suggestions.getString(i));
            }
            return list;
        } catch (JSONException e) {
            throw new ParsingException("Could not read the suggestions", e);
        }
    }
}
