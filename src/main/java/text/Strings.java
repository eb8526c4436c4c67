package text;

/** The same join as StringUtils, under the name some callers use. */
public final class Strings extends StringUtils {
    private Strings() {}
}
