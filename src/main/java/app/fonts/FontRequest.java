package app.fonts;

/** A downloadable-font query such as "name=Lato&weight=700&italic=0.0". */
public final class FontRequest {
    public final String query;

    public FontRequest(String query) {
        this.query = query;
    }

    /** The family named in the query. */
    public String getFamily() {
        for (String part : query.split("&")) {
            if (part.startsWith("name=")) {
                return part.substring(5);
            }
        }
        return query;
    }
}
