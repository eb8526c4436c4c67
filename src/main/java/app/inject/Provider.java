package app.inject;

/** Supplies one object. */
public interface Provider {
    Object get();
}
