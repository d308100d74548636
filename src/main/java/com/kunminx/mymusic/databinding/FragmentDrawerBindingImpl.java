/*
 * Generated binding for fragment_drawer. mapBindings collects the root and the views with ids into
 * an array, the constructor passes them to the base class, and dirty flags drive rebinding. The
 * layout binds no expressions, so executeBindings only clears the flags. setVm and setClick store
 * their values without marking anything dirty.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;

public class FragmentDrawerBindingImpl extends FragmentDrawerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        // The layout includes no other layouts, so sIncludes stays null.
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by id; slot 0 is the root LinearLayout, found by its tag.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    public final LinearLayout mboundView0;

    public FragmentDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of binding slots: the root, header and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no observable objects, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped. setRootTag then attaches this binding
        // to the root, which is how DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers, including the all-ones mDirtyFlags, have run by this point.
        // invalidateAll narrows the flags to the full-rebind flag and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null flag in the mapping below, the one that stands for a full
                // invalidation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, including the all-ones starting value.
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
            // An object of the wrong type throws ClassCastException here instead of making the
            // method return false.
            setVm((com.kunminx.mymusic.e_bridge.e_state.E_DrawerViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.kunminx.mymusic.e_ui.a_page.DrawerFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The layout binds nothing from vm or click, so both are only kept.
     */
    public void setVm(com.kunminx.mymusic.e_bridge.e_state.E_DrawerViewModel Vm) {
        this.mVm = Vm;
    }
    public void setClick(com.kunminx.mymusic.e_ui.a_page.DrawerFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
