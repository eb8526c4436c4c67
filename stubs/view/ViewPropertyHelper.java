// Stand-in for view.ViewPropertyHelper = renamed androidx.core ViewCompat (joined: extends its stand-in).
package view;

public class ViewPropertyHelper extends androidx.core.view.ViewCompat {
}
