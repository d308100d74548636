/*
 * Abstract data binding for a downloaded-items layout. It holds the layout's views and a click
 * handler object. The constructor only stores the views it is given, and setClick, which a
 * concrete subclass provides, links the back and copy buttons to that handler.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.mymusic.e_util.E_DownloadedActivity;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityDownloadedBinding extends ViewDataBinding {

    /**
     * Handler for the back and copy taps, set through setClick; it can be null, and the
     * implementation reads it at tap time rather than at bind time.
     */
    public E_DownloadedActivity.ClickProxy mClick;
    public final android.widget.FrameLayout bar;
    public final net.steamcrafted.materialiconlib.MaterialIconView btnBack;
    public final ImageButton copy;

    public final FrameLayout downloadPage;
    public final android.widget.ImageView nodownload;
    public final RecyclerView rvLocal;
    public final android.widget.TextView title;

    public ActivityDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bar, MaterialIconView btnBack, ImageButton copy, FrameLayout downloadPage, ImageView nodownload, RecyclerView rvLocal, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnBack = btnBack;
        this.copy = copy;
        this.downloadPage = downloadPage;
        this.nodownload = nodownload;
        this.rvLocal = rvLocal;
        this.title = title;
    }

    public abstract void setClick(E_DownloadedActivity.ClickProxy click);
}
