/*
 * Rows for FlowData entries, each labelled with the entry's title; the nested listener adds no
 * method of its own to the shared callback.
 */
package com.alvoza.apps.Adapter;

import android.content.Context;

import com.alvoza.apps.NetWork.respond.FlowData;

public class HomeZlAdapter extends TitleAdapter<FlowData.DataDTO> {

    public interface OnItemClickListener extends TitleAdapter.OnItemClickListener {
    }

    public HomeZlAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String text(FlowData.DataDTO item) {
        return item.getTitle();
    }
}
