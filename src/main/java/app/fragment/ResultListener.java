package app.fragment;

/** Listener of a fragment's result (no members of its own). */
public interface ResultListener {
}
