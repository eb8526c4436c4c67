// Stand-in for Kotlin NoWhenBranchMatchedException.
package bytestrings;

public class MissingBranchException extends RuntimeException {
    /**
     * Kotlin's exception takes no int and has no message by default.
     */
    public MissingBranchException(int unused) {
        super("No branch matched");
    }
}
