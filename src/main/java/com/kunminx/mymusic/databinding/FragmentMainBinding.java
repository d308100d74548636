/*
 * Abstract base for fragment_main's binding. It holds the views as final fields plus the two
 * variables, and its bind methods wrap a root that is already inflated. FragmentMainBindingImpl
 * provides the setters and the rebinding logic.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.downloaders.music.erton.R;
import com.google.android.flexbox.FlexboxLayout;
import com.kunminx.mymusic.e_bridge.e_state.E_MainViewModel;
import com.kunminx.mymusic.e_ui.a_page.MainFragment;

/**
 * Binding for R.layout.fragment_main: the hot-title labels, the search entry and the menu button.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

    public MainFragment.ClickProxy mClick;
    public E_MainViewModel mVm;

    public final FlexboxLayout flowLayout;
    public final ImageView ivMenu;
    public final TextView tvSearch;

    /**
     * _localFieldCount is the number of observable objects the subclass watches; the
     * implementation passes 0.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flowLayout, ImageView ivMenu, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.ivMenu = ivMenu;
        this.tvSearch = tvSearch;
    }

    public abstract void setClick(MainFragment.ClickProxy click);

    public abstract void setVm(E_MainViewModel vm);

    public static FragmentMainBinding bind(View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainBinding bind(View view, Object component) {
        // The view must be the root of fragment_main.
        return (FragmentMainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main);
    }
}
