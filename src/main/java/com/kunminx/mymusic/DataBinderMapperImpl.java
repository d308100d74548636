/*
 * Maps a layout resource id and its inflated root view to the generated binding class.
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local constant for the switch.
 * sKeys turns a root tag back into a resource id, and sBrKeys turns a variable id into its name.
 * getDataBinder first checks that this mapper handles the layout, then reads the root tag to
 * choose between variants such as the portrait and landscape activity_main. The static block fills
 * all three tables once, and after that they are only read.
 */
package com.kunminx.mymusic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.databinding.ActivityDownloadedBindingImpl;
import com.kunminx.mymusic.databinding.ActivityMainBindingImpl;
import com.kunminx.mymusic.databinding.ActivityMainBindingLandImpl;
import com.kunminx.mymusic.databinding.AdapterLibraryBindingImpl;
import com.kunminx.mymusic.databinding.AdapterPlayItemBindingImpl;
import com.kunminx.mymusic.databinding.FragmentDrawerBindingImpl;
import com.kunminx.mymusic.databinding.FragmentMainBindingImpl;
import com.kunminx.mymusic.databinding.FragmentSearchBindingImpl;

import java.util.HashMap;

/**
 * Builds the binding of a layout's root view. The root's tag, "layout/<name>_0" or
 * "layout-land/<name>_0", tells which variant of the layout was inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
     * must mean the layout isn't handled here.
     */
    public static final int LAYOUT_ACTIVITYDOWNLOADED = 1;
    public static final int LAYOUT_ACTIVITYMAIN = 2;
    public static final int LAYOUT_ADAPTERLIBRARY = 3;
    public static final int LAYOUT_ADAPTERPLAYITEM = 4;
    public static final int LAYOUT_FRAGMENTDRAWER = 5;
    public static final int LAYOUT_FRAGMENTMAIN = 6;
    public static final int LAYOUT_FRAGMENTSEARCH = 7;

    /**
     * Initial capacities match the entry counts: seven layouts, eight tags because activity_main
     * has two, and three variable ids.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
    public static final HashMap<String, Integer> sKeys = new HashMap<>(8);
    public static final SparseArray<String> sBrKeys = new SparseArray<>(3);

    static {
        // Keys are the R.layout resource ids and values are the LAYOUT_ constants above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloaded, LAYOUT_ACTIVITYDOWNLOADED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_library, LAYOUT_ADAPTERLIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_play_item, LAYOUT_ADAPTERPLAYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);

        sKeys.put("layout/activity_downloaded_0", R.layout.activity_downloaded);
        sKeys.put("layout/activity_main_0", R.layout.activity_main);
        // The landscape tag maps to the same resource id, since both variants are activity_main.
        sKeys.put("layout-land/activity_main_0", R.layout.activity_main);
        sKeys.put("layout/adapter_library_0", R.layout.adapter_library);
        sKeys.put("layout/adapter_play_item_0", R.layout.adapter_play_item);
        sKeys.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
        sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
        sKeys.put("layout/fragment_search_0", R.layout.fragment_search);

        // Names are indexed by the BR constants and must stay in step with them.
        sBrKeys.put(BR._all, "_all");
        sBrKeys.put(BR.click, "click");
        sBrKeys.put(BR.vm, "vm");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_main gives 6 and goes through the switch, while an id this
        // mapper doesn't know gives 0 and falls to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root inflated through data binding carries its layout tag, so a missing tag means
            // the view isn't such a root.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so no case falls through to the next.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDOWNLOADED:
                    if ("layout/activity_downloaded_0".equals(tag)) {
                        return new ActivityDownloadedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_downloaded is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    // The tag records which configuration's file was inflated, and "layout-land"
                    // selects the landscape binding class below.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    if ("layout-land/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ADAPTERLIBRARY:
                    if ("layout/adapter_library_0".equals(tag)) {
                        return new AdapterLibraryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_library is invalid. Received: " + tag);
                case LAYOUT_ADAPTERPLAYITEM:
                    if ("layout/adapter_play_item_0".equals(tag)) {
                        return new AdapterPlayItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_play_item is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTDRAWER:
                    if ("layout/fragment_drawer_0".equals(tag)) {
                        return new FragmentDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMAIN:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSEARCH:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
        }
        // Null means this mapper has no binding for the layout id.
        return null;
    }

    /**
     * No layout here has a merge root, so none is bound from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = sKeys.get(tag);
        // A missing key gives 0 here instead of a NullPointerException from unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id that has no name.
        return sBrKeys.get(localId);
    }
}
