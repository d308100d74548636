/*
 * Binds the main layout's drawer to two LiveData Boolean fields of the view model. setVm and the
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes the bits, registers an observer on each LiveData it reads, unboxes the values and pushes
 * them to the drawer through the e_AdapterBinding helpers. Observation slot 0 is openDrawer and
 * slot 1 is allowDrawerOpen, and onFieldChange uses the same numbering.
 */
package com.kunminx.mymusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.downloaders.music.erton.R;

public class ActivityMainBindingImpl extends ActivityMainBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        sViewsWithIds = new SparseIntArray();
        // Only the sliding panel is found by id; the drawer is slot 0, found by its tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.sliding_layout, 1);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observation slots, one for each drawer field.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            );
        this.dl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own still drives both drawer updates, because the masks 0xd and 0xe
                // both contain it.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for vm; any other id is refused with false.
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
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData fields and
            // moves both observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slots passed to updateLiveDataRegistration: 0 for openDrawer
        // and 1 for allowDrawerOpen.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOpenDrawer((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVmAllowDrawerOpen((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmOpenDrawer(MutableLiveData VmOpenDrawer
        , int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is the openDrawer bit set,
        // and returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmAllowDrawerOpen(MutableLiveData VmAllowDrawerOpen
        , int fieldId) {
        // Same rule as for openDrawer, marking bit 0x2 for allowDrawerOpen.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData vmAllowDrawerOpen1 = null;
        java.lang.Boolean vmOpenDrawerGetValueGetValue = null;
        LiveData vmOpenDrawer1 = null;
        java.lang.Boolean vmAllowDrawerOpenGetValueGetValue = null;
        com.kunminx.mymusic.e_bridge.e_state.E_MainActivityViewModel vm = mVm;
        boolean vmAllowDrawerOpenGetValueUnboxed = false;
        boolean vmOpenDrawerGetValueUnboxed = false;
        boolean vmAllowDrawerOpenGetValue = false;
        boolean vmOpenDrawerGetValue1 = false;

        // 0xf covers all four flags, so this block runs whenever any bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is openDrawer (0x1) + vm (0x4) + invalidate (0x8); for example, a change to
            // allowDrawerOpen alone (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.openDrawer
                        vmOpenDrawer1 = vm.openDrawer;
                    }
                    // Registers slot 0 on the current LiveData, passing null when vm is null, so
                    // that later value changes reach onChangeVmOpenDrawer.
                    updateLiveDataRegistration(0, vmOpenDrawer1);


                    // A null vm, LiveData or value ends as false, because safeUnbox turns a null
                    // Boolean into false.
                    if (vmOpenDrawer1 != null) {
                        // read vm.openDrawer.getValue()
                        vmOpenDrawerGetValueGetValue = (java.lang.Boolean) vmOpenDrawer1.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.openDrawer.getValue())
                    vmOpenDrawerGetValueUnboxed = ViewDataBinding.safeUnbox(vmOpenDrawerGetValueGetValue);
                vmOpenDrawerGetValue1 = vmOpenDrawerGetValueUnboxed;
            }
            // 0xe is allowDrawerOpen (0x2) + vm (0x4) + invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.allowDrawerOpen
                        vmAllowDrawerOpen1 = vm.allowDrawerOpen;
                    }
                    updateLiveDataRegistration(1, vmAllowDrawerOpen1);


                    // As for openDrawer, a missing vm or value leaves the result false.
                    if (vmAllowDrawerOpen1 != null) {
                        // read vm.allowDrawerOpen.getValue()
                        vmAllowDrawerOpenGetValueGetValue = (java.lang.Boolean) vmAllowDrawerOpen1.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.allowDrawerOpen.getValue())
                    vmAllowDrawerOpenGetValueUnboxed = ViewDataBinding.safeUnbox(vmAllowDrawerOpenGetValueGetValue);
                vmAllowDrawerOpenGetValue = vmAllowDrawerOpenGetValueUnboxed;
            }
        }
        // When both branches run, allowDrawerOpen is applied before openDrawer.
        if ((dirtyFlags & 0xeL) != 0) {
            com.kunminx.mymusic.e_ui.a_base.e_AdapterBinding.allowDrawerOpen(this.dl, vmAllowDrawerOpenGetValue);
        }
        // Each drawer call runs only when its own mask matched, so a value that has not changed is
        // not pushed again.
        if ((dirtyFlags & 0xdL) != 0) {
            com.kunminx.mymusic.e_ui.a_base.e_AdapterBinding.openDrawer(this.dl, vmOpenDrawerGetValue1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.openDrawer
        flag 1 (0x2L): vm.allowDrawerOpen
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
