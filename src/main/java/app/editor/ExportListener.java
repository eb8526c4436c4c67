package app.editor;

import java.io.File;

/** Told about the editor's export and selection events. */
public interface ExportListener {
    void showEditor();

    void onExportSuccess(String message);

    void openShareScreen(File file);

    void updateProgress(int progress);
}
