/*
 * Shared editor constants; the five canvas presets are parallel arrays, so the same index in
 * PRESET_IDS, PRESET_NAMES, PRESET_WIDTHS and PRESET_HEIGHTS describes one preset.
 */
package app.editor;

import java.util.concurrent.TimeUnit;

public abstract class Constants {
    /**
     * Index 1, for example, pairs id 2 with "design_story" at 1080 by 1920; reordering one array
     * alone breaks the pairing.
     */
    public static final int[] PRESET_IDS = {1, 2, 3, 4, 5};
    public static final int[] PRESET_HEIGHTS = {1080, 1920, 720, 1080, 1200};
    public static final String[] PRESET_NAMES = {"design_square", "design_story", "design_hd", "design_full_hd", "design_twitter"};
    public static final int[] PRESET_WIDTHS = {1080, 1080, 1280, 1920, 1920};

    public static final int DEFAULT_COUNT = 11;
    public static final TimeUnit DEFAULT_UNIT = TimeUnit.MINUTES;

    public static final int FPS = 60;

    /** Distance in pixels within which a dragged element snaps to a canvas edge. */
    public static final int FRAME_DELAY = 10;

    public static final int MIN_FRAMES = 5;
    public static final int MAX_FRAMES = 15;

}
