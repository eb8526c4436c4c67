/*
 * Forwards a successful interpreter result to the share activity's main thread; errors are
 * ignored.
 */
package app.ui.callbacks;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;

import app.ui.legacy.DelayedAction;

import com.meltatia.androidbridge.python.SXPythonInterpreter;

/**
 * Python interpreter result listener for the share activity.
 */
public final class PythonResultListener implements SXPythonInterpreter.Listener {
    public final TextVideoMessengerShareActivity shareActivity;

    public PythonResultListener(TextVideoMessengerShareActivity tVMSA) {
        this.shareActivity = tVMSA;
    }

    @Override
    public final void onError(String str, String str2) {
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // runOnUiThread moves the work onto the main thread, and the second result string travels
        // with the action as its argument.
        DelayedAction delayedActionRunnable = new DelayedAction(24, this, str2);
        shareActivity.runOnUiThread(delayedActionRunnable);
    }
}
