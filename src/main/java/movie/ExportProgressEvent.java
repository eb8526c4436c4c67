package movie;

/** Bus event: the export service's progress in percent. */
public final class ExportProgressEvent {
    public final int progress;

    public ExportProgressEvent(int progress) {
        this.progress = progress;
    }
}
