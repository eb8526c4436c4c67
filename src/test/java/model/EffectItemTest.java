/*
 * Checks how EffectItem derives category, folderName and needsDownload from the folder name and
 * the online flag.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EffectItemTest {

    private static EffectItem item(String folder, boolean online) {
        String v = "x";
        return new EffectItem(folder, "anim.json", v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v,
                v, v, v, v, online);
    }

    @Test
    public void onlineTemplateDownloadsIntoItsCategoryFolder() {
        EffectItem item = item("trending_3", true);
        assertEquals("trending", item.category);
        assertEquals("trending_3", item.folderName);
        assertTrue(item.needsDownload);
    }

    @Test
    public void folderWithoutUnderscoreIsItsOwnCategory() {
        // Where trending_3 gives trending, a name with no underscore is kept whole as its
        // category.
        assertEquals("fire", item("fire", false).category);
    }
}
