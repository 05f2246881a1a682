/*
 * Shows DaKaData entries, each row reading the entry's title; its listener interface only narrows
 * the shared one, so callers still pass a lambda of position and view.
 */
package com.alvoza.apps.Adapter;

import android.content.Context;

import com.alvoza.apps.NetWork.respond.DaKaData;

public class ChangJiaAdapter extends TitleAdapter<DaKaData.DataDTO> {

    public interface OnItemClickListener extends TitleAdapter.OnItemClickListener {
    }

    public ChangJiaAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String text(DaKaData.DataDTO item) {
        return item.getTitle();
    }
}
