/*
 * Abstract binding for the drawer fragment layout: a header image, a list, and two variables, a
 * click handler and a drawer view model, whose setters a subclass provides. The static bind
 * methods attach a binding to a view already inflated from fragment_drawer, using the default
 * binding component unless one is given.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;
import com.kunminx.mymusic.e_bridge.e_state.E_DrawerViewModel;
import com.kunminx.mymusic.e_ui.a_page.DrawerFragment;

public abstract class FragmentDrawerBinding extends ViewDataBinding {

    public DrawerFragment.ClickProxy mClick;
    public E_DrawerViewModel mVm;

    public final android.widget.ImageView header;
    public final androidx.recyclerview.widget.RecyclerView rv;

    public FragmentDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView header, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rv = rv;
    }

    public static FragmentDrawerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDrawerBinding bind(View view, Object component) {
        // The layout id lets the library pick the binding class for fragment_drawer; the result is
        // cast to this abstract type.
        return (FragmentDrawerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_drawer);
    }

    public abstract void setClick(DrawerFragment.ClickProxy click);

    public abstract void setVm(E_DrawerViewModel vm);
}
