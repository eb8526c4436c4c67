// Stand-in for viewcompat.ViewHelper = renamed androidx.core ViewCompat (joined: extends its stand-in).
package viewcompat;

public class ViewHelper extends androidx.core.view.ViewCompat {
}
