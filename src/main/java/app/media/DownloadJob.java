package app.media;

/** Owner of the editor's page stack, told when the shown page changes. */
public interface DownloadJob {
}
