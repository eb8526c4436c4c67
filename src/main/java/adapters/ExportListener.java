package adapters;

/** Told about a pick in the legend share screen's lists (the share screen itself). */
public interface ExportListener {
}
