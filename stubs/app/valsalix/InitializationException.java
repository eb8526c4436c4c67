// Stand-in for app.valsalix.InitializationException = androidx.startup StartupException.
package app.valsalix;

/**
 * The androidx.startup class also takes a message with a cause, but this stub does not.
 */
public final class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
