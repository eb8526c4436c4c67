// Stand-in for res.Styleables = the R.styleable int[] arrays of the material/coordinatorlayout libraries that the app reads (attrs declared in values/A1.xml, ascending ids in index order).
package res;

import brivador.textonvideo.animated.animatedtext.R;

public final class Styleables {
    /** MaterialRadioButton: 0 buttonTint, 1 useMaterialThemeColors. */
    public static final int[] radioButton = {android.R.attr.buttonTint, R.attr.useMaterialThemeColors};
    /** CoordinatorLayout_Layout: 0 layout_gravity, 1 anchor, 2 keyline, 3 behavior, 4 dodgeInsetEdges, 5 insetEdge, 6 anchorGravity. */
    public static final int[] coordinatorLayoutLayout = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_keyline,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_anchorGravity};

    private Styleables() {
    }
}
