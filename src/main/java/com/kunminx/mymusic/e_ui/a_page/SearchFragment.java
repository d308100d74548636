/*
 * Runs a music search screen that sends one query to several sources and shows each source's
 * results in its own list, with its own adapter, loading spinner and empty view. When
 * E_Constants.isShowJmd is true, only one paged track list is shown; otherwise a tabbed pager
 * holds the other lists. startSearch resets the paging state, clears every list in place and
 * starts each loader; loaders append to the shared lists on the UI thread and notify the matching
 * adapter. Scrolling to the last row fetches the next page. Tapping a row either plays the whole
 * list through E_PlayerManager or downloads the row through Downloader, first resolving a stream
 * URL when the row has none. Search suggestions are debounced, and a result is dropped when it no
 * longer matches the typed text.
 */
package com.kunminx.mymusic.e_ui.a_page;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloaders.music.erton.R;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusic.E_App;
import com.kunminx.mymusic.GetYoutubeListener;
import com.kunminx.mymusic.GetYoutubeVideoTask;
import com.kunminx.mymusic.databinding.AdapterPlayItemBinding;
import com.kunminx.mymusic.databinding.FragmentSearchBinding;
import com.kunminx.mymusic.e_bridge.e_request.E_MusicRequestViewModel;
import com.kunminx.mymusic.e_bridge.e_state.E_SearchViewModel;
import com.kunminx.mymusic.e_data.bean.E_TestAlbum;
import com.kunminx.mymusic.e_player.E_PlayerManager;
import com.kunminx.mymusic.e_ui.IOnItemClickListener;
import com.kunminx.mymusic.e_ui.SearchHistoryAdapter;
import com.kunminx.mymusic.e_ui.a_base.E_BaseFragment;
import com.kunminx.mymusic.e_ui.a_helper.E_DrawerCoordinateHelper;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_DownloadedActivity;
import com.kunminx.mymusic.e_util.E_Music;
import com.kunminx.mymusic.e_util.E_MusicDownloader;
import com.kunminx.mymusic.e_util.E_ToastUtils;
import com.kunminx.mymusic.e_youtube.E_AsyncTaskParallel;
import com.kunminx.mymusic.e_youtube.E_GetDesiredStreamListener;
import com.kunminx.mymusic.e_youtube.E_GetVideoStreamTask;
import com.kunminx.mymusic.e_youtube.E_GetYouTubeVideos;
import com.kunminx.mymusic.e_youtube.E_NewPipeService;
import com.kunminx.mymusic.e_youtube.E_NewPipeVideoBySearch;
import com.kunminx.mymusic.e_youtube.E_StreamMetaData;
import com.kunminx.mymusic.e_youtube.YoutubeMusicBySearch;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Each mXxxMusiclist is the same List object that its adapter receives through setList and that
 * playback passes to E_PlayerManager as the album's musics. The lists are therefore cleared and
 * appended in place and never reassigned, so the adapter and a loaded album keep seeing the
 * current rows.
 */
public class SearchFragment extends E_BaseFragment {

    public int pageNo = 1;
    public E_MusicRequestViewModel mMusicRequestViewModel;
    public E_SearchViewModel mSearchViewModel;
    public FragmentSearchBinding mBinding;
    public SearchView searchView;
    /**
     * Starts as the "SEARCHKEY" argument and is replaced by every startSearch. The paging loaders
     * and the isHideSong checks read this field rather than a parameter, so a later page is always
     * fetched for the most recently started query.
     */
    public String searchKey = "";
    public SimpleBaseBindingAdapter mAdapter;
    public SimpleBaseBindingAdapter mKWAdapter;
    public SimpleBaseBindingAdapter mvkAdapter;
    public SimpleBaseBindingAdapter mYoutubeAdapter;
    /**
     * These lists are filled only on the UI thread: the background tasks build a local list and
     * post an addAll, and the HTTP callbacks add rows inside runOnUiThread.
     */
    public List mKGMusiclist = new ArrayList();
    public List mVKMusiclist = new ArrayList();
    public List mYoutubeMusiclist = new ArrayList();
    public List mKWMusiclist = new ArrayList();
    public SimpleBaseBindingAdapter mjmdAdapter;
    public List mJMDMusiclist = new ArrayList();

