package com.alvoza.apps.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list adapters' shared part: a row shows the text of its item, and a tap on it calls the
 * listener with its position.
 */
public abstract class TitleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private ArrayList<T> datas = new ArrayList<>();

    protected TitleAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract String text(T item);

    /** Keeps the very list given, which the callers' click handlers index too. */
    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(datas.get(position)));
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
