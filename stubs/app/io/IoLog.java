// Stand-in for okio's logger.
package app.io;

import java.util.logging.Logger;

public final class IoLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private IoLog() {
    }
}
