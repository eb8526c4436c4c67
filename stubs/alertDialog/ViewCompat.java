// Stand-in for alertDialog.ViewCompat = renamed androidx.core ViewCompat (joined: extends its stand-in).
package alertDialog;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
