package filters;

/** A filter group a component decoder is attached with (no members of its own). */
public interface FilterGroup {
}
