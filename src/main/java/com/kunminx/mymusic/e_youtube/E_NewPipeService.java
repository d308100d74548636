/*
 * Wraps the NewPipe YouTube service in a singleton that is created on first use. It turns video
 * ids into stream URLs and collects their audio streams into E_StreamMetaDataList results that
 * carry errors instead of throwing. It also runs suggestion, general search and music search
 * queries. Each search fetches its first page before wrapping the extractor in an E_Pager. get()
 * must run before extractor calls so that NewPipe has a downloader.
 */
package com.kunminx.mymusic.e_youtube;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSuggestionExtractor;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class E_NewPipeService {

    /**
     * Set by get() and shared by all tasks and search sources.
     */
    public static E_NewPipeService instance;
    public final StreamingService streamingService;

    public E_NewPipeService(StreamingService streamingService) {
        this.streamingService = streamingService;
    }

    /**
     * Loads the StreamInfo and wraps each audio stream in order. Unavailable content returns a
     * list carrying the library's message. Any other Throwable is logged and returned with an
     * "error" prefix, so this method never throws. A successful lookup with zero audio streams
     * gives an empty list whose message is null.
     */
    public E_StreamMetaDataList getStreamMetaDataListByUrl(String url) {
        final E_StreamMetaDataList metaDataList = new E_StreamMetaDataList();

        try {
            final StreamInfo streamInfo = StreamInfo.getInfo(streamingService, url);
            final List<AudioStream> audioStreams = streamInfo.getAudioStreams();

            for (AudioStream str : audioStreams) {
                final E_StreamMetaData item = new E_StreamMetaData(str);
                metaDataList.add(item);
            }

            return metaDataList;

        } catch (ContentNotAvailableException e) {
            return new E_StreamMetaDataList(e.getMessage());

        } catch (Throwable e) {
            Log.e("dddd", "An error has occurred while getting streams metadata.  URL=" + url, e);
            return new E_StreamMetaDataList("error" + e);
        }
    }

    /**
     * A video id that the link handler cannot turn into a URL becomes an error list instead of an
     * exception.
     */
    public E_StreamMetaDataList getStreamMetaDataList(String videoId) {
        try {
            return getStreamMetaDataListByUrl(getVideoUrl(videoId));

        } catch (ParsingException e) {
            return new E_StreamMetaDataList(e.getMessage());
        }
    }

    /**
     * Builds the high-quality thumbnail address by putting the video id into a fixed image path;
     * no network call is made.
     */
    public static String getThumbnailUrl(String videoId) {
        return "https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg";
    }

    /**
     * The cast holds for the YouTube service that get() installs.
     */
    public List getSuggestion(final String query) throws IOException, ExtractionException {
        final YoutubeSuggestionExtractor suggestionExtractor =
                (YoutubeSuggestionExtractor) streamingService.getSuggestionExtractor();
        return suggestionExtractor.suggestionList(query);
    }

    /**
     * Limits the search to the "music_songs" content filter with no sort filter. The first page is
     * fetched here, and the true flag tells E_Pager this is a music search.
     */
    public E_Pager getMusicSearchResult(final String query) throws IOException, ExtractionException {
        final YoutubeMusicSearchExtractor cleanSearchExtractor = (YoutubeMusicSearchExtractor) streamingService.getSearchExtractor(query,
                E_ImmutableLists.of("music_songs"), null);
        cleanSearchExtractor.fetchPage();
        return new E_Pager(streamingService, cleanSearchExtractor,true);
    }

    public E_Pager getSearchResult(final String query) throws IOException, ExtractionException {
        final SearchExtractor cleanSearchExtractor = streamingService.getSearchExtractor(query);
        cleanSearchExtractor.fetchPage();
        return new E_Pager(streamingService, cleanSearchExtractor,false);
    }

    public final String getVideoUrl(String videoId) throws ParsingException {
            return streamingService.getStreamLHFactory().getUrl(videoId);

    }

    /**
     * Synchronized so that concurrent first calls create a single instance; initNewPipe runs only
     * when the instance is first created.
     */
    public synchronized static E_NewPipeService get() {
        if (null == instance) {
            instance = new E_NewPipeService(ServiceList.YouTube);
            initNewPipe();
        }
        return instance;
    }

    /**
     * Installs the OkHttp downloader only if NewPipe has none, so repeated calls keep the existing
     * one.
     */
    public static void initNewPipe() {

        if (NewPipe.getDownloader() == null)
            NewPipe.init(OkHttpDownloader.getInstance());

    }
}
