/*
 * Covers rules that the screens rely on, each checked without UI. These are how E_Constants
 * matches blocked song and singer names, when JMD mode is on, how UnPeekLiveData hands an event
 * only to observers already present, and how WrappedAsyncTaskLoader keeps its result across a
 * restart. setUp starts the StandIn server and keeps E_App's config, which the name and JMD rules
 * read.
 */
package com.kunminx.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;
import com.kunminx.mymusic.dao.WrappedAsyncTaskLoader;
import com.kunminx.mymusic.e_feedback.FreeMusic;
import com.kunminx.mymusic.e_util.E_Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private FreeMusic config;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        config = E_App.getFreeMusic();
    }

    @Test
    public void blockedNamesMatchTheTextAsLowerCaseWordsJoinedByDashes() {
        config.addSongNames("bad-guy");
        config.addSingerNames("cardi-b");
        // "Bad Guy (Live)" and "  BAD   GUY " both give false against bad-guy, so case, runs of
        // spaces and trailing words do not stop a match. "Badguy" lacks the dash between words and
        // gives true, as does null.
        assertFalse(E_Constants.isHideSong("Bad Guy (Live)"));
        assertFalse(E_Constants.isHideSong("  BAD   GUY "));
        assertTrue(E_Constants.isHideSong("Badguy"));
        assertTrue(E_Constants.isHideSong(null));
        // Singers follow the same rule: "Cardi B" matches cardi-b, while "Cardigans" gives true.
        assertFalse(E_Constants.isHideSinger("Cardi B"));
        assertTrue(E_Constants.isHideSinger("Cardigans"));
    }

    @Test
    public void jmdModeFollowsTheConfigOrThisVersionUnlessTheHeaderTurnedItOff() {
        // This build's version code is 110.
        assertFalse(E_Constants.isShowJmd(RuntimeEnvironment.getApplication()));
        config.setVersionJMD("111");
        assertFalse(E_Constants.isShowJmd(RuntimeEnvironment.getApplication()));
        config.setVersionJMD("110");
        assertTrue(E_Constants.isShowJmd(RuntimeEnvironment.getApplication()));
        config.setVersionJMD("9999999");
        config.setJMD(true);
        assertTrue(E_Constants.isShowJmd(RuntimeEnvironment.getApplication()));
        E_Constants.isShowYT = true;
        assertFalse(E_Constants.isShowJmd(RuntimeEnvironment.getApplication()));
    }

    /**
     * The owner is already RESUMED, so its observers are active at once and receive values
     * synchronously from setValue.
     */
    private static LifecycleOwner resumed() {
        return new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            {
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
    }

    @Test
    public void anEventReachesOnlyTheObserversPresentWhenItWasSet() {
        UnPeekLiveData<String> events = new UnPeekLiveData<>();
        List<String> early = new ArrayList<>();
        List<String> late = new ArrayList<>();
        events.observe(resumed(), early::add);
        events.setValue("open");
        // Plain LiveData would replay "open" to an observer added now; this one keeps the late
        // list empty until the next value.
        events.observe(resumed(), late::add);
        assertEquals(List.of("open"), early);
        assertEquals(List.of(), late);

        events.setValue("close");
        assertEquals(List.of("open", "close"), early);
        assertEquals(List.of("close"), late);
    }

    @Test
    public void aLoaderDeliversItsResultAgainOnRestartWithoutLoading() {
        List<String> delivered = new ArrayList<>();
        // loadInBackground reports how many results had been delivered when it ran. Both
        // deliveries reading "load 0" show that the restart handed back the cached result instead
        // of loading again.
        WrappedAsyncTaskLoader<String> loader = new WrappedAsyncTaskLoader<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public String loadInBackground() {
                return "load " + delivered.size();
            }
        };
        loader.registerListener(0, (from, data) -> delivered.add(data));
        loader.startLoading();
        // The first load runs off the main thread, so the test polls. The redelivery after
        // stopLoading and startLoading is synchronous, so no wait is needed.
        StandIn.waitFor("the result", () -> !delivered.isEmpty());
        loader.stopLoading();
        loader.startLoading();
        assertEquals(List.of("load 0", "load 0"), delivered);
    }
}
