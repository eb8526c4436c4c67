package state;

import android.graphics.Bitmap;

/** The editor's shared default images, decoded once per editor screen. */
public final class EditorState {
    public static Bitmap primaryDefault;
    public static Bitmap secondaryDefault;

    private EditorState() {}
}
