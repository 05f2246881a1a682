/*
 * Rows for QIYeData service alliances, labelled by name because an alliance carries no title; the
 * nested listener adds no method to the shared callback.
 */
package com.alvoza.apps.Adapter;

import android.content.Context;

import com.alvoza.apps.NetWork.respond.QIYeData;

public class QiyeAdapter extends TitleAdapter<QIYeData.ResponseDTO.ServiceAlliancesDTO> {

    public interface OnItemClickListener extends TitleAdapter.OnItemClickListener {
    }

    public QiyeAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String text(QIYeData.ResponseDTO.ServiceAlliancesDTO item) {
        return item.getName();
    }
}
