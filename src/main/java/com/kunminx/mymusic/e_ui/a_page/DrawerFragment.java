/*
 * Builds the drawer page, a menu of two or three fixed entries bound through a generic binding
 * adapter. The tapped row's position chooses between opening the downloaded screen, sending a
 * share intent and opening a store page. Both view models are created per fragment in onCreate,
 * and the drawer one is bound to the layout. Tapping the header eight times within one second sets
 * E_Constants.isShowYT and shows a toast.
 */
package com.kunminx.mymusic.e_ui.a_page;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusic.E_App;
import com.kunminx.mymusic.databinding.AdapterLibraryBinding;
import com.kunminx.mymusic.databinding.FragmentDrawerBinding;
import com.kunminx.mymusic.e_bridge.e_request.E_InfoRequestViewModel;
import com.kunminx.mymusic.e_bridge.e_state.E_DrawerViewModel;
import com.kunminx.mymusic.e_data.bean.E_LibraryInfo;
import com.kunminx.mymusic.e_feedback.E_GooglePlayerHelper;
import com.kunminx.mymusic.e_ui.a_base.E_BaseFragment;
import com.kunminx.mymusic.e_util.E_Constants;
import com.kunminx.mymusic.e_util.E_DownloadedActivity;
import com.kunminx.mymusic.e_util.E_ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawerFragment extends E_BaseFragment {

    public FragmentDrawerBinding mBinding;

    public E_InfoRequestViewModel mInfoRequestViewModel;
    public E_DrawerViewModel mDrawerViewModel;

    public SimpleBaseBindingAdapter mAdapter;

    // 开启时间
    public int time = 1000;
    // 点击次数
    public int index = 8;

    // 点击事件
    public long[] hits = new long[index];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInfoRequestViewModel = ViewModelProviders.of(this).get(E_InfoRequestViewModel.class);
        mDrawerViewModel = ViewModelProviders.of(this).get(E_DrawerViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_drawer, container, false);
        mBinding = FragmentDrawerBinding.bind(rootView);
        mBinding.setVm(mDrawerViewModel);
        mBinding.setClick(new ClickProxy());
        mBinding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间声明
                System.arraycopy(hits, 1, hits, 0, hits.length - 1);
                //每点击一次赋值
                hits[hits.length - 1] = SystemClock.uptimeMillis();
                // hits holds the last eight tap times, oldest first; if the oldest falls within
                // the last second, eight taps landed in that window, for example taps at 0, 100
                // and so on up to 700 ms trigger on the eighth.
                if (hits[0] >= (SystemClock.uptimeMillis() - time)) {
                    //只让弹一次
                    hits = new long[index];
                    // The array has just been zeroed, so another burst of eight quick taps is
                    // needed before this runs again.
                    E_Constants.isShowYT = true;
                    E_ToastUtils.show("show");
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //开启LiveData感知
        getLifecycle().addObserver(mInfoRequestViewModel.getTestUseCase());

        // Each bound row gets its own click listener, and the position is read when the row is
        // tapped rather than at bind time, so the action follows the row's current place.
        mAdapter = new SimpleBaseBindingAdapter<E_LibraryInfo, AdapterLibraryBinding>(getContext(), R.layout.adapter_library) {

            @Override
            public void onSimpleBindItem(AdapterLibraryBinding binding, E_LibraryInfo item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvSummary.setText(item.getSummary());
                binding.tvIcon.setImageResource(item.getImageId());

                binding.getRoot().setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    // Positions follow list order: 0 opens the download screen, 1 shares and 2 is
                    // the third entry; NO_POSITION (-1) falls to default and does nothing.
                    switch (position) {
                        default:
                            break;
                        case 0:
                            Intent intent = new Intent(DrawerFragment.this.getContext(), E_DownloadedActivity.class);
                            DrawerFragment.this.getContext().startActivity(intent);
                            E_Constants.showLocal();
                            break;
                        case 1:
                            shareApp("com.downloaders.music.erton");
                            break;
                        case 2:
                            String promotionID = E_App.getFreeMusic().getPromotionID();
                            // A null or empty promotion id falls back to the fixed package id.
                            String id = !TextUtils.isEmpty(promotionID) ? promotionID : "com.downloaders.music.erton";
                            E_GooglePlayerHelper.goToGooglePlay(DrawerFragment.this.getContext(), id);
                    }
                });
            }
        };

        List<E_LibraryInfo> mList = new ArrayList<>();
        E_LibraryInfo e_downloaded_music = new E_LibraryInfo("Download", "", R.drawable.e_download_ico);
        E_LibraryInfo e_share = new E_LibraryInfo("Share", "", R.drawable.e_share_icon);
        E_LibraryInfo e_free_music = new E_LibraryInfo("Version Pro", "", R.drawable.nav_vip);
        mList.add(e_downloaded_music);
        mList.add(e_share);
        // The third entry is added only when isShowJmd returns false, so position 2 exists only in
        // that case.
        if (!E_Constants.isShowJmd(getContext())) {
            mList.add(e_free_music);
        }

        mAdapter.setList(mList);
        mBinding.rv.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a plain-text share with a store link built from the package name; getContext() is
     * dereferenced, so the fragment must be attached.
     */
    public final void shareApp(String appPackageName) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Share App");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName);
        share.setType("text/plain");
        getContext().startActivity(share);
    }

    @Override
    public void loadInitData() {
        super.loadInitData();

        // Replaces the fixed menu with the library list when that LiveData already holds a value;
        // mAdapter is created in onViewCreated, so a call made earlier would hit null, and the
        // click actions still follow row positions 0 to 2.
        if (mInfoRequestViewModel.getLibraryLiveData().getValue() != null) {
            mAdapter.setList(mInfoRequestViewModel.getLibraryLiveData().getValue());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to the layout as its click handler; it declares no methods.
     */
    public class ClickProxy {
    }

}
