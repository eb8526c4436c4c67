package font;

/** Outcome of a font request: status 0 with the typeface, or a failure status. */
public final class FontResult {
    public final int status;
    public final Object payload;

    public FontResult(int status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}
