package brivador.textonvideo.animated.animatedtext.ui.layouts;

/**
 * Actions of the media toolbelt of the legend editor.
 */
public interface ToolbeltActionListener {
    void onPickMediaRequested();

    void onCaptureRequested();

    void onClearMediaRequested();

    void onShareRequested();
}
