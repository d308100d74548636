/*
 * Holds activity-scoped events that pages post and the main activity observes, plus one static
 * list shared by every instance.
 */
package com.kunminx.mymusic.e_bridge.e_callback;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Events between the pages and the main activity.
 */
public class E_SharedViewModel extends ViewModel {

    /**
     * The secondary pages that exist now, by simple class name.
     */
    public static final List<String> tagOfSecondaryPages = new ArrayList<>();

    /**
     * These are UnPeekLiveData so that an observer added later never replays an old drawer event.
     */
    public final UnPeekLiveData<Boolean> enableSwipeDrawer = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> openOrCloseDrawer = new UnPeekLiveData<>();
}
