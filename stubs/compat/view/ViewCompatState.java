// Stand-in for compat.view.ViewCompatState = renamed androidx.core ViewCompat (joined: extends its stand-in).
package compat.view;

public class ViewCompatState extends androidx.core.view.ViewCompat {
}
