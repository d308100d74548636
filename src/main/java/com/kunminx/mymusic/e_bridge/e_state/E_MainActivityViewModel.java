/*
 * LiveData holders that the main activity writes and activity_main reads.
 */
package com.kunminx.mymusic.e_bridge.e_state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Drawer state that activity_main binds: open or closed, and whether the user may swipe it out.
 */
public class E_MainActivityViewModel extends ViewModel {

    /**
     * Has no initial value, so the drawer acts only on values set later.
     */
    public final MutableLiveData<Boolean> openDrawer = new MutableLiveData<>();

    /**
     * Starts true, so swiping is allowed until a page turns it off.
     */
    public final MutableLiveData<Boolean> allowDrawerOpen = new MutableLiveData<>(true);
}
