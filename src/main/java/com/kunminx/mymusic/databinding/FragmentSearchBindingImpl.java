/*
 * Binds the search layout to its view model and click proxy. A static id table tells mapBindings
 * which of 36 array slots each view goes into; the constructor pulls views out of those slots,
 * builds two click callbacks and invalidates everything. A long of dirty bits records what
 * changed: the watched observable, the model, the proxy, or a full refresh. Setters and observable
 * callbacks set bits and request a rebind, and executeBindings takes and clears the bits under a
 * lock, then updates only what depends on them. Clicks come back through _internalCallbackOnClick,
 * which dispatches by source id to the proxy.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.kunminx.mymusic.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. Slot 0 (the root) and slots 1 to 3 (btnBack, tabLayout,
        // icDownload) are not listed; those views carry binding expressions, and their tags are
        // cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.service1, 6);
        sViewsWithIds.put(R.id.service4, 7);
        sViewsWithIds.put(R.id.s5, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.pager_youtube, 10);
        sViewsWithIds.put(R.id.rv_youtube, 11);
        sViewsWithIds.put(R.id.pb_youtube_loading, 12);
        sViewsWithIds.put(R.id.no_music_yt, 13);
        sViewsWithIds.put(R.id.pager_vk, 14);
        sViewsWithIds.put(R.id.rv_vk, 15);
        sViewsWithIds.put(R.id.pb_search_loading, 16);
        sViewsWithIds.put(R.id.no_music_vk, 17);
        sViewsWithIds.put(R.id.pager_juc, 18);
        sViewsWithIds.put(R.id.rv_juc, 19);
        sViewsWithIds.put(R.id.pb_juc_loading, 20);
        sViewsWithIds.put(R.id.no_music_juc, 21);
        sViewsWithIds.put(R.id.pager_kg, 22);
        sViewsWithIds.put(R.id.rv_kg, 23);
        sViewsWithIds.put(R.id.pb_kg_loading, 24);
        sViewsWithIds.put(R.id.no_music_kg, 25);
        sViewsWithIds.put(R.id.pager_kw, 26);
        sViewsWithIds.put(R.id.rv_kw, 27);
        sViewsWithIds.put(R.id.pb_kw_loading, 28);
        sViewsWithIds.put(R.id.no_music_kw, 29);
        sViewsWithIds.put(R.id.pager_jmd, 30);
        sViewsWithIds.put(R.id.rv_jmd, 31);
        sViewsWithIds.put(R.id.pb_jmd_loading, 32);
        sViewsWithIds.put(R.id.no_music_jmd, 33);
        sViewsWithIds.put(R.id.view_suggestion, 34);
        sViewsWithIds.put(R.id.rv_search_suggestion, 35);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count, covering indexes 0 to 35, the highest being rv_search_suggestion.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable, vm.initTabAndPage, is
        // watched, in registration slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.FrameLayout) bindings[34]
            );
        this.btnBack.setTag(null);
        this.icDownload.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        // Ties this binding to the root view so later lookups on that root find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.kunminx.mymusic.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.kunminx.mymusic.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to install the listeners and run tab setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with bit 3 only.
                // Since the 0xb mask includes 0x8, this alone triggers both update blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 match the ids used in notifyPropertyChanged below; any other id returns
        // false and nothing is stored.
        if (2 == variableId) {
            setVm((com.kunminx.mymusic.e_bridge.e_state.E_SearchViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.kunminx.mymusic.e_ui.a_page.SearchFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.kunminx.mymusic.e_bridge.e_state.E_SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 is inside the 0xb mask, so swapping the model rereads initTabAndPage and
            // re-registers the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable com.kunminx.mymusic.e_ui.a_page.SearchFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No update block tests bit 2, because the click callbacks read mClick at click time
            // instead of during binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration made by updateRegistration(0, ...) in executeBindings;
        // changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInitTabAndPage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmInitTabAndPage(androidx.databinding.ObservableBoolean VmInitTabAndPage, int fieldId) {
        // ObservableBoolean reports its changes with field id 0, which sets bit 0 and returns true
        // so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the model or its observable is null, so tab setup still runs with
        // false.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmInitTabAndPage = false;
        com.kunminx.mymusic.e_bridge.e_state.E_SearchViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmInitTabAndPage = null;

        // 0xb is bits 0, 1 and 3: the observable fired, the model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.initTabAndPage
                    vmInitTabAndPage = vm.initTabAndPage;
                }
                // Re-points slot 0 at the current observable, or stops listening when it is null,
                // so after a model swap only the new model's field is watched.
                updateRegistration(0, vmInitTabAndPage);


                if (vmInitTabAndPage != null) {
                    // read vm.initTabAndPage.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmInitTabAndPage = vmInitTabAndPage.get();
                }
        }
        // Runs only on a full invalidate, because the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback6);
            this.icDownload.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: with vm null, the value passed is false; once the model's observable
            // becomes true, bit 0 is set and this call repeats with true.
            com.kunminx.mymusic.e_ui.a_base.e_AdapterBinding.initTabAndPage(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxVmInitTabAndPage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean click_ClientComKunminxMymusicEUiAPageSearchFragmentClickProxy = false;
        // click
        com.kunminx.mymusic.e_ui.a_page.SearchFragment.ClickProxy click = mClick;



        switch(sourceId) {
            case 1: {
                // click != null
                click_ClientComKunminxMymusicEUiAPageSearchFragmentClickProxy = (click) != (null);
                if (click_ClientComKunminxMymusicEUiAPageSearchFragmentClickProxy) {


                    click.back();
                }
                break;
            }
            case 2: {
                // click != null
                click_ClientComKunminxMymusicEUiAPageSearchFragmentClickProxy = (click) != (null);
                if (click_ClientComKunminxMymusicEUiAPageSearchFragmentClickProxy) {


                    click.download();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.initTabAndPage
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