    public SimpleBaseBindingAdapter mJucAdapter;
    public List mJucMusiclist = new ArrayList();
    /**
     * Each of these three holds a search cursor created anew per search: every getNextVideos call
     * returns the next page for the query set on it. The scroll listeners check them for null so
     * that scrolling before any search has run loads nothing.
     */
    public E_GetYouTubeVideos getYouTubeVideos;
    public E_GetYouTubeVideos getKgVideos;
    public E_GetYouTubeVideos getYoutubeMusic;
    public int youtubePos = 0;
    public int kwPosition = 0;
    /**
     * One-based page number sent as the pn parameter. It is reset to 1 by startSearch and advanced
     * only after a page parses, so a page that fails is requested again on the next scroll.
     */
    public int page_KW = 1;
    public boolean isKWMore;
    /**
     * Created in onCreateView, so it is null before then and showDialog and dismissDialog do
     * nothing.
     */
    public ProgressDialog dialog;
    public RecyclerView rvSearchHistory;
    public SearchHistoryAdapter searchHistoryAdapter;
    public FrameLayout viewSuggestion;
    /**
     * Mirrors the suggestions currently shown; GetSuggestions.onPostExecute uses its emptiness to
     * decide whether the overlay is visible.
     */
    public ArrayList historys = new ArrayList();
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler that runs the debounced suggestion requests and clears historys from the
     * background task.
     */
    public final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The last text that onQueryTextChange saw. A suggestion result is applied only when its own
     * query equals this value. For example, if the user types "ab" and then "abc", a late answer
     * for "ab" is discarded.
     */
    public String latestQuery = "";
    /**
     * True while the search field has no focus. In that state a suggestion result that arrives
     * late hides the overlay instead of showing it.
     */
    public boolean isSelect = false;
    public int page_Juc = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both ViewModels are scoped to this fragment. The drawer helper observes the lifecycle
        // and is also installed as the touch listener on the lists in onViewCreated.
        super.onCreate(savedInstanceState);
        mSearchViewModel = ViewModelProviders.of(this).get(E_SearchViewModel.class);
        mMusicRequestViewModel = ViewModelProviders.of(this).get(E_MusicRequestViewModel.class);
        getLifecycle().addObserver(E_DrawerCoordinateHelper.getInstance());
        // With no arguments, getArguments returns null and the call throws. The exception is
        // swallowed and searchKey keeps its empty initial value, so onViewCreated starts no
        // search.
        try {
            searchKey = getArguments().getString("SEARCHKEY");
        } catch (Exception ex) {

        }
    }

    public final void dismissDialog() {
        // Exceptions from dismiss are swallowed, so callers may call this whether or not the
        // dialog is showing and from any of the callbacks that end a lookup.
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception ex) {

        }
    }

    public final void showDialog() {
        try {
            if (dialog != null) dialog.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Used only for the suggestion list, whose data is replaced wholesale each time a result
     * arrives.
     */
    public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

        public RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * An IndexOutOfBoundsException thrown during the superclass layout pass is caught and
         * printed, so an adapter whose data no longer matches its notifications skips that layout
         * instead of crashing the screen.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        /**
         * 不支持动画
         * @return false
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        mBinding = FragmentSearchBinding.bind(view);
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mSearchViewModel);
        // Cancelable, so the user can back out of a stream lookup while it is running; the lookup
        // itself keeps running.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading ...");
        dialog.setCancelable(true);
        viewSuggestion = view.findViewById(R.id.view_suggestion);
        // Tapping the suggestion overlay outside its rows clears the suggestions and hides the
        // overlay.
        viewSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    historys.clear();
                    searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                    searchHistoryAdapter.notifyDataSetChanged();
                    if (viewSuggestion.getVisibility() == View.VISIBLE) {
                        viewSuggestion.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {

                }
            }
        });
        rvSearchHistory = view.findViewById(R.id.rv_search_suggestion);
        searchHistoryAdapter = new SearchHistoryAdapter(getContext());
        // Uses the tolerant layout manager because the suggestion data is swapped on every result.
        rvSearchHistory.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        rvSearchHistory.setAdapter(searchHistoryAdapter);
        // A tapped suggestion fills the field, drops focus, which also sets isSelect through the
        // focus listener, and hides the overlay. It then searches the keyword directly.
        searchHistoryAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(String keyword) {
                // Not submitted: startSearch below runs the one search.
                searchView.setQuery(keyword, false);
                if (searchView != null) {
                    searchView.clearFocus();
                }
                searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                searchHistoryAdapter.notifyDataSetChanged();
                if (viewSuggestion.getVisibility() == View.VISIBLE) {
                    viewSuggestion.setVisibility(View.GONE);
                }
                startSearch(keyword);
            }
        });
        // isShowJmd chooses between the single paged track list and the tabbed multi-source pager.
        // Only the views and listeners of the chosen mode are set up.
        if (E_Constants.isShowJmd(getContext())) {
            mBinding.pagerJmd.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.rvJmd.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // A next page is fetched when the last row is completely visible; with 20 rows
                    // that happens when position 19 shows in full. The spinner doubles as an
                    // in-flight guard, because getJMDMusic makes it visible before the request is
                    // sent. page_jmd is not reset here, so getJMDMusic reuses the stored next-page
                    // URL.
                    if (layoutManager.getItemCount() - 1 == lastVisibleItem && mBinding.pbJmdLoading.getVisibility() != View.VISIBLE) {
                        isJmdMore = true;
                        jmdpos = lastVisibleItem;
                        getJMDMusic(searchKey);
                    }
                }
            });
            // Only builds the adapter; no request is sent until startSearch calls getJMDMusic.
            getJMDMusicList();
        } else {
            mBinding.pagerJmd.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);


            // The adapters must exist before any search, because startSearch calls
            // notifyDataSetChanged on mJucAdapter, mYoutubeAdapter and mKWAdapter without null
            // checks, and onViewCreated may call startSearch straight away.
            getYoutubeMusics();
            displayKwList();
            displaySearchResult();
            displayJuice();
            mBinding.rvKg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    if (layoutManager.getItemCount() - 1 == lastVisibleItem && getKgVideos != null && mBinding.pbKgLoading.getVisibility() != View.VISIBLE) {
                        isLoadMore = true;
                        // The spinner is shown before the task starts, so the next scroll events
                        // see it visible and do not start a second page. GetKgMusic hides it again
                        // when the page arrives.
                        mBinding.pbKgLoading.setVisibility(View.VISIBLE);
                        new GetKgMusic(getKgVideos).executeInParallel();
                    }
                }
            });

            mBinding.rvJuc.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // Same guard as the other lists: the spinner must turn visible before the task
                    // starts, or every scroll event at the bottom would fetch another page.
                    if (layoutManager.getItemCount() - 1 == lastVisibleItem && getYoutubeMusic != null && mBinding.pbJucLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbJucLoading.setVisibility(View.VISIBLE);
                        new GetJucMusic(getYoutubeMusic).executeInParallel();
                    }
                }
            });

            mBinding.rvYoutube.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    if (layoutManager.getItemCount() - 1 == lastVisibleItem && getYouTubeVideos != null && mBinding.pbYoutubeLoading.getVisibility() != View.VISIBLE) {
                        isLoadMore = true;
                        mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
                        youtubePos = lastVisibleItem;
                        new GetYoutubeMusic(getYouTubeVideos).executeInParallel();
                    }
                }
            });
            mBinding.rvKw.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // This list relies on getKWMusicList to show the spinner itself, which it does
                    // before sending the request.
                    if (layoutManager.getItemCount() - 1 == lastVisibleItem && mBinding.pbKwLoading.getVisibility() != View.VISIBLE) {
                        isKWMore = true;
                        kwPosition = lastVisibleItem;
                        getKWMusicList();
                    }
                }
            });

        }
        // The video tab stays only when E_App reports isTubeDownload and hasSim returns true.
        // Otherwise its page and the tab at index 3 are removed, so this index must follow the tab
        // order of the layout. The step also runs in the single-list mode, where the pager is
        // hidden.
        if (E_App.getFreeMusic().isTubeDownload() && hasSim(getContext())) {
        } else {
            mBinding.viewPager.removeView(mBinding.pagerYoutube);
            mBinding.tabLayout.removeTabAt(3);
        }
        return view;
    }


    /**
     * Returns true for SIM_STATE_READY. It returns false for an absent SIM and for every other
     * state, such as a PIN-locked one. If the service lookup throws, it returns true.
     */
    public boolean hasSim(Context context) {
        int simState;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simState = telephonyManager.getSimState();
        } catch (Exception e) {
            return true;
        }
        switch (simState) {
            case TelephonyManager.SIM_STATE_READY:
                return true;
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A swipe to the right on the lists opens the drawer, which can't be swiped out here.
        for (View list : new View[]{mBinding.rvYoutube, mBinding.rvVk, mBinding.rvJuc, mBinding.rvKg, mBinding.rvKw, mBinding.rvJmd}) {
            list.setOnTouchListener(E_DrawerCoordinateHelper.getInstance());
        }
        mSearchViewModel.initTabAndPage.set(true);
        mSearchViewModel.pageAssetPath.set("summary.html");
        searchView = view.findViewById(R.id.search_view);
        // Expands the search view at once, so the field is open without the user tapping the
        // search icon first.
        searchView.onActionViewExpanded();
        searchView.setQueryHint("Search Music");
        // The query listener is registered only further below, so this submit reaches no listener;
        // the explicit startSearch that follows runs the initial search.
        searchView.setQuery(searchKey, true);
        // An empty key leaves every list empty until the user submits a query.
        if (!searchKey.isEmpty()) {
            if (searchView != null) {
                searchView.clearFocus();
            }
            startSearch(searchKey);
        }

        // Gaining focus with text already present fetches suggestions for that text, and gaining
        // focus with an empty field hides the overlay. Losing focus sets isSelect and clears the
        // suggestions, so a result that is still in flight is hidden when it lands.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isSelected) {
                if (isSelected) {
                    isSelect = false;
                    if (viewSuggestion.getVisibility() == View.GONE) {
                        viewSuggestion.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(searchView.getQuery())) {
                        new GetSuggestions(searchView.getQuery().toString()).executeInParallel();
                    } else {
                        historys.clear();
                        searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                        searchHistoryAdapter.notifyDataSetChanged();
                        if (viewSuggestion.getVisibility() == View.VISIBLE) {
                            viewSuggestion.setVisibility(View.GONE);
                        }
                    }
                } else {
                    isSelect = true;
                    historys.clear();
                    searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                    searchHistoryAdapter.notifyDataSetChanged();
                    if (viewSuggestion.getVisibility() == View.VISIBLE) {
                        viewSuggestion.setVisibility(View.GONE);
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The order matters: the suggestions are cleared and hidden before the search
                // starts. clearFocus then fires the focus listener, which sets isSelect so late
                // suggestion results stay hidden. Returning false leaves the SearchView's own
                // submit handling in place.
                if (historys.size() > 0) {
                    historys.clear();
                }
                searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                searchHistoryAdapter.notifyDataSetChanged();
                if (viewSuggestion.getVisibility() == View.VISIBLE) {
                    viewSuggestion.setVisibility(View.GONE);
                }
                startSearch(query);
                if (searchView != null) {
                    searchView.clearFocus();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // latestQuery is updated right away, while the request is delayed. A response
                // therefore compares its query against the newest text, even if the debounce for
                // that text has not fired yet.
                latestQuery = newText;
                // Each keystroke cancels the pending runnable and schedules a new one 200 ms
                // later, so only text left unchanged for 200 ms sends a request. For example,
                // typing three letters 100 ms apart sends a single request, for the full text. The
                // lambda captures newText, not the field, so it acts on the text of its own
                // keystroke.
                if (pendingDebounce != null) {
                    main.removeCallbacks(pendingDebounce);
                }
                pendingDebounce = () -> {
                    if (TextUtils.isEmpty(newText)) {
                        historys.clear();
                        searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                        searchHistoryAdapter.notifyDataSetChanged();
                        if (viewSuggestion.getVisibility() == View.VISIBLE) {
                            viewSuggestion.setVisibility(View.GONE);
                        }
                    } else {
                        new GetSuggestions(newText).executeInParallel();
                    }
                };
                main.postDelayed(pendingDebounce, 200);
                return false;
            }
        });
    }

    /**
     * The one debounce runnable pending on main; null until the first keystroke.
     */
    public Runnable pendingDebounce;

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void startSearch(String query) {
        // The paging state is reset before any loader reads it. page_jmd = 0 makes getJMDMusic
        // build a first-page URL from the new query instead of following the previous query's next
        // link.
        isLoadMore = false;
        isKWMore = false;
        searchKey = query;
        pageNo = 1;
        page_KW = 1;
        page_jmd = 0;
        if (E_Constants.isShowJmd(getContext())) {
            mJMDMusiclist.clear();
            getJMDMusic(query);
        } else {
            // The lists are cleared in place and their adapters notified before the loaders
            // append, so old rows vanish at once. mKGMusiclist and mVKMusiclist get no notify
            // here: the first is refreshed when GetKgMusic posts its page, and getVKMusicList
            // builds a fresh adapter.
            mKGMusiclist.clear();
            mVKMusiclist.clear();
            mYoutubeMusiclist.clear();
            mKWMusiclist.clear();
            mJucMusiclist.clear();
            mJucAdapter.notifyDataSetChanged();
            mYoutubeAdapter.notifyDataSetChanged();
            mKWAdapter.notifyDataSetChanged();
            // Each loader shows its own spinner and posts its own results, so the order of these
            // calls does not matter for the outcome.
            getVKMusicList(query);
            searchYoutube(query);
            getKWMusicList();
            kgSearchList(query);
            getJuiceMusicList();
        }

    }

    /**
     * Builds the adapter for mJucMusiclist. Rows come without a stream URL. The first tap resolves
     * one and stores it on the item, so later taps skip the lookup. The tube engine setting picks
     * the resolver: "2" uses GetYoutubeVideoTask; any other value uses getDesiredStream.
     */
    public final void displayJuice() {
        mJucAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic dataBean, RecyclerView.ViewHolder holder) {
                if (dataBean == null) return;
                binding.tvTitle.setText(dataBean.getTitle());
                binding.tvArtist.setText(dataBean.getArtist().getName());
                Glide.with(binding.ivCover.getContext()).load(dataBean.getCoverImg()).into(binding.ivCover);

                // Download path: once the URL is known it goes into currentMusic and download()
                // runs. The progress dialog is closed by onGet here, and otherwise by the
                // Downloader callbacks.
                binding.ivDownload.setOnClickListener(view -> {
                    E_Constants.showDownload();
                    if (dataBean.getUrl() == null || "".equals(dataBean.getUrl())) {
                        showDialog();
                        switch (E_App.getFreeMusic().getTubeEngine()) {
                            case "2":
                                GetYoutubeVideoTask getYoutubeVideoTask = new GetYoutubeVideoTask(dataBean.getMusicId(), new GetYoutubeListener() {
                                    @Override
                                    public void onGet(VideoInfo info) {
                                        try {
                                            dismissDialog();
                                            List<AudioFormat> audioFormats = info.audioFormats();
                                            // Takes the first audio-only format. When there is
                                            // none, it falls back to the best format that carries
                                            // both video and audio. If both are missing, the
                                            // exception lands in the catch and shows "No data".
                                            String url = audioFormats.isEmpty() ? info.bestVideoWithAudioFormat().url() : audioFormats.get(0).url();
                                            dataBean.setUrl(url);
                                            currentMusic = dataBean;
                                            download();
                                        } catch (Exception ex) {
                                            E_ToastUtils.show("No data");
                                        }

                                    }

                                    @Override
                                    public void onError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                });
                                getYoutubeVideoTask.executeInParallel();
                                break;
                            default:
                                // Passes true as forDownload, because this lookup feeds a download
                                // rather than playback.
                                getDesiredStream(dataBean.getMusicId(), new E_GetDesiredStreamListener() {
                                    @Override
                                    public void onGetDesiredStream(E_StreamMetaData streamMetaData) {
                                        dataBean.setUrl(streamMetaData.getUri().toString());
                                        currentMusic = dataBean;
                                        download();
                                    }

                                    @Override
                                    public void onGetDesiredStreamError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                }, true);
                        }
                    } else {
                        dismissDialog();
                        currentMusic = dataBean;
                        download();
                    }

                });

                // Play path: the whole list is loaded as one album with id "YOUTUBE", and the
                // tapped row is played by its position within that list.
                binding.getRoot().setOnClickListener(view -> {
                    E_Constants.showAd();
                    if (dataBean.getUrl() == null || "".equals(dataBean.getUrl())) {
                        showDialog();
                        switch (E_App.getFreeMusic().getTubeEngine()) {
                            case "2":
                                GetYoutubeVideoTask getYoutubeVideoTask = new GetYoutubeVideoTask(dataBean.getMusicId(), new GetYoutubeListener() {
                                    @Override
                                    public void onGet(VideoInfo info) {
                                        try {
                                            dismissDialog();
                                            List<AudioFormat> audioFormats = info.audioFormats();
                                            String url = audioFormats.isEmpty() ? info.bestVideoWithAudioFormat().url() : audioFormats.get(0).url();
                                            dataBean.setUrl(url);
                                            // The artist is replaced by one with an empty name
                                            // both on the album and on the tapped item, so that
                                            // row shows a blank artist after its first play.
                                            E_TestAlbum album = new E_TestAlbum();
                                            BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                            album.setMusics(mJucMusiclist);
                                            album.setAlbumMid("YOUTUBE");
                                            testArtist.setName("");
                                            album.setArtist(testArtist);
                                            dataBean.setArtist(testArtist);
                                            // 设置播放源并播放
                                            E_PlayerManager.getInstance().loadAlbum(album);
                                            // The row's index is found with indexOf when the
                                            // callback runs, not from the holder. If a new search
                                            // has since cleared the list, the item is gone,
                                            // indexOf returns -1 and "Play failed" is shown.
                                            if (mJucMusiclist.indexOf(dataBean) != -1)
                                                E_PlayerManager.getInstance().playAudio(mJucMusiclist.indexOf(dataBean));
                                            else
                                                E_ToastUtils.show("Play failed");
                                        } catch (Exception ex) {
                                            E_ToastUtils.show("No data");
                                        }

                                    }

                                    @Override
                                    public void onError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                });
                                getYoutubeVideoTask.executeInParallel();
                                break;
                            default:
                                getDesiredStream(dataBean.getMusicId(), new E_GetDesiredStreamListener() {
                                    @Override
                                    public void onGetDesiredStream(E_StreamMetaData streamMetaData) {
                                        dismissDialog();
                                        dataBean.setUrl(streamMetaData.getUri().toString());
                                        E_TestAlbum album = new E_TestAlbum();
                                        BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                        album.setMusics(mJucMusiclist);
                                        album.setAlbumMid("YOUTUBE");
                                        testArtist.setName("");
                                        album.setArtist(testArtist);
                                        dataBean.setArtist(testArtist);
                                        // 设置播放源并播放
                                        E_PlayerManager.getInstance().loadAlbum(album);
                                        if (mJucMusiclist.indexOf(dataBean) != -1)
                                            E_PlayerManager.getInstance().playAudio(mJucMusiclist.indexOf(dataBean));
                                        else
                                            E_ToastUtils.show("Play failed");
                                    }

                                    @Override
                                    public void onGetDesiredStreamError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                }, false);
                        }
                    } else {
                        // The URL is already known, so the album is loaded and the holder's
                        // current adapter position is played without a lookup.
                        dismissDialog();
                        E_TestAlbum album = new E_TestAlbum();
                        album.setMusics(mJucMusiclist);
                        album.setAlbumMid("YOUTUBE");
                        // 设置播放源并播放
                        E_PlayerManager.getInstance().loadAlbum(album);
                        E_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    }
                });
            }
        };
        mJucAdapter.setList(mJucMusiclist);
        mBinding.rvJuc.setAdapter(mJucAdapter);
    }


    public final void getJuiceMusicList() {
        // The spinner is shown and the empty view hidden before the cursor is built. Either the
        // task's posted update or the IOException branch undoes them.
        mBinding.pbJucLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJuc.setVisibility(View.GONE);
        try {
            // A new cursor is created for every search, so paging starts from the first page.
            // setQuery is skipped when searchKey is null, and the cursor then runs without a
            // query.
            getYoutubeMusic = new YoutubeMusicBySearch();
            getYoutubeMusic.init();
            if (searchKey != null) getYoutubeMusic.setQuery(searchKey);
            new GetJucMusic(getYoutubeMusic).executeInParallel();
        } catch (IOException e) {
            // init failed, so no task runs; the spinner is hidden and the empty view shown on the
            // UI thread. The second catch covers a fragment that is no longer attached to an
            // activity.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e1) {
            }
        }

    }


    public final void displaySearchResult() {
        // Adapter for mKGMusiclist. Unlike the other video lists, it always resolves through
        // GetYoutubeVideoTask, whatever engine is selected.
        mAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic dataBean, RecyclerView.ViewHolder holder) {
                if (dataBean == null) return;
                binding.tvTitle.setText(dataBean.getTitle());
                binding.tvArtist.setText(dataBean.getArtist().getName());
                Glide.with(binding.ivCover.getContext()).load(dataBean.getCoverImg()).into(binding.ivCover);
                binding.ivDownload.setOnClickListener(view -> {
                    E_Constants.showDownload();
                    if (dataBean.getUrl() == null || "".equals(dataBean.getUrl())) {
                        showDialog();
                        GetYoutubeVideoTask getYoutubeVideoTask = new GetYoutubeVideoTask(dataBean.getMusicId(), new GetYoutubeListener() {
                            @Override
                            public void onGet(VideoInfo info) {
                                // In this download path onGet does not dismiss the dialog itself;
                                // it closes when the Downloader reports start, error or
                                // completion. If no URL can be taken, the dialog stays open behind
                                // the "Please try again" toast.
                                try {
                                    List<AudioFormat> audioFormats = info.audioFormats();
                                    String url = audioFormats.isEmpty() ? info.bestVideoWithAudioFormat().url() : audioFormats.get(0).url();
                                    dataBean.setUrl(url);
                                    currentMusic = dataBean;
                                    download();
                                } catch (Exception ex) {
                                    E_ToastUtils.show("Please try again");
                                }

                            }

                            @Override
                            public void onError(String error) {
                                E_ToastUtils.show("Please try again");
                                dismissDialog();
                            }
                        });
                        getYoutubeVideoTask.executeInParallel();
                    } else {
                        currentMusic = dataBean;
                        download();
                    }

                });

                binding.getRoot().setOnClickListener(view -> {
                    E_Constants.showAd();
                    if (dataBean.getUrl() == null || "".equals(dataBean.getUrl())) {
                        showDialog();
                        GetYoutubeVideoTask getYoutubeVideoTask = new GetYoutubeVideoTask(dataBean.getMusicId(), new GetYoutubeListener() {
                            @Override
                            public void onGet(VideoInfo info) {
                                try {
                                    dismissDialog();
                                    List<AudioFormat> audioFormats = info.audioFormats();
                                    String url = audioFormats.isEmpty() ? info.bestVideoWithAudioFormat().url() : audioFormats.get(0).url();
                                    dataBean.setUrl(url);
                                    E_TestAlbum album = new E_TestAlbum();
                                    BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                    album.setMusics(mKGMusiclist);
                                    album.setAlbumMid("YOUTUBE");
                                    testArtist.setName("");
                                    album.setArtist(testArtist);
                                    dataBean.setArtist(testArtist);
                                    // 设置播放源并播放
                                    E_PlayerManager.getInstance().loadAlbum(album);
                                    // When the item is no longer in the list, nothing plays and no
                                    // toast is shown.
                                    if (mKGMusiclist.indexOf(dataBean) != -1)
                                        E_PlayerManager.getInstance().playAudio(mKGMusiclist.indexOf(dataBean));
                                } catch (Exception ex) {
                                    E_ToastUtils.show("No data");
                                }

                            }

                            @Override
                            public void onError(String error) {
                                E_ToastUtils.show("Please try again");
                                dismissDialog();
                            }
                        });
                        getYoutubeVideoTask.executeInParallel();

                    } else {
                        E_TestAlbum album = new E_TestAlbum();
                        album.setMusics(mKGMusiclist);
                        album.setAlbumMid("YOUTUBE");
                        // 设置播放源并播放
                        E_PlayerManager.getInstance().loadAlbum(album);
                        E_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    }
                });
            }
        };
        mAdapter.setList(mKGMusiclist);
        mBinding.rvKg.setAdapter(mAdapter);
    }

    /**
     * Same flow as searchYoutube, but it writes to getKgVideos, pbKgLoading and noMusicKg. Both
     * lists use E_NewPipeVideoBySearch, each with its own cursor.
     */
    public final void kgSearchList(String query) {
        mBinding.pbKgLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKg.setVisibility(View.GONE);
        try {
            getKgVideos = new E_NewPipeVideoBySearch();
            getKgVideos.init();
            if (query != null) getKgVideos.setQuery(query);
            new GetKgMusic(getKgVideos).executeInParallel();
        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mBinding.noMusicKg.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e1) {
            }
        }

    }

    /**
     * The row that the next download() and the permission retry act on. Every download path sets
     * it just before calling download().
     */
    public E_TestAlbum.TestMusic currentMusic;

    private void download() {
        // A new Downloader is built for each download. Its callbacks close the progress dialog
        // that the lookup opened.
        Downloader downloader = new Downloader();
        downloader.setContext(getContext());
        downloader.setDownloadUrl(currentMusic.getUrl())
                .setTitle(currentMusic.getTitle())
                .download();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1949 is handled here. When the first permission is granted, the
        // download of currentMusic is retried; otherwise a toast asks for storage permission.
        if (requestCode == 1949) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Downloader downloader = new Downloader();
                downloader.setContext(getContext());
                downloader.setDownloadUrl(currentMusic.getUrl())
                        .setTitle(currentMusic.getTitle())
                        .download();
            } else {
                E_ToastUtils.show("For download music,please give us storage permission");
            }
        }
    }


    /**
     * Builds a new adapter on every search, but attaches it only when the response arrives. Rows
     * carry a direct URL from the page, so tapping needs no lookup, and a row without one reports
     * "Song does not exist". The album id is the query plus "VK", and that query is the one
     * captured when this adapter was built.
     */
    public void getVKMusicList(String query) {
        mvkAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic dataBean, RecyclerView.ViewHolder holder) {
                if (dataBean == null) return;
                binding.tvTitle.setText(dataBean.getTitle());
                binding.tvArtist.setText(dataBean.getArtist().getName());
                // 获取当前列表id
                E_PlayerManager.getInstance().getAlbumIndex();

                binding.ivDownload.setOnClickListener(view -> {
                    if (dataBean.getUrl() != null && !dataBean.getUrl().isEmpty()) {
                        E_Constants.showDownload();
                        currentMusic = dataBean;
                        download();
                    } else {
                        E_ToastUtils.show("Song does not exist");
                    }
                });

                binding.getRoot().setOnClickListener(view -> {
                    E_Constants.showAd();
                    E_ToastUtils.show("Loading song");
                    if (dataBean.getUrl() != null && !dataBean.getUrl().isEmpty()) {
                        E_TestAlbum album = new E_TestAlbum();
                        album.setMusics(mVKMusiclist);
                        album.setAlbumMid(query + "VK");
                        // 设置播放源并播放
                        E_PlayerManager.getInstance().loadAlbum(album);
                        E_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    } else {
                        E_ToastUtils.show("Song does not exist");
                    }
                });
            }
        };
        // The query is percent-encoded with Uri.encode, so spaces and slashes cannot break the
        // path segment.
        String url = "https://rilds.com/song/3204837631-" + Uri.encode(query) + "/";
        mBinding.pbSearchLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicVk.setVisibility(View.GONE);
        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36 Edg/131.0.0.0")
                .url(url).build();
        E_Constants.getOkhttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The body is read and parsed here, on the HTTP callback thread; only view and
                // list changes are posted to the UI thread. Each li under ul.playlist becomes one
                // row.
                Document doc = Jsoup.parse(response.body().string());
                Elements rows = doc.select("ul.playlist li");
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.GONE);
                            // When the search key fails isHideSong, no rows are added and the
                            // empty view is shown. The adapter is still attached, with an empty
                            // list.
                            if (E_Constants.isHideSong(searchKey)) {
                                for (int i = 0; i < rows.size(); i++) {
                                    Element element = rows.get(i);
                                    BaseMusicItem testMusic = new E_TestAlbum.TestMusic();
                                    BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                    // The data-url attribute of the play link becomes the row's
                                    // stream URL. When it is missing, attr returns an empty string
                                    // and the row cannot be played or downloaded.
                                    String url = element.select("div.playlist-btn a.playlist-play").attr("data-url");
                                    String title = element.select("div.playlist-name span.playlist-name-title a em").text();
                                    String artist = element.select("div.playlist-name span.playlist-name-artist a").text();
                                    testArtist.setName(artist);
                                    testMusic.setType(BaseMusicItem.Type.VK);
                                    testMusic.setArtist(testArtist);
                                    testMusic.setUrl(url);
                                    testMusic.setTitle(title);
                                    // A row is kept only when isHideSong passes for its title and
                                    // isHideSinger passes for its artist.
                                    if (E_Constants.isHideSong(title) && E_Constants.isHideSinger(artist))
                                        mVKMusiclist.add(testMusic);
                                }
                            } else {
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            }
                            mvkAdapter.setList(mVKMusiclist);
                            mBinding.rvVk.setAdapter(mvkAdapter);
                            mvkAdapter.notifyDataSetChanged();
                        }
                    });

                } catch (Exception ex) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbSearchLoading.setVisibility(View.GONE);
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e1) {
                    }

                }

            }
        });

    }

    public final void getYoutubeMusics() {
        // Adapter for mYoutubeMusiclist, with the same resolve, play and download paths as
        // displayJuice, but over this list.
        mYoutubeAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic dataBean, RecyclerView.ViewHolder holder) {
                if (dataBean == null) return;
                binding.tvTitle.setText(dataBean.getTitle());
                binding.tvArtist.setText(dataBean.getArtist().getName());
                Glide.with(binding.ivCover.getContext()).load(dataBean.getCoverImg()).into(binding.ivCover);

                binding.ivDownload.setOnClickListener(view -> {
                    E_Constants.showDownload();
                    if (dataBean.getUrl() == null || "".equals(dataBean.getUrl())) {
                        showDialog();
                        switch (E_App.getFreeMusic().getTubeEngine()) {
                            case "2":


                                GetYoutubeVideoTask getYoutubeVideoTask = new GetYoutubeVideoTask(dataBean.getMusicId(), new GetYoutubeListener() {
                                    @Override
                                    public void onGet(VideoInfo info) {
                                        try {
                                            dismissDialog();
                                            List<AudioFormat> audioFormats = info.audioFormats();
                                            String url = audioFormats.isEmpty() ? info.bestVideoWithAudioFormat().url() : audioFormats.get(0).url();
                                            dataBean.setUrl(url);
                                            currentMusic = dataBean;
                                            download();
                                        } catch (Exception ex) {
                                            E_ToastUtils.show("No data");
                                        }

                                    }

                                    @Override
                                    public void onError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                });
                                getYoutubeVideoTask.executeInParallel();
                                break;
                            default:
                                getDesiredStream(dataBean.getMusicId(), new E_GetDesiredStreamListener() {
                                    @Override
                                    public void onGetDesiredStream(E_StreamMetaData streamMetaData) {
                                        dataBean.setUrl(streamMetaData.getUri().toString());
                                        currentMusic = dataBean;
                                        download();
                                    }

                                    @Override
                                    public void onGetDesiredStreamError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                }, true);
                        }

                    } else {
                        dismissDialog();
                        currentMusic = dataBean;
                        download();
                    }

                });

                binding.getRoot().setOnClickListener(view -> {
                    E_Constants.showAd();
                    if (dataBean.getUrl() == null || "".equals(dataBean.getUrl())) {
                        showDialog();
                        switch (E_App.getFreeMusic().getTubeEngine()) {
                            case "2":
                                GetYoutubeVideoTask getYoutubeVideoTask = new GetYoutubeVideoTask(dataBean.getMusicId(), new GetYoutubeListener() {
                                    @Override
                                    public void onGet(VideoInfo info) {
                                        // The dialog is closed before parsing. A failure to pick a
                                        // URL therefore leaves only the "No data" toast.
                                        dismissDialog();
                                        try {
                                            List<AudioFormat> audioFormats = info.audioFormats();
                                            String url = audioFormats.isEmpty() ? info.bestVideoWithAudioFormat().url() : audioFormats.get(0).url();
                                            dataBean.setUrl(url);
                                            E_TestAlbum album = new E_TestAlbum();
                                            BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                            album.setMusics(mYoutubeMusiclist);
                                            album.setAlbumMid("YOUTUBE");
                                            testArtist.setName("");
                                            album.setArtist(testArtist);
                                            dataBean.setArtist(testArtist);
                                            // 设置播放源并播放
                                            E_PlayerManager.getInstance().loadAlbum(album);
                                            if (mYoutubeMusiclist.indexOf(dataBean) != -1)
                                                E_PlayerManager.getInstance().playAudio(mYoutubeMusiclist.indexOf(dataBean));
                                            else
                                                E_ToastUtils.show("Play failed");
                                        } catch (Exception ex) {
                                            E_ToastUtils.show("No data");
                                        }

                                    }

                                    @Override
                                    public void onError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                });
                                getYoutubeVideoTask.executeInParallel();
                                break;
                            default:
                                getDesiredStream(dataBean.getMusicId(), new E_GetDesiredStreamListener() {
                                    @Override
                                    public void onGetDesiredStream(E_StreamMetaData streamMetaData) {
                                        dismissDialog();
                                        dataBean.setUrl(streamMetaData.getUri().toString());
                                        E_TestAlbum album = new E_TestAlbum();
                                        BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                        album.setMusics(mYoutubeMusiclist);
                                        album.setAlbumMid("YOUTUBE");
                                        testArtist.setName("");
                                        album.setArtist(testArtist);
                                        dataBean.setArtist(testArtist);
                                        // 设置播放源并播放
                                        E_PlayerManager.getInstance().loadAlbum(album);
                                        if (mYoutubeMusiclist.indexOf(dataBean) != -1)
                                            E_PlayerManager.getInstance().playAudio(mYoutubeMusiclist.indexOf(dataBean));
                                        else
                                            E_ToastUtils.show("Play failed");
                                    }

                                    @Override
                                    public void onGetDesiredStreamError(String error) {
                                        E_ToastUtils.show("Please try again");
                                        dismissDialog();
                                    }
                                }, false);
                        }

                    } else {
                        dismissDialog();
                        E_TestAlbum album = new E_TestAlbum();
                        album.setMusics(mYoutubeMusiclist);
                        album.setAlbumMid("YOUTUBE");
                        // 设置播放源并播放
                        E_PlayerManager.getInstance().loadAlbum(album);
                        E_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    }
                });
            }
        };
        mYoutubeAdapter.setList(mYoutubeMusiclist);
        mBinding.rvYoutube.setAdapter(mYoutubeAdapter);
    }

    public boolean isLoadMore = false;

    /**
     * Shows the spinner, creates a fresh cursor for the query and fetches its first page. If init
     * throws IOException, the spinner is hidden and the empty view shown.
     */
    public final void searchYoutube(String query) {
        mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicYt.setVisibility(View.GONE);
        try {
            getYouTubeVideos = new E_NewPipeVideoBySearch();
            getYouTubeVideos.init();
            if (query != null) getYouTubeVideos.setQuery(query);
            new GetYoutubeMusic(getYouTubeVideos).executeInParallel();
        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mBinding.noMusicYt.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {
            }

        }

    }

    /**
     * Wraps E_GetVideoStreamTask. forDownload is true from the download buttons and false from row
     * taps; the listener gets either the resolved stream or an error string.
     */
    public void getDesiredStream(String musicId, E_GetDesiredStreamListener getDesiredStreamListener, boolean forDownload) {
        (new E_GetVideoStreamTask(musicId, getDesiredStreamListener, forDownload)).executeInParallel();
    }


    public final void displayKwList() {
        // Adapter for mKWMusiclist. Rows hold only a musicId, so every tap, including repeated
        // ones, sends a resolving request and uses the response body as-is as the stream URL.
        mKWAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic dataBean, RecyclerView.ViewHolder holder) {
                if (dataBean == null) return;
                binding.tvTitle.setText(dataBean.getTitle());
                binding.tvArtist.setText(dataBean.getArtist().getName());
                // 获取当前列表id
                E_PlayerManager.getInstance().getAlbumIndex();
                String id = dataBean.getMusicId();
                // The request is built once per bind from the row's musicId, and both click
                // listeners reuse it.
                String url = "https://antiserver.kuwo.cn/anti.s?response=url&type=convert_url&br=128kmp3&format=mp3&rid=" + id;
                Request request = new Request.Builder().url(url).build();
                binding.ivDownload.setOnClickListener(view -> {
                    E_Constants.showDownload();
                    showDialog();
                    E_Constants.getOkhttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            // On failure the row's URL is cleared, so the player never gets a
                            // stale address for it.
                            dataBean.setUrl("");
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        E_ToastUtils.show("Loading failed, please try again");
                                    }
                                });
                            } catch (Exception ex) {
                                dismissDialog();
                            }

                        }

                        @Override
                        public void onResponse(okhttp3.Call call, Response response) throws IOException {
                            String download = response.body().string();
                            dismissDialog();
                            // This runs on the HTTP callback thread, and the body text goes
                            // straight into the URL without checks. An error text returned by the
                            // server would therefore be handed to the downloader as a URL.
                            dataBean.setUrl(download);
                            currentMusic = dataBean;
                            download();
                        }
                    });

                });

                binding.getRoot().setOnClickListener(view -> {
                    E_Constants.showAd();
                    showDialog();
                    E_Constants.getOkhttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        E_ToastUtils.show("Loading failed, please try again");
                                    }
                                });
                            } catch (Exception ex) {
                                dismissDialog();
                            }

                        }

                        @Override
                        public void onResponse(okhttp3.Call call, Response response) throws IOException {
                            String download = response.body().string();
                            dismissDialog();
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The URL and the album are set up on the UI thread. The
                                        // album id is the current searchKey plus "KW". indexOf
                                        // finds the tapped row in the list as it is now.
                                        dataBean.setUrl(download);
                                        currentMusic = dataBean;
                                        E_TestAlbum album = new E_TestAlbum();
                                        album.setMusics(mKWMusiclist);
                                        album.setAlbumMid(searchKey + "KW");
                                        // 设置播放源并播放
                                        E_PlayerManager.getInstance().loadAlbum(album);
                                        E_PlayerManager.getInstance().playAudio(mKWMusiclist.indexOf(dataBean));
                                    }
                                });
                            } catch (Exception e) {
                                dismissDialog();
                            }
                        }
                    });
                });
            }
        };
        mKWAdapter.setList(mKWMusiclist);
        mBinding.rvKw.setAdapter(mKWAdapter);
    }


    /**
     * Fetches one page of 20 rows, numbered by page_KW. For example, the first search sends pn=1;
     * after a good parse page_KW becomes 2, and the next scroll to the bottom sends pn=2. New rows
     * are appended, so pages accumulate until startSearch clears the list.
     */
    public final void getKWMusicList() {

        mBinding.pbKwLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKw.setVisibility(View.GONE);
        String urlOfficial = "https://search.kuwo.cn/r.s?all=" + Uri.encode(searchKey) + "&ft=music&itemset=web_2013&client=kt&pn=" + page_KW + "&rn=20&rformat=json&encoding=utf8";
        Request requestOfficial = new Request.Builder()
                .url(urlOfficial)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .addHeader("Referer", "http://www.kuwo.cn/search/list")
                .build();
        E_Constants.getOkhttpClient().newCall(requestOfficial).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {

                }
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                final String json = response.body().string();
                Log.e("", json);
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            mBinding.noMusicKw.setVisibility(View.GONE);
                            try {

                                // getJSONArray throws JSONException when "abslist" is missing, and
                                // that lands in the catch below rather than returning null. An
                                // empty array shows the empty view and leaves page_KW unchanged.
                                JSONArray jsonArray = new JSONObject(json).getJSONArray("abslist");
                                if (jsonArray == null || jsonArray.length() <= 0) {
                                    mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                    return;
                                }

                                if (E_Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        BaseMusicItem testMusic = new E_TestAlbum.TestMusic();
                                        testMusic.setType(BaseMusicItem.Type.KW);
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // NAME, ARTIST and DC_TARGETID are read with getString, so
                                        // a row missing any of them throws and aborts the rest of
                                        // the page into the catch. Rows added before that point
                                        // stay in the list.
                                        String title = object.getString("NAME");
                                        String artist = object.getString("ARTIST");
                                        String imgUrl = object.getString("ALBUMID");
                                        testMusic.setMusicId(object.getString("DC_TARGETID"));

                                        testMusic.setTitle(title);
                                        // The URL starts empty; the click handlers resolve it from
                                        // the musicId when the row is tapped.
                                        testMusic.setUrl("");
                                        BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                        testArtist.setName(artist);
                                        testMusic.setArtist(testArtist);
                                        if (E_Constants.isHideSong(title) && E_Constants.isHideSinger(artist))
                                            mKWMusiclist.add(testMusic);
                                    }
                                } else {
                                    mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                    return;
                                }

                                // The page advances only after a complete parse, so a page that
                                // fails is requested again on the next scroll.
                                page_KW++;
                                mKWAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {

                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.pbKwLoading.setVisibility(View.GONE);
                                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } catch (Exception ex) {

                                }
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception ex) {

                }


            }
        });
    }

    /**
     * The number of pages loaded for the current query. 0 means the next getJMDMusic call builds
     * the first-page URL from the query.
     */
    public int page_jmd = 0;
    public int jmdpos = 0;
    public boolean isJmdMore = false;
    /**
     * Address of the next page. After each response it is replaced by the "next" header; optString
     * gives an empty string when that header is missing, which stops paging.
     */
    public String jmdUrl = "";

    public void getJMDMusicList() {
        // Builds the adapter only. Rows carry a direct audio URL from the response, so play and
        // download need no lookup. The album id is the current searchKey plus "JMD".
        mjmdAdapter = new SimpleBaseBindingAdapter<E_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, E_TestAlbum.TestMusic dataBean, RecyclerView.ViewHolder holder) {
                if (dataBean == null) return;
                binding.tvTitle.setText(dataBean.getTitle());
                binding.tvArtist.setText(dataBean.getArtist().getName());
                Glide.with(binding.ivCover.getContext()).load(dataBean.getCoverImg()).into(binding.ivCover);
                // 获取当前列表id
                E_PlayerManager.getInstance().getAlbumIndex();

                binding.ivDownload.setOnClickListener(view -> {
                    if (dataBean.getUrl() != null && !dataBean.getUrl().isEmpty()) {
                        E_Constants.showDownload();
                        currentMusic = dataBean;
                        download();
                    } else {
                        E_ToastUtils.show("Song does not exist");
                    }
                });

                binding.getRoot().setOnClickListener(view -> {
                    E_Constants.showAd();
                    E_ToastUtils.show("Loading song");
                    if (dataBean.getUrl() != null && !dataBean.getUrl().isEmpty()) {
                        E_TestAlbum album = new E_TestAlbum();
                        album.setMusics(mJMDMusiclist);
                        album.setAlbumMid(searchKey + "JMD");
                        // 设置播放源并播放
                        E_PlayerManager.getInstance().loadAlbum(album);
                        E_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    } else {
                        E_ToastUtils.show("Song does not exist");
                    }
                });
            }
        };
        mjmdAdapter.setList(mJMDMusiclist);
        mBinding.rvJmd.setAdapter(mjmdAdapter);

    }


    public final void getJMDMusic(String query) {
        // On the first page the URL asks for 20 tracks ordered by total downloads, grouped by
        // artist, matching the encoded query by name, with the client id from E_Constants. Later
        // pages follow the stored next link unchanged.
        if (page_jmd == 0) {
            jmdUrl = "https://api.jamendo.com/v3.0/tracks/?client_id=" + E_Constants.getJmd_ID() + "&format=json&limit=" + 20 + "&order=downloads_total&include=stats&imagesize=200&groupby=artist_id&namesearch=" + Uri.encode(query);
        }
        // Past the last page there is no address to load.
        if (jmdUrl.isEmpty()) return;
        mBinding.pbJmdLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJmd.setVisibility(View.GONE);
        Request request = new Request.Builder()
                .url(jmdUrl)
                .build();
        E_Constants.getOkhttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                final String json = response.body().string();
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Both "results" and "headers" are required; if either is missing,
                                // JSONException lands in the catch, which hides the spinner and
                                // shows the empty view. jmdUrl is updated before the rows are
                                // read, so the next scroll follows the new link.
                                JSONArray results = new JSONObject(json).getJSONArray("results");
                                JSONObject headers = new JSONObject(json).getJSONObject("headers");
                                jmdUrl = headers.optString("next");
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.GONE);
                                if (E_Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < results.length(); i++) {
                                        JSONObject object = results.getJSONObject(i);
                                        BaseMusicItem testMusic = new E_TestAlbum.TestMusic();
                                        BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                                        String id = object.getString("id");
                                        String title = object.getString("name");
                                        String artist = object.getString("artist_name");
                                        String artist_id = object.getString("album_id");
                                        String album_name = object.getString("album_name");
                                        String coverImg = object.getString("album_image");
                                        String audio = object.getString("audio");
                                        // Title and artist pass through E_Constants.regex before
                                        // display. The filter below checks the raw title with
                                        // isHideSong only, with no check on the artist.
                                        testArtist.setName(E_Constants.regex(artist));
                                        testMusic.setType(BaseMusicItem.Type.VK);
                                        testMusic.setArtist(testArtist);
                                        testMusic.setUrl(audio);
                                        testMusic.setCoverImg(coverImg);
                                        testMusic.setTitle(E_Constants.regex(title));
                                        if (E_Constants.isHideSong(title)) mJMDMusiclist.add(testMusic);
                                    }

                                } else {
                                    mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                }
                                mjmdAdapter.notifyDataSetChanged();
                                // The empty view depends on the whole accumulated list, so a later
                                // page whose rows are all filtered out still leaves earlier rows
                                // showing with no empty view.
                                if (mJMDMusiclist.size() <= 0) {
                                    mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                }
                                // page_jmd is counted only after a full parse; once it is
                                // non-zero, getJMDMusic stops rebuilding the first-page URL.
                                page_jmd++;
                            } catch (JSONException e) {
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ex) {
                    }
                }
            }
        });
    }

    /**
     * Bound to the layout through setClick. back navigates up and then calls showAd; download
     * opens E_DownloadedActivity and then calls showLocal.
     */
    public class ClickProxy {
        public void back() {
            nav().navigateUp();
            E_Constants.showAd();
        }

        public void download() {
            Intent intent = new Intent(getContext(), E_DownloadedActivity.class);
            startActivity(intent);
            E_Constants.showLocal();
        }
    }


    /**
     * Every outcome only closes the progress dialog that a lookup may have opened; progress
     * updates are ignored.
     */
    public class Downloader extends E_MusicDownloader {

        @Override
        public void onFileDownloadStarted() {
            dismissDialog();
        }

        @Override
        public void onDownloading(int total, int downloadLength) {

        }

        @Override
        public void onDownloadError() {
            dismissDialog();
        }

        @Override
        public void onDownloadComplete(String uri) {
            dismissDialog();
        }
    }


    /**
     * Fetches the next page from the given cursor. The cursor is passed in, so a task still
     * running after a new search appends its page for the cursor it was given.
     */
    public class GetYoutubeMusic extends E_AsyncTaskParallel<Void, Void, List<E_Music>> {
        public E_GetYouTubeVideos getYouTubeVideo;

        public GetYoutubeMusic(E_GetYouTubeVideos getYouTubeVideo) {
            this.getYouTubeVideo = getYouTubeVideo;
        }

        @Override
        public List<E_Music> doInBackground(Void... voids) {
            // A task cancelled before it starts returns at once and posts nothing.
            if (isCancelled()) {
                return null;
            }

            // The network fetch runs in the background. Mapped rows go into a local list, so the
            // shared list changes only in the posted UI update.
            List<E_Music> musics = getYouTubeVideo.getNextVideos();
            List<BaseMusicItem> found = new ArrayList<>();
            if (E_Constants.isHideSong(searchKey)) {
                for (int i = 0; i < musics.size(); i++) {
                    E_Music video = musics.get(i);
                    BaseMusicItem testMusic = new E_TestAlbum.TestMusic();
                    BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                    testArtist.setName(video.getArtist());
                    testMusic.setArtist(testArtist);
                    testMusic.setTitle(video.getTitle());
                    testMusic.setCoverImg(video.getImageUrl());
                    testMusic.setMusicId(video.getId());
                    // Rows get an id, title, artist and cover but no URL; playback and download
                    // resolve the URL when the row is tapped.
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    if (E_Constants.isHideSong(video.getTitle()) && E_Constants.isHideSinger(video.getArtist()))
                        found.add(testMusic);
                }

            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {

                }

            }

            // Hiding the spinner here clears the load-more guard in the scroll listener, so the
            // next scroll to the bottom can fetch another page. The outer catch covers a detached
            // fragment, whose getActivity call throws.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mYoutubeMusiclist.addAll(found);
                        mYoutubeAdapter.notifyDataSetChanged();
                    }
                });

            } catch (Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (Exception ex1) {

                }
            }
            // The raw page is returned but not used, since onPostExecute is empty and all UI work
            // has already been posted.
            return musics;
        }

        @Override
        public void onPostExecute(List<E_Music> videos) {


        }

        @Override
        public void onCancelled() {

        }
    }

    /**
     * Same flow as GetYoutubeMusic, but it fills mKGMusiclist through mAdapter and uses
     * pbKgLoading as its guard.
     */
    public class GetKgMusic extends E_AsyncTaskParallel<Void, Void, List<E_Music>> {
        public E_GetYouTubeVideos getYouTubeVideo;

        public GetKgMusic(E_GetYouTubeVideos getYouTubeVideo) {
            this.getYouTubeVideo = getYouTubeVideo;
        }

        @Override
        public List<E_Music> doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }

            // Runs on the cursor that kgSearchList created; every call advances it by one page.
            List<E_Music> musics = getYouTubeVideo.getNextVideos();
            List<BaseMusicItem> found = new ArrayList<>();
            if (E_Constants.isHideSong(searchKey)) {
                for (int i = 0; i < musics.size(); i++) {
                    E_Music video = musics.get(i);
                    BaseMusicItem testMusic = new E_TestAlbum.TestMusic();
                    BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                    testArtist.setName(video.getArtist());
                    testMusic.setArtist(testArtist);
                    testMusic.setTitle(video.getTitle());
                    testMusic.setCoverImg(video.getImageUrl());
                    testMusic.setMusicId(video.getId());
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    if (E_Constants.isHideSong(video.getTitle()) && E_Constants.isHideSinger(video.getArtist()))
                        found.add(testMusic);
                }

            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {

                }
            }

            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to mKGMusiclist and refreshes mAdapter, the adapter set on rvKg
                        // by displaySearchResult.
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mKGMusiclist.addAll(found);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            } catch (Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKgLoading.setVisibility(View.GONE);
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (Exception ex1) {

                }
            }
            return musics;
        }

        @Override
        public void onPostExecute(List<E_Music> videos) {


        }

        @Override
        public void onCancelled() {

        }
    }

    /**
     * Same flow again for mJucMusiclist, driven by the YoutubeMusicBySearch cursor. Hiding
     * pbJucLoading re-arms the scroll listener on rvJuc.
     */
    public class GetJucMusic extends E_AsyncTaskParallel<Void, Void, List<E_Music>> {
        public E_GetYouTubeVideos getMusic;

        public GetJucMusic(E_GetYouTubeVideos getMusic) {

            this.getMusic = getMusic;

        }

        @Override
        public List<E_Music> doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            // Each call returns the next page of the cursor; the rows become YOUTUBE-type items
            // with no URL, resolved when tapped.
            List<E_Music> musics = getMusic.getNextVideos();
            List<BaseMusicItem> found = new ArrayList<>();
            if (E_Constants.isHideSong(searchKey)) {
                for (int i = 0; i < musics.size(); i++) {
                    E_Music music = musics.get(i);
                    BaseMusicItem testMusic = new E_TestAlbum.TestMusic();
                    BaseArtistItem testArtist = new E_TestAlbum.TestArtist();
                    testArtist.setName(music.getArtist());
                    testMusic.setArtist(testArtist);

                    testMusic.setTitle(music.getTitle());
                    testMusic.setCoverImg(music.getImageUrl());
                    testMusic.setMusicId(music.getId());
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    if (E_Constants.isHideSong(music.getTitle()) && E_Constants.isHideSinger(music.getArtist()))
                        found.add(testMusic);
                }

            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {

                }
            }

            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is hidden and the page appended in one posted step, so the
                        // list and its adapter change together on the UI thread.
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mJucMusiclist.addAll(found);
                        mJucAdapter.notifyDataSetChanged();

                    }
                });

            } catch (Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbJucLoading.setVisibility(View.GONE);
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex1) {

                }
            }
            return musics;
        }

        @Override
        public void onPostExecute(List<E_Music> videos) {


        }


        @Override
        public void onCancelled() {

        }
    }


    /**
     * Fetches suggestions for one query in the background. The result is shown only while the
     * field has focus and the query is still the newest text typed.
     */
    public class GetSuggestions extends E_AsyncTaskParallel<Void, Void, List<String>> {
        public String query;

        public GetSuggestions(String query) {
            this.query = query;
        }

        @Override
        public List<String> doInBackground(Void... voids) {
            try {
                // historys is cleared through the main handler, so the list behind the overlay is
                // changed only on the main thread. Any failure of the suggestion lookup returns an
                // empty list, which hides the overlay.
                main.post(historys::clear);
                return E_NewPipeService.get().getSuggestion(query);
            } catch (Exception e) {
                e.printStackTrace();
                return Collections.EMPTY_LIST;
            }

        }

        @Override
        public void onPostExecute(List<String> suggestions) {
            // Focus was lost while the request ran, so the overlay is hidden whatever came back.
            if (isSelect) {
                searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                searchHistoryAdapter.notifyDataSetChanged();
                viewSuggestion.setVisibility(View.GONE);
            } else {
                // Stale results are dropped. For example, a late answer for "ab" arriving after
                // latestQuery became "abc" changes nothing.
                if (TextUtils.equals(query, latestQuery)) {
                    // Scrolling is stopped before the data is swapped, so the list does not keep
                    // scrolling through rows that are being replaced.
                    rvSearchHistory.stopScroll();
                    historys.clear();
                    historys.addAll(suggestions);
                    searchHistoryAdapter.submitData(suggestions);
                    // An empty result hides the overlay; any suggestion shows it.
                    viewSuggestion.setVisibility(historys.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

}
