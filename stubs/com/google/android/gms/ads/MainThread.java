// Stand-in helper of the play-services-ads stand-ins: posts a "no fill" answer on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class MainThread {
    private MainThread() {
    }

    /** Posts failure.accept(no-fill error) on the main looper, as the SDK answers a load. */
    public static void noFill(Consumer<LoadAdError> failure) {
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(LoadAdError.noFill()));
    }
}
