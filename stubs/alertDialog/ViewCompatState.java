// Stand-in for alertDialog.ViewCompatState = renamed androidx.core ViewCompat (joined: extends its stand-in).
package alertDialog;

public class ViewCompatState extends androidx.core.view.ViewCompat {
}
