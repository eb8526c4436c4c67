package movie;

/** Bus event: the export service failed. */
public final class ExportErrorEvent {
}
