package adapters;

/** Told about a tap on the legend share screen's share controls. */
public interface ShareActionListener {
}
