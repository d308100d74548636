/*
 * Shows the main page: it fetches a remote hot-100 chart page with OkHttp, parses song titles with
 * Jsoup and lays each title out as a randomly colored tag. Tapping a tag opens the search page
 * with that title as its key. The fetch starts in onViewCreated, and its callback reads the body
 * on OkHttp's worker thread, then switches to the UI thread to parse the page, fill mLabels and
 * build the tags. The page also forwards openDrawer events from the shared helper, and its own
 * menu click, to the shared openOrCloseDrawer flag.
 */
package com.kunminx.mymusic.e_ui.a_page;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.databinding.FragmentMainBinding;
import com.kunminx.mymusic.e_bridge.e_request.E_MusicRequestViewModel;
import com.kunminx.mymusic.e_bridge.e_state.E_MainViewModel;
import com.kunminx.mymusic.e_ui.a_base.E_BaseFragment;
import com.kunminx.mymusic.e_ui.a_helper.E_DrawerCoordinateHelper;
import com.kunminx.mymusic.e_util.ColorUtils;
import com.kunminx.mymusic.e_util.E_Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainFragment extends E_BaseFragment {

    public FragmentMainBinding mBinding;
    public ClickProxy mClickProxy;

    public E_MainViewModel mMainViewModel;

    public E_MusicRequestViewModel mMusicRequestViewModel;

    /**
     * Each tag stores only its index and reads its title from here when tapped, so refilling this
     * list changes what an older tag sends.
     */
    public List<String> mLabels = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainViewModel = ViewModelProviders.of(this).get(E_MainViewModel.class);
        mMusicRequestViewModel = ViewModelProviders.of(this).get(E_MusicRequestViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        mBinding = FragmentMainBinding.bind(rootView);
        mBinding.setClick(mClickProxy = new ClickProxy());
        mBinding.setVm(mMainViewModel);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getHotMusic();

        //SwipeDrawer 收到事件后，执行打开 Drawer 的操作
        // Observed for the activity, which stays started while the search page covers this one.
        // One observer at a time: a new view replaces the last one's.
        E_DrawerCoordinateHelper.getInstance().openDrawer.removeObservers(getActivity());
        E_DrawerCoordinateHelper.getInstance().openDrawer
                .observe(getActivity(), v ->
                        mSharedViewModel.openOrCloseDrawer.setValue(true));
    }


    //创建标签
    public final void initLabel() {
        // One params object is reused for every tag; margins and padding are raw pixel values, not
        // dp, so the spacing varies with screen density.
        ViewGroup.MarginLayoutParams layoutParams
                = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        //设置每个标签间的上下左右距离
        layoutParams.setMargins(30, 30, 10, 10);
        //遍历搜索热词
        for (int i = 0; i < mLabels.size(); i++) {
            final TextView textView = new TextView(getContext());
            // The index stored as the tag is read back on click to look up the title in mLabels.
            textView.setTag(i);
            textView.setTextSize(15f);
            textView.setMaxLines(1);
            textView.setText(mLabels.get(i));
            //文字内部的4个方向的空间
            textView.setPadding(24, 11, 24, 11);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.e_shape_selecter);
            // The cast expects the selector background to be a StateListDrawable; only its current
            // state's shape, if it is a GradientDrawable, gets the random stroke and fill color.
            StateListDrawable drawable = (StateListDrawable) textView.getBackground();
            Drawable current = drawable.getCurrent();
            if (current instanceof GradientDrawable) {
                GradientDrawable gd = (GradientDrawable) current;
                int parseColor = Color.parseColor(ColorUtils.getRandomColor(getContext()));
                //设置描边和填充颜色
                gd.setStroke(1, parseColor);
                gd.setColor(parseColor);
            }
            //文本框的创建和参数设置到此结束，开始在 flowLayout 添加自定义的标签
            ViewGroup mFlowTagLayoutHot = mBinding.flowLayout;
            // When the binding has no flow layout, the tag is built but never added.
            if (mFlowTagLayoutHot != null) {
                mFlowTagLayoutHot.addView(textView, layoutParams);
            }
            //相应点击动作
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCHKEY", mLabels.get((int) textView.getTag()));
                    try {
                        // Any exception from navigate, for example when the current destination
                        // has no such action, is dropped.
                        nav().navigate(R.id.action_mainFragment_to_searchFragment, bundle);
                    } catch (Exception e) {

                    }
                }
            });
        }

    }

    public final void getHotMusic() {
        final Request request = new Request.Builder()
                .url("https://www.billboard.com/charts/hot-100")
                .build();
        // enqueue runs the callback off the main thread; failures are ignored and leave the page
        // without tags.
        E_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread because string() does blocking I/O.
                final String finalHtmlString = response.body().string();

                try {
                    // A detached fragment has no activity, so the result is dropped.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Document parse = Jsoup.parse(finalHtmlString);
                            // Each matched element is one chart row found by the page's CSS
                            // classes; if the markup changes, fewer rows match and no tags appear.
                            Elements links = parse.select("div.chart-results-list div.o-chart-results-list-row-container");
                            if (links == null) return;
                            if (links.size() > 10) {
                                // Rows 10 through 35 are used, giving at most 26 titles. With 10
                                // rows or fewer, nothing is added and no labels are built. A new
                                // view's fetch replaces the titles of the last one.
                                mLabels.clear();
                                for (int i = 10; i < links.size(); i++) {
                                    if (i < 36) {
                                        Element link = links.get(i);
                                        // A row without the fourth cell or its heading is skipped.
                                        Elements cells = link.select("ul.o-chart-results-list-row li");
                                        if (cells.size() < 4) continue;
                                        Element titleCell = cells.get(3);
                                        Element titleItem = titleCell.select("ul li").get(0);
                                        Element heading = titleItem.select("h3").first();
                                        if (heading == null) continue;
                                        String title = heading.text().trim();
                                        // Case-insensitive filter: any title containing the listed
                                        // word is skipped.
                                        if (title.toLowerCase().contains("shit")) {
                                            continue;
                                        }
                                        mLabels.add(title);
                                    }
                                }
                                try {
                                    // Errors while building tags are swallowed, and whatever tags
                                    // were already added stay on screen.
                                    initLabel();
                                } catch (Exception b) {
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    public class ClickProxy {
        /**
         * Opens the search page without a key; navigation errors are printed and ignored.
         */
        public void search() {
            try {
             nav().navigate(R.id.action_mainFragment_to_searchFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sets the same shared flag as a rightward swipe, so the menu button and the swipe open
         * the drawer the same way.
         */
        public void openMenu() {
            mSharedViewModel.openOrCloseDrawer.setValue(true);
        }
    }
}
