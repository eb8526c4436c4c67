package app.data;

/** Receives a loaded result (the same callback the editor's loaders use). */
public interface ReadyCallback extends callback.Callback {
}
