/*
 * Landscape binding for the main screen, whose layout has a LinearLayout root and no drawer or
 * sliding panel, so both base view fields are null. It accepts a view model but observes nothing:
 * setVm only stores it, with no flag set and no rebind requested, and executeBindings only clears
 * the flags.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingLandImpl extends ActivityMainBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // No views are looked up by id; the single array slot is the root, found by its tag.
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;

    public ActivityMainBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // 1 slot, for the root view only.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData observation slots, and null for the drawer and the panel, which this layout
        // does not have.
        super(bindingComponent, root, 0
            , null
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks a pass as pending; executeBindings has nothing to apply and just
                // clears it.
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
        // 2 is the same vm id as in the portrait binding, so either binding accepts the same
        // variable.
        if (2 == variableId) {
            setVm((com.kunminx.mymusic.e_bridge.e_state.E_MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.kunminx.mymusic.e_bridge.e_state.E_MainActivityViewModel Vm) {
        this.mVm = Vm;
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
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
