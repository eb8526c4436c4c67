// Stand-in for viewcompat.LayoutDirectionHelper = renamed androidx.core ViewCompat (joined: extends its stand-in).
package viewcompat;

public class LayoutDirectionHelper extends androidx.core.view.ViewCompat {
}
