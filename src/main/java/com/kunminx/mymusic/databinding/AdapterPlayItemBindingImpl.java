/*
 * Concrete binding for the play item layout. mapBindings gathers six views, and the constructor
 * casts them into the base fields and clears the root's tag. Because there are no variables or
 * expressions, the only state is one pending flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;

public class AdapterPlayItemBindingImpl extends AdapterPlayItemBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // Slots 1 to 5 come from these ids; slot 0, the root, is found by its tag and then
        // cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_artist, 3);
        sViewsWithIds.put(R.id.iv_play_status, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
    }

    public AdapterPlayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five views mapped above.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterPlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots; the casts follow the id table, so the download button is slot 5 and
        // the play icon slot 4.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it schedules a pass that does nothing except clear it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id; no variable exists to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
