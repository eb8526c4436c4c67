package events;

import java.io.File;

/** Progress of a movie export: MovieRenderer reports each frame and the finished file. */
public interface EventListener {
    void updateProgress(float percent);

    void onExportFinished(File file);
}
