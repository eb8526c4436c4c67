// Stand-in for material-dialogs' ListCallback (renamed): told which list item was chosen.
package dialog;

public interface ItemsCallback {
    default void onSelection(AppDialog dialog, android.view.View itemView, int position, CharSequence text) {
    }
}
