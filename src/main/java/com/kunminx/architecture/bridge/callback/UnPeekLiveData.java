/*
 * Wraps each observer so that it forwards a value only when the version counter has moved past the
 * count it saw when it subscribed.
 */
package com.kunminx.architecture.bridge.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for events: an observer gets only the values set after it started observing, never
 * one that was set before (no "peek" at an old event).
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    /**
     * Counts the values set so far.
     */
    public int version = 0;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The count is taken at subscribe time, so a value already stored fails the version check
        // when LiveData replays it on start.
        final int startVersion = version;
        super.observe(owner, new Observer<T>() {
            int seenVersion = startVersion;

            @Override
            public void onChanged(T t) {
                if (version > seenVersion) {
                    seenVersion = version;
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The count is raised before super.setValue, so the wrappers already see the new version
        // when LiveData dispatches to active observers.
        version++;
        super.setValue(value);
    }
}
