/*
 * Shows search-history strings in a RecyclerView and diffs each newly submitted list against the
 * previous one through the shared item callback. Callers pass lists to submitData, which copies
 * them before handing them to submitList. Each bound row sets its text and a click handler that
 * passes the row's string to the listener held in the adapter. The listener is read at bind time,
 * so rows bound before setOnItemClickListener keep the old value until they are rebound.
 */
package com.kunminx.mymusic.e_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.downloaders.music.erton.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends ListAdapter<String, SearchHistoryAdapter.MyViewHolder> {
    /**
     * Strings act as their own identity, so both identity and content are compared with equals,
     * and two equal entries count as the same item.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };
    public final LayoutInflater inflater;

    public IOnItemClickListener iOnItemClickListener;


    public SearchHistoryAdapter(@NonNull Context context) {
        super(DIFF_CALLBACK);

        inflater = LayoutInflater.from(context);
        // Restored scroll state is held back until the adapter has items, so a list that arrives
        // later through submitList can still receive it.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the string's hashCode, so equal strings share an id; RecyclerView reads
        // these ids only when stable ids are enabled.
        String data = getItem(position);
        if (data == null)
            return RecyclerView.NO_ID;
        return data.hashCode();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.f_d_item_search_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(getItem(position), iOnItemClickListener);
    }

    public void setOnItemClickListener(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    //DiffUtil 采用异步线程比较两个列表的差异，并自动将结果分发给 RecyclerView 的 Adapter；
    public void submitData(List<String> data) {
        // 防止修改传入的原链表，导致异步判定线程和 UI 线程同时操作同一链表，
        if (data == null) {
            // A null list clears all rows.
            submitList(null);
        } else {
            submitList(new ArrayList<>(data));
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView historyInfo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            historyInfo = itemView.findViewById(R.id.tv_item_search_history);
        }

        /**
         * Binding replaces the row's click listener each time, so a recycled holder always reports
         * the text it currently shows.
         */
        public void bind(String info, IOnItemClickListener iOnItemClickListener) {
            historyInfo.setText(info);

            this.root.setOnClickListener(v -> {
                // NO_POSITION means the row is already leaving the adapter, so the tap is dropped.
                if (iOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    iOnItemClickListener.onItemClick(info);
                }
            });
        }
    }
}
