package media;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded zip into a folder. The zip itself is left in place; the callers delete it.
 * A failure is logged and leaves what was unpacked so far.
 */
public final class DrawableDecoder {
    public static void unzip(String zipPath, String outputDir) {
        File root = new File(outputDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            String rootPath = root.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File target = new File(root, entry.getName());
                // An entry may not point outside the output folder.
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out);
                }
            }
        } catch (IOException e) {
            Log.e("DrawableDecoder", "unzip " + zipPath, e);
        }
    }

    /** The same as unzip. */
    public static void extract(String zipPath, String outputDir) {
        unzip(zipPath, outputDir);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
