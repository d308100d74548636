/*
 * Concrete binding for the downloaded-items layout. mapBindings gathers seven views into an array,
 * and the constructor casts them into the base fields and creates two click callbacks that send
 * taps to the click handler. The shared state is mDirtyFlags: invalidateAll and setClick set bits
 * and request a rebind, and executeBindings takes and clears the bits under the object lock.
 * Listeners are attached only when bit 0x2 is set. Because the handler is read when a button is
 * tapped, it can be set or replaced after binding without re-attaching anything.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.generated.callback.OnClickListener;

public class ActivityDownloadedBindingImpl extends ActivityDownloadedBinding implements OnClickListener.Listener{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // Only views without a binding expression are mapped by id, to slots 3 to 6; the root,
        // back button and copy button (slots 0 to 2) are found by their tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nodownload, 3);
        sViewsWithIds.put(R.id.bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rv_local, 6);
    }

    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public ActivityDownloadedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of array slots, one for each view indexed 0 to 6.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btnBack.setTag(null);
        this.copy.setTag(null);
        this.downloadPage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the listener bit stays; the next
                // executeBindings then attaches both listeners.
                mDirtyFlags = 0x2L;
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
        // 1 is the variable id for click; any other id is refused by returning false.
        if (1 == variableId) {
            setClick((com.kunminx.mymusic.e_util.E_DownloadedActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(com.kunminx.mymusic.e_util.E_DownloadedActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks click as changed, but executeBindings tests only 0x2, so a new handler
            // takes effect through the tap-time read, not through a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made while binding runs
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after construction or invalidateAll; a call to setClick alone does not attach
        // the listeners again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.copy.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.kunminx.mymusic.e_util.E_DownloadedActivity.ClickProxy click = mClick;



        // sourceId 1 calls back() and 2 calls copy(); if no handler is set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // when click != null
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                // when click != null
                if (click != null) {
                    click.copy();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
