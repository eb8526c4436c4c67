package tasks;

import legend.listeners.DialogDismissCallback;

/** Posted by the draw thread: moves the editor's timeline to the time of the frame just drawn. */
public final class DispatchRunnable implements Runnable {
    public final int time;
    public final int kind;
    public final DialogDismissCallback callback;

    public DispatchRunnable(int time, int kind, DialogDismissCallback callback) {
        this.time = time;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.timelineSeekBar != null) {
            callback.activity.timelineSeekBar.setProgress(time);
        }
    }
}
