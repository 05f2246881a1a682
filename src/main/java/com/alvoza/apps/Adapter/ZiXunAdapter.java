/*
 * Rows for ZiXuanData items labelled by title alone; image urls, publish time, catalogue and
 * summary are not shown in the row. The nested listener adds nothing.
 */
package com.alvoza.apps.Adapter;

import android.content.Context;

import com.alvoza.apps.NetWork.respond.ZiXuanData;

public class ZiXunAdapter extends TitleAdapter<ZiXuanData.ItemsDTO> {

    public interface OnItemClickListener extends TitleAdapter.OnItemClickListener {
    }

    public ZiXunAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String text(ZiXuanData.ItemsDTO item) {
        return item.getTitle();
    }
}
