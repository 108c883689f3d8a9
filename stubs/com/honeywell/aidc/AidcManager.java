/*
 * Stands in for com.honeywell.aidc.AidcManager of Honeywell's AIDC (DataCollection) SDK, which
 * binds to the imager service of Honeywell terminals. Plain device stand-in: there is no imager
 * here, so create hands back a manager (on the main thread, as the service binding would) whose
 * reader never reads anything. Members: the ones HoneywellScannerAdapter calls.
 */
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AidcManager {

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    private boolean closed;

    private AidcManager() {
    }

    public static void create(Context context, final CreatedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCreated(new AidcManager());
            }
        });
    }

    public BarcodeReader createBarcodeReader() {
        if (closed) {
            throw new IllegalStateException("AidcManager is closed");
        }
        return new BarcodeReader();
    }

    public void close() {
        closed = true;
    }
}
