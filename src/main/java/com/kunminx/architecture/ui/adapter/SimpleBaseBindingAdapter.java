/*
 * Inflates one binding per row in onCreateViewHolder. On each bind it gets that binding back from
 * the row view, gives it and the row's item to the subclass, and then flushes it. mList is the
 * only state, and both onBindViewHolder and getItemCount read it.
 */
package com.kunminx.architecture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row inflates the one layout through data binding and is
 * filled by onSimpleBindItem.
 */
public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context mContext;
    public final int layoutId;
    public List<M> mList = new ArrayList<>();

    public SimpleBaseBindingAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    /**
     * The adapter shows the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setList(List<M> list) {
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding that inflate stored on the row's root, so the holder needs
        // no field for it.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onSimpleBindItem(binding, mList.get(position), holder);
        // Pending bindings run now, so the row is filled before it is measured rather than on the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList counts as empty, so onBindViewHolder is never called with
        // it.
        return mList == null ? 0 : mList.size();
    }

    public abstract void onSimpleBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
