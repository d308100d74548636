/*
 * Holds typed references to the views of the search layout and the two bindable variables, a click
 * proxy and a search view model. Callers get an instance through the static bind methods, which
 * pass the root view and the layout resource to the ViewDataBinding machinery. The concrete
 * subclass implements the setters and pushes variable changes into the views. Each view field is
 * final and set once in the constructor, so it stays tied to the view tree that was bound.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.downloaders.music.erton.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.mymusic.e_bridge.e_state.E_SearchViewModel;
import com.kunminx.mymusic.e_ui.a_page.SearchFragment;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageButton icDownload;

    /**
     * Each of these six TextView fields shares its suffix with a RelativeLayout pager, a
     * ProgressBar and a RecyclerView declared below, though the search ProgressBar sits in place
     * of a Vk one and the Youtube pager is paired with Yt. The concrete class fills them from
     * numbered slots.
     */
    @NonNull
    public final TextView noMusicJmd;

    @NonNull
    public final TextView noMusicJuc;

    @NonNull
    public final TextView noMusicKg;

    @NonNull
    public final TextView noMusicKw;

    @NonNull
    public final TextView noMusicVk;

    @NonNull
    public final TextView noMusicYt;

    @NonNull
    public final RelativeLayout pagerJmd;

    @NonNull
    public final RelativeLayout pagerJuc;

    @NonNull
    public final RelativeLayout pagerKg;

    @NonNull
    public final RelativeLayout pagerKw;

    @NonNull
    public final RelativeLayout pagerVk;

    @NonNull
    public final RelativeLayout pagerYoutube;

    @NonNull
    public final ProgressBar pbJmdLoading;

    @NonNull
    public final ProgressBar pbJucLoading;

    @NonNull
    public final ProgressBar pbKgLoading;

    @NonNull
    public final ProgressBar pbKwLoading;

    @NonNull
    public final ProgressBar pbSearchLoading;

    @NonNull
    public final ProgressBar pbYoutubeLoading;

    @NonNull
    public final RecyclerView rvJmd;

    @NonNull
    public final RecyclerView rvJuc;

    @NonNull
    public final RecyclerView rvKg;

    @NonNull
    public final RecyclerView rvKw;

    /**
     * This suggestion list lives inside viewSuggestion rather than inside one of the pagers.
     */
    @NonNull
    public final RecyclerView rvSearchSuggestion;

    @NonNull
    public final RecyclerView rvVk;

    @NonNull
    public final RecyclerView rvYoutube;

    /**
     * The three TabItem fields are kept as bound views even though tab setup goes through
     * tabLayout.
     */
    @NonNull
    public final TabItem s5;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TabItem service1;

    @NonNull
    public final TabItem service4;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FrameLayout viewSuggestion;

    /**
     * Click listeners in the subclass read this field when a click happens, so a proxy set after
     * binding still takes effect, and a null value makes clicks do nothing.
     */
    @Bindable
    public SearchFragment.ClickProxy mClick;

    /**
     * The subclass watches this model's initTabAndPage observable and reruns tab setup when it or
     * the model changes.
     */
    @Bindable
    public E_SearchViewModel mVm;

    /**
     * Parameters are positional: the subclass passes entries from its bindings array in exactly
     * this order, so reordering parameters here without matching the call would put the wrong view
     * into a field or fail the casts. _localFieldCount is the number of observables the subclass
     * watches; it passes 1.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbarLayout, ImageView btnBack, ImageButton icDownload, TextView noMusicJmd,
        TextView noMusicJuc, TextView noMusicKg, TextView noMusicKw, TextView noMusicVk,
        TextView noMusicYt, RelativeLayout pagerJmd, RelativeLayout pagerJuc, RelativeLayout pagerKg,
        RelativeLayout pagerKw, RelativeLayout pagerVk, RelativeLayout pagerYoutube,
        ProgressBar pbJmdLoading, ProgressBar pbJucLoading, ProgressBar pbKgLoading,
        ProgressBar pbKwLoading, ProgressBar pbSearchLoading, ProgressBar pbYoutubeLoading,
        RecyclerView rvJmd, RecyclerView rvJuc, RecyclerView rvKg, RecyclerView rvKw,
        RecyclerView rvSearchSuggestion, RecyclerView rvVk, RecyclerView rvYoutube, TabItem s5,
        SearchView searchView, TabItem service1, TabItem service4, TabLayout tabLayout,
        ViewPager viewPager, FrameLayout viewSuggestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.btnBack = btnBack;
        this.icDownload = icDownload;
        this.noMusicJmd = noMusicJmd;
        this.noMusicJuc = noMusicJuc;
        this.noMusicKg = noMusicKg;
        this.noMusicKw = noMusicKw;
        this.noMusicVk = noMusicVk;
        this.noMusicYt = noMusicYt;
        this.pagerJmd = pagerJmd;
        this.pagerJuc = pagerJuc;
        this.pagerKg = pagerKg;
        this.pagerKw = pagerKw;
        this.pagerVk = pagerVk;
        this.pagerYoutube = pagerYoutube;
        this.pbJmdLoading = pbJmdLoading;
        this.pbJucLoading = pbJucLoading;
        this.pbKgLoading = pbKgLoading;
        this.pbKwLoading = pbKwLoading;
        this.pbSearchLoading = pbSearchLoading;
        this.pbYoutubeLoading = pbYoutubeLoading;
        this.rvJmd = rvJmd;
        this.rvJuc = rvJuc;
        this.rvKg = rvKg;
        this.rvKw = rvKw;
        this.rvSearchSuggestion = rvSearchSuggestion;
        this.rvVk = rvVk;
        this.rvYoutube = rvYoutube;
        this.s5 = s5;
        this.searchView = searchView;
        this.service1 = service1;
        this.service4 = service4;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewSuggestion = viewSuggestion;
    }

    /**
     * The implementation stores the proxy, marks it dirty and requests a rebind.
     */
    public abstract void setClick(@Nullable SearchFragment.ClickProxy click);

    /**
     * The implementation stores the model, flags it dirty, notifies property id 2 and requests a
     * rebind, which reruns tab setup.
     */
    public abstract void setVm(@Nullable E_SearchViewModel vm);

    /**
     * Uses the default binding component set on DataBindingUtil, which may be null.
     */
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binding system check which layout the view came from, and the
        // cast relies on it returning a binding of this class.
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }
}
