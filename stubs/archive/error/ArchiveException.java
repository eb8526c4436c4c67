// Stand-in for zip4j's ZipException.
package archive.error;

public class ArchiveException extends Exception {
    public ArchiveException(String message) {
        super(message);
    }

    /**
     * zip4j's ZipException also takes a message with a cause, or an error type; this stub does
     * not.
     */
    public ArchiveException(Exception cause) {
        super(cause);
    }
}
