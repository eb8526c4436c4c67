/*
 * Checks that DrawableDecoder.unzip extracts a template zip from the stub server data into a
 * temporary category folder, producing trending_1/config.json and data.json there.
 */
package media;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class DrawableDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void templateZipUnpacksIntoItsFolder() throws Exception {
        File category = folder.newFolder("trending");
        DrawableDecoder.unzip("stubs/server/data/Backgrounds/trending/trending_1.zip", category.getPath());
        assertTrue(new File(category, "trending_1/config.json").isFile());
        assertTrue(new File(category, "trending_1/data.json").isFile());
    }
}
