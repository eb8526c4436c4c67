package app.compare;

/** A job a merged handler is registered as (no members of its own). */
public interface DownloadJob {
}
