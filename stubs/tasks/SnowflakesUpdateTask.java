// Stand-in for tasks.SnowflakesUpdateTask = renamed android-snowfall update runnable: moves each visible flake, then asks the view to redraw.
package tasks;

import android.view.View;

import java.util.List;

import snowfall.Snowflake;

public class SnowflakesUpdateTask implements Runnable {
    public final int kind;
    public final List<Snowflake> snowflakes;
    public final View view;

    public SnowflakesUpdateTask(int kind, List<Snowflake> snowflakes, View view) {
        this.kind = kind;
        this.snowflakes = snowflakes;
        this.view = view;
    }

    @Override
    public void run() {
        for (Snowflake s : snowflakes) s.update();
        view.postInvalidateOnAnimation();
    }
}
