// Stand-in for compat.view.ViewCompatHelper = renamed androidx.core ViewCompat (joined: extends its stand-in).
package compat.view;

public class ViewCompatHelper extends androidx.core.view.ViewCompat {
}
