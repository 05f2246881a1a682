/*
 * Base for the app's fragments: the view comes from the subclass's initView, every subclass must
 * supply reShow, and showToast can be called from network callbacks.
 */
package com.alvoza.apps.UI.Basic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BasicFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void reShow();

    /** May be called from any thread: the toast is shown on the main thread. */
    public void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The post runs later; if the fragment has lost its context by then, the message is
            // dropped rather than shown.
            if (getContext() != null) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
