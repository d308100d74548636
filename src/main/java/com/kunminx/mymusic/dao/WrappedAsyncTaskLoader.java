package com.kunminx.mymusic.dao;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Caches the last delivered result and redelivers it on restart instead of loading again.
 */
public abstract class WrappedAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

    public D mData;

    @Override
    public void deliverResult(D data) {
        // Results that arrive after reset are dropped and not cached.
        if (isReset()) return;
        mData = data;
        super.deliverResult(mData);
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();

        // If we currently have a result available, deliver it
        // immediately.
        if (mData != null) {
            deliverResult(mData);
            return;
        }

        // takeContentChanged runs first so its flag is consumed; this point is reached only when
        // mData is null, so it always loads.
        if (takeContentChanged() || mData == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        super.onStopLoading();

        // Attempt to cancel the current async load task if possible.
        cancelLoad();
    }

    @Override
    public void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // Clearing the cache makes the next start load again.
        mData = null;
    }

    protected WrappedAsyncTaskLoader(Context context) {
        super(context);
    }
}
