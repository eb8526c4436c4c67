package listeners;

/** Told about the legend share screen's share options. */
public interface ShareOptionsListener {
}
