/*
 * Generated binding for fragment_main. The constructor maps the views, clears their tags and
 * creates two click listeners. The first executeBindings after invalidateAll attaches those
 * listeners. Each click reads mClick at that moment and calls openMenu or search.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.generated.callback.OnClickListener;

/**
 * Both click listeners call back into this object with a source id: 1 means the menu button and 2
 * the search entry.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 3 is found by id; slots 0 to 2 (root, menu button, search entry) by their tags.
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 3);
    }

    public final LinearLayout mboundView0;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, ivMenu, tvSearch and flow_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (flowLayout, ivMenu, tvSearch), which
        // is slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that were only used to find views are cleared once those views are mapped.
        this.ivMenu.setTag(null);
        this.tvSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Both listeners are created once here and reused by every rebind.
        mCallback4 = new OnClickListener(this, 2);
        // invalidateAll has to follow the listeners' creation, because the rebind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Neither setter marks its own flag, so a full invalidation sets only 0x4.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is vm and 1 is click; any other id returns false.
        if (2 == variableId) {
            setVm((com.kunminx.mymusic.e_bridge.e_state.E_MainViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.kunminx.mymusic.e_ui.a_page.MainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view reads vm, so it is only kept.
     */
    public void setVm(com.kunminx.mymusic.e_bridge.e_state.E_MainViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * The listeners read mClick on each click, so a new proxy needs no rebind.
     */
    public void setClick(com.kunminx.mymusic.e_ui.a_page.MainFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during the rebind isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivMenu.setOnClickListener(mCallback3);
            this.tvSearch.setOnClickListener(mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read once into a local, so the null check and the call use the same proxy.
        com.kunminx.mymusic.e_ui.a_page.MainFragment.ClickProxy click = mClick;
        // A null proxy makes either click a no-op.
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    // Example: a tap on ivMenu runs mCallback3, which passes source id 1 here and
                    // reaches openMenu.
                    click.openMenu();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.search();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
