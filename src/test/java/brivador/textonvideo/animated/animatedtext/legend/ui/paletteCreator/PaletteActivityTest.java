/*
 * Types a name into the palette screen, presses add, and reads the stored palettes back through a
 * library helper. It then checks that the last entry is a JSON object with that name and five
 * colours, and that the screen finishes.
 */
package brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import brivador.textonvideo.animated.animatedtext.legend.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A named new palette is saved with the user's palettes and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PaletteActivityTest {
    @Test
    public void savesANewPalette() throws Exception {
        PaletteActivity activity = Robolectric.buildActivity(PaletteActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.nameEdit)).setText("Sea");
        activity.findViewById(R.id.addButton).performClick();
        // The stored palettes come back as a raw list of JSON strings; the new palette is expected
        // to be the last one.
        List saved = com.bumptech.glide.d_2.N(activity);
        JSONObject last = new JSONObject((String) saved.get(saved.size() - 1));
        assertEquals("Sea", last.getString("name"));
        assertEquals(5, last.getJSONArray("colors").length());
        assertTrue(activity.isFinishing());
    }
}
