// Stand-in for zip4j's UnzipEngine: writes one file entry of the zip to the output folder.
package archive.extract;

import archive.model.ArchiveModel;
import archive.model.EntryHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileExtractor {
    private final ArchiveModel model;
    private final EntryHeader header;

    public FileExtractor(ArchiveModel model, EntryHeader header) {
        this.model = model;
        this.header = header;
    }

    /** Writes the entry to {@code outputPath + fileName}; {@code progress} is not reported to. */
    public void extract(Object progress, String outputPath) throws IOException {
        try (ZipFile zip = new ZipFile(model.zipFile)) {
            ZipEntry entry = zip.getEntry(header.fileName);
            if (entry == null) {
                throw new IOException("No entry " + header.fileName + " in " + model.zipFile);
            }
            File out = new File(outputPath + header.fileName);
            try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }
}
