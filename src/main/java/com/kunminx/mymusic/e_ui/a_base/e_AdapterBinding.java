/*
 * Static binding adapters that open or close a drawer, lock or unlock its swipe, and make a
 * TabLayout and the view_pager in the same view tree into tabbed pages. initTabAndPage reads the
 * tab titles once, then sets a PagerAdapter whose pages are the pager's existing children rather
 * than inflated views.
 */
package com.kunminx.mymusic.e_ui.a_base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.downloaders.music.erton.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding adapters that the layouts' bindings call.
 */
public class e_AdapterBinding {

    public static void openDrawer(DrawerLayout drawerLayout, boolean open) {
        if (open) {
            // GravityCompat.START picks the drawer on the layout's start edge, which is left or
            // right depending on text direction.
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Locked closed, the user can't swipe the drawer out; the app can still open it.
     */
    public static void allowDrawerOpen(DrawerLayout drawerLayout, boolean allow) {
        drawerLayout.setDrawerLockMode(allow ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Shows the view_pager's child pages in order, tab i titling page i.
     */
    public static void initTabAndPage(TabLayout tabLayout, boolean initTabAndPage) {
        // A false value leaves the tabs and the pager untouched.
        if (!initTabAndPage) {
            return;
        }
        // The pager is looked up from the root view, so it doesn't have to be a sibling of the
        // tabs; if there is none, nothing changes.
        ViewPager viewPager = tabLayout.getRootView().findViewById(R.id.view_pager);
        if (viewPager == null) {
            return;
        }
        int count = tabLayout.getTabCount();
        // Titles are copied now because setupWithViewPager rebuilds the tabs from getPageTitle.
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = tabLayout.getTabAt(i).getText();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Returns the existing child at this index instead of adding a view; for example,
                // position 1 is the pager's second child.
                return container.getChildAt(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pages are the layout's own views and stay in the pager.
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Every page is a view of the layout, so all of them stay populated and laid out.
        viewPager.setOffscreenPageLimit(Math.max(1, count - 1));
        tabLayout.setupWithViewPager(viewPager);
    }
}
