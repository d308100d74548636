/*
 * Abstract binding for a list item with an icon and two text views; it declares no variables, so
 * the caller fills these views directly.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdapterLibraryBinding extends ViewDataBinding {



    public final android.widget.ImageView tvIcon;
    public final android.widget.TextView tvSummary;
    public final android.widget.TextView tvTitle;

    public AdapterLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tvIcon, TextView tvSummary, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIcon = tvIcon;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }
}
