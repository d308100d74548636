/*
 * Abstract binding for a playlist item: a round cover image, title and artist text, a play-status
 * icon, a download button and the ConstraintLayout root. It declares no variables, so callers set
 * each view's content and listeners through these fields.
 */
package com.kunminx.mymusic.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class AdapterPlayItemBinding extends ViewDataBinding {



    public final CircleImageView ivCover;
    public final ImageButton ivDownload;
    public final MaterialIconView ivPlayStatus;

    public final ConstraintLayout rootView;
    public final TextView tvArtist;
    public final TextView tvTitle;

    public AdapterPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivCover, ImageButton ivDownload, MaterialIconView ivPlayStatus, ConstraintLayout rootView, TextView tvArtist, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDownload = ivDownload;
        this.ivPlayStatus = ivPlayStatus;
        this.rootView = rootView;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }
}
