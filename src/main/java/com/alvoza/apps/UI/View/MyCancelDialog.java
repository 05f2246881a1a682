/*
 * Builder-style wrapper around a Dialog: builder inflates the layout and creates the dialog, then
 * the setters fill views inside that layout and return this for chaining. builder must be called
 * first, since the setters and show use view and dialog, which stay null until then.
 */
package com.alvoza.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvoza.apps.R;

/**
 * A dialog with a title, a message and two buttons. A tap on a button runs its listener, if any,
 * and closes the dialog.
 */
public class MyCancelDialog {

    private final Context context;
    private Dialog dialog;
    private View view;

    public MyCancelDialog(Context context) {
        this.context = context;
    }

    public MyCancelDialog builder() {
        // Inflated without a parent; the dialog becomes its container.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    public MyCancelDialog setTitle(String title) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public MyCancelDialog setMsg(String msg) {
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);
        return this;
    }

    public MyCancelDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        return setButton(R.id.btn_neg, text, colorRes, listener);
    }

    public MyCancelDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        return setButton(R.id.btn_pos, text, colorRes, listener);
    }

    /**
     * colorRes is a color resource id resolved through the resources, not a color value. The
     * listener runs before the dialog closes; with a null listener a tap only closes it.
     */
    private MyCancelDialog setButton(int id, String text, int colorRes, View.OnClickListener listener) {
        TextView button = view.findViewById(id);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
