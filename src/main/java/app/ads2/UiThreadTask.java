/*
 * Runnable that AdManager's show methods post. When run, it hands a second runnable, built with
 * this task, to the activity's UI thread. Mode 0 builds it with tag 13 and any other mode with tag
 * 14.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

public final class UiThreadTask implements Runnable {
    public final int mode;
    public final AdManager manager;
    public final Activity activity;
    public final Context context;

    public UiThreadTask(AdManager manager, Activity activity, Context context, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.runOnUiThread(new androidx.activity.d_2(this, 13));
                break;
            case 1:
            default:
                activity.runOnUiThread(new androidx.activity.d_2(this, 14));
                break;
        }
    }
}
