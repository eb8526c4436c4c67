/*
 * Parses one design file into a Template and checks its size, frame count, single element's
 * position and text, and background colour. It then checks a size override and how an element's
 * position and hit test depend on view scale and rotation.
 */
package app.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.HighlightRegion;
import elements.ColorElement;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Design JSON parsing and element geometry. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    static JSONObject design() throws Exception {
        // The path is relative, so the tests must run with the project root as working directory.
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data/designs/2.json")), StandardCharsets.UTF_8);
        return new JSONObject(text).getJSONObject("data");
    }

    @Test
    public void parsesSizeTimingElementsAndBackground() throws Exception {
        Template t = new Template();
        t.parseJson(design());
        assertEquals(360, t.width);
        assertEquals(24, t.frameCount);
        assertEquals(1, t.elements.size());
        TemplateElement e = t.elements.get(0);
        assertEquals(40f, e.positionX, 0f);
        HighlightRegion text = (HighlightRegion) e.properties[0];
        assertEquals("Title", text.layerName);
        assertEquals("Hello", text.text);
        assertEquals(0xFF3366CC, ((ColorElement) t.canvas.background.properties[0]).color);
    }

    @Test
    public void sizePresetIndexesTheTablesFromOne() throws Exception {
        JSONObject json = design();
        // With size set to 2, the width becomes 1080 instead of the 360 parsed in the test above.
        json.put("size", 2);
        Template t = new Template();
        t.parseJson(json);
        assertEquals(1080, t.width);
        assertEquals(1920, t.height);
    }

    @Test
    public void positionScalesWithTheViewAndHitTestFollowsRotation() throws Exception {
        Template t = new Template();
        t.parseJson(design());
        TemplateElement e = t.elements.get(0);
        e.init(org.robolectric.RuntimeEnvironment.getApplication());
        // At view scale 0.5, the stored x of 40 reads back as 20, and setPosition(50, 50) stores
        // 100.
        e.setViewScale(0.5f, 1f);
        assertEquals(20f, e.getX(), 0f);
        e.setPosition(50f, 50f);
        assertEquals(100f, e.positionX, 0f);
        // 280x80 at scale 0.5 -> 140x40 at (50,50): the centre is inside, a point above is not
        assertTrue(e.containsPoint(120, 70));
        assertFalse(e.containsPoint(120, 20));
        // Turned 90 degrees about its centre (120,70), the 140x40 box spans y 0 to 140, so the
        // point above now hits.
        e.rotation = 90f;
        assertTrue(e.containsPoint(120, 20));
    }
}
