/*
 * Holds int arrays of attribute resource ids, grouped per custom view in the style of generated
 * styleable tables. A view that reads attributes through one of these arrays gets the values back
 * by index, so the order in each array has to match the indexes its reader uses. colorAttrIds and
 * layoutAttrIds refer to the same array objects as ColorSamplerView and LayerView, so a write
 * through either name is seen through both.
 */
package app.ads;

public abstract class StyleableIds {

    public static final int[] ViewAttrs = {2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157};
    public static final int[] IconView = {2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448};
    public static final int[] ColorSamplerView = {2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477};
    /**
     * Unlike the other arrays, these ids are not consecutive, so an index here cannot be found by
     * subtracting the first id.
     */
    public static final int[] LayerView = {2130968653, 2130968658, 2130968748, 2130968836, 2130968930, 2130969203, 2130969241, 2130969500, 2130969602, 2130969609};
    public static final int[] ShadowLayout = {2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167};
    /** The snowfall view's attributes: SnowfallView reads them by these positions. */
    public static final int[] colorAttrIds = ColorSamplerView;
    /** The timeline seek bar's attributes: TimelineSeekBar reads them by these positions. */
    public static final int[] layoutAttrIds = LayerView;
    public static final int[] TextView = {2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428};

}
