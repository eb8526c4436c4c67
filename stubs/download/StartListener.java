// Stand-in for PRDownloader's listener that some app callbacks use for the finished file (they unpack it in onStart).
package download;

public interface StartListener extends callbacks.StartListener {
    /** The file is complete: the app's callbacks that write this unpack it here. */
    default void onStart() {
    }
}
