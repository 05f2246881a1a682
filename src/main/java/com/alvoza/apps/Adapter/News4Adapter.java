/*
 * Rows for JingXuanData entries, each labelled with its title; the nested listener type adds
 * nothing to the shared callback of position and view.
 */
package com.alvoza.apps.Adapter;

import android.content.Context;

import com.alvoza.apps.NetWork.respond.JingXuanData;

public class News4Adapter extends TitleAdapter<JingXuanData.DataDTO> {

    public interface OnItemClickListener extends TitleAdapter.OnItemClickListener {
    }

    public News4Adapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String text(JingXuanData.DataDTO item) {
        return item.getTitle();
    }
}
