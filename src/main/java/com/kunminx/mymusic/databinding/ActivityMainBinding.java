/*
 * Abstract binding for the main screen layout that holds the drawer layout, the sliding panel and
 * the view model; each concrete subclass decides whether the view model's drawer flags reach the
 * drawer.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.mymusic.e_bridge.e_state.E_MainActivityViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Set through setVm; the portrait implementation reads its openDrawer and allowDrawerOpen
     * LiveData while binding.
     */
    public E_MainActivityViewModel mVm;

    public final androidx.drawerlayout.widget.DrawerLayout dl;
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout dl, SlidingUpPanelLayout slidingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dl = dl;
        this.slidingLayout = slidingLayout;
    }

    public abstract void setVm(E_MainActivityViewModel vm);
}
