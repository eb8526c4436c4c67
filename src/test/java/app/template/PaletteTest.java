/*
 * Writes a Palette with toJson, reads it back with fromJson into a fresh instance, and checks that
 * its id, name and colours survive.
 */
package app.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Palette JSON round trip. */
@RunWith(RobolectricTestRunner.class)
public class PaletteTest {
    @Test
    public void jsonRoundTrip() throws Exception {
        Palette p = new Palette();
        p.id = 7L;
        p.name = "Sea";
        // The last colour has its top bit set, so it is a negative int that the round trip must
        // keep.
        p.colors = new int[] {1, 2, 3, 4, 0xFF000000};
        Palette q = new Palette();
        q.fromJson(new org.json.JSONObject(p.toJson().toString()));
        assertEquals(7L, q.id);
        assertEquals("Sea", q.name);
        assertArrayEquals(p.colors, q.colors);
    }
}
