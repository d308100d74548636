/*
 * Background task that fetches audio stream metadata for one video id from the shared
 * E_NewPipeService. Back on the main thread it passes either the chosen stream or the lookup's
 * error message to its listener.
 */
package com.kunminx.mymusic.e_youtube;

import android.annotation.SuppressLint;

@SuppressLint("StaticFieldLeak")
public class E_GetVideoStreamTask extends E_AsyncTaskParallel<Void, Exception, E_StreamMetaDataList> {

    public String id;

    public final E_GetDesiredStreamListener listener;
    public final boolean forDownload;
    public E_GetVideoStreamTask(String id, E_GetDesiredStreamListener listener, boolean forDownload) {
        this.id = id;
        this.listener = listener;
        this.forDownload = forDownload;
    }

    @Override
    public E_StreamMetaDataList doInBackground(Void... ignored) {
        return E_NewPipeService.get().getStreamMetaDataList(id);
    }

    @Override
    public void onPostExecute(E_StreamMetaDataList result) {

        // An empty list is how the service reports failure: its error constructors add no streams,
        // so the stored message is forwarded.
        if (result == null || result.isEmpty()) {
            listener.onGetDesiredStreamError(result.getErrorMessage());
        } else {
            // forDownload is passed through to E_StreamMetaDataList, which makes the choice.
            E_StreamMetaData desiredStream = result.getDesiredStream(forDownload);
            listener.onGetDesiredStream(desiredStream);
        }
    }
}
