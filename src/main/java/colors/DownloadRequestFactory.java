package colors;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour picker's colour tables: the base colours, the shades of each base colour (light to
 * dark) and the five colours a new palette starts with.
 */
public class DownloadRequestFactory {
    private static final int[] BASE = {
        0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
        0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
        0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
        0xFF607D8B, 0xFF000000, 0xFFFFFFFF
    };

    public static final ArrayList<Integer> baseColors = new ArrayList<>();
    public static final List[] shades = new List[BASE.length];
    public static final ArrayList<Integer> defaultColors = new ArrayList<>();

    static {
        for (int i = 0; i < BASE.length; i++) {
            baseColors.add(BASE[i]);
            ArrayList<Integer> group = new ArrayList<>();
            // Five tints towards white, the colour itself, four shades towards black.
            for (int k = 5; k >= 1; k--) group.add(mix(BASE[i], 0xFFFFFFFF, k / 6f));
            group.add(BASE[i]);
            for (int k = 1; k <= 4; k++) group.add(mix(BASE[i], 0xFF000000, k / 5f));
            shades[i] = group;
        }
        defaultColors.add(0xFF000000);
        defaultColors.add(0xFF2196F3);
        defaultColors.add(0xFFF44336);
        defaultColors.add(0xFFFFEB3B);
        defaultColors.add(0xFF4CAF50);
        defaultColors.add(0xFFFFFFFF);
    }

    static int mix(int a, int b, float f) {
        return Color.rgb(
            (int) (Color.red(a) + (Color.red(b) - Color.red(a)) * f),
            (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * f),
            (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    /** The tables are built when the class loads; nothing else to prepare. */
    public static void init(Context context) {
    }
}
