/*
 * Result of a stream lookup: either a list of stream metadata in order or an error message.
 * E_NewPipeService fills it, and E_GetVideoStreamTask checks isEmpty, then either forwards the
 * error or picks a stream.
 */
package com.kunminx.mymusic.e_youtube;

import java.util.ArrayList;
import java.util.List;

public class E_StreamMetaDataList {

    /**
     * Stays null after successful lookups, even ones that found no audio streams.
     */
    public String errorMessage = null;
    public List<E_StreamMetaData> streamMetaDatas = new ArrayList<>();

    public E_StreamMetaDataList(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public E_StreamMetaDataList() {
    }

    /**
     * Both values of forDownload return the same first stream.
     */
    public E_StreamMetaData getDesiredStream(boolean forDownload) {
        if (forDownload) {
            return getDesiredStream();

        } else {
            return getDesiredStream();
        }
    }

    // Returns the first available stream, or null when there is none.
    public final E_StreamMetaData getDesiredStream() {
        // The loop returns on its first element, so the order in which the service added the
        // streams decides which one is chosen.
        for (E_StreamMetaData metaData :streamMetaDatas) {
            return metaData;
        }

        return null;


    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Each stream's block is followed by a dashed separator line.
        for (E_StreamMetaData metaData : streamMetaDatas) {
            sb.append(metaData.toString()).append("-----------------\n");
        }
        return sb.toString();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void add(E_StreamMetaData item) {
        streamMetaDatas.add(item);
    }

    public boolean isEmpty() {
        return streamMetaDatas.isEmpty();
    }

}
