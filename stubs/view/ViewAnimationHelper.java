// Stand-in for view.ViewAnimationHelper = renamed androidx.core ViewCompat (joined: extends its stand-in).
package view;

public class ViewAnimationHelper extends androidx.core.view.ViewCompat {
}
