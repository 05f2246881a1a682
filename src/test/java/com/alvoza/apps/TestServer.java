package com.alvoza.apps;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.function.ThrowingRunnable;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the stand-in API server once; waits on the main looper. */
public final class TestServer {

    public static void start() throws Exception {
        stub.ApiServer.start();
    }

    /** Runs the action with every request failing. */
    public static void offline(ThrowingRunnable action) throws Throwable {
        start();
        ProxySelector selector = ProxySelector.getDefault();
        try (ServerSocket socket = new ServerSocket(0)) {
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", socket.getLocalPort())));
        }
        try {
            action.run();
        } finally {
            ProxySelector.setDefault(selector);
        }
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Waits for the row at position of a list, then returns its text view. */
    public static TextView row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
