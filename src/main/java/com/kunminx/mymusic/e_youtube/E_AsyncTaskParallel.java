/*
 * AsyncTask base class whose executeInParallel starts the task on the shared thread-pool executor,
 * so several tasks can run at the same time.
 */
package com.kunminx.mymusic.e_youtube;

import android.os.AsyncTask;

public abstract class E_AsyncTaskParallel<Params,Progress,Result> extends AsyncTask< Params, Progress, Result> {

    public void executeInParallel(){
        // The explicit null array means doInBackground receives null, not an empty array.
        executeOnExecutor(AsyncTask. THREAD_POOL_EXECUTOR, (Params[]) null);
    }
}
