package app.filter;

/** A group a merged handler is registered under (no members of its own). */
public interface FilterGroup {
}
