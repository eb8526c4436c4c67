// Stand-in for zip4j's InternalZipConstants: the file separator.
package archive.util;

import java.io.File;

public final class ArchivePaths {
    public static final String SEPARATOR = File.separator;

    private ArchivePaths() {
    }
}
