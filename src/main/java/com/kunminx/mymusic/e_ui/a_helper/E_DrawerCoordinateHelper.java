/*
 * Tracks which secondary pages are alive and toggles the shared enableSwipeDrawer flag to match,
 * and turns a rightward swipe on a touched view into an openDrawer event. Pages register it as a
 * lifecycle observer: onCreate adds their simple class name to a static collection and onDestroy
 * removes it. Views register it as a touch listener. One shared instance holds the last down
 * coordinates, so touches on several views all write to the same fields.
 */
package com.kunminx.mymusic.e_ui.a_helper;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;
import com.kunminx.mymusic.e_bridge.e_callback.E_SharedViewModel;
import com.kunminx.mymusic.e_ui.a_base.E_BaseFragment;

// 记录二级页面的存在以决定 drawer 是否允许滑出，并在从左往右滑时通知开启 drawer

public class E_DrawerCoordinateHelper
        implements DefaultLifecycleObserver, View.OnTouchListener {
    public static E_DrawerCoordinateHelper sHelper = new E_DrawerCoordinateHelper();
    public final UnPeekLiveData openDrawer = new UnPeekLiveData();

    public float downX;
    public float downY;

    private E_DrawerCoordinateHelper() {
    }

    public static E_DrawerCoordinateHelper getInstance() {
        return sHelper;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The owner must be an E_BaseFragment or the cast below throws; the flag is true only
        // while no page name is recorded.
        E_SharedViewModel.tagOfSecondaryPages.add(owner.getClass().getSimpleName());

        ((E_BaseFragment) owner)
                .getSharedViewModel()
                // 当任何一个二级页面存在，则 drawer 不允许被水平滑出
                .enableSwipeDrawer.setValue(E_SharedViewModel.tagOfSecondaryPages.size() == 0);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        E_SharedViewModel.tagOfSecondaryPages.remove(owner.getClass().getSimpleName());

        ((E_BaseFragment) owner)
                .getSharedViewModel()
                .enableSwipeDrawer.setValue(E_SharedViewModel.tagOfSecondaryPages.size() == 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = currentX;
                downY = currentY;
                break;

            case MotionEvent.ACTION_UP:
                // offset
                float x = currentX - downX;
                float y = currentY - downY;
                // Both axes must move more than 8 pixels, so a swipe with little vertical drift is
                // ignored: a down at (10,100) and an up at (200,104) give dy 4, and no event
                // fires.
                if (Math.abs(x) > 8 && Math.abs(y) > 8) {
                    int orientation = getOrientation(x, y);
                    if (orientation == 'r') {
                        // 一旦从左往右滑，则告知页面开启 drawer
                        openDrawer.setValue(true);
                    }
                }
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }

    /**
     * Picks the dominant axis, so dx 50 and dy -20 give 'r'; when the two are equal in size, the
     * vertical axis wins.
     */
    public final int getOrientation(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? 'r' : 'l';
        }
        return dy > 0 ? 'b' : 't';
    }
}
