package handlers;

import java.util.HashMap;
import java.util.Map;

/** Collects the entries a kind-8 MediaAdapter is built from. */
public class EntriesBuilder {
    public final Map entries = new HashMap();
}
