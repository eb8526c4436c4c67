package app.editor;

/** Told about the editor's export and selection events; its users cast it to the editor's callbacks. */
public interface ExportListener {
}
