/*
 * Page with two icons: edit sends EditorClickListener mode 0 and delete sends mode 1.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.R;

import legend.listeners.DialogDismissCallback;

public final class SimplePage extends BasePage {
    /**
     * Must be assigned before a tap, since both listener modes read its activity.
     */
    public DialogDismissCallback editorHost;

    public SimplePage() {
    }

    @Override
    public final View createView() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_editor_options,null);
        ((ImageView) rootView.findViewById(R.id.editorOpt_edit)).setOnClickListener(new EditorClickListener(this, 0));
        ((ImageView) rootView.findViewById(R.id.editorOpt_delete)).setOnClickListener(new EditorClickListener(this, 1));
        return rootView;
    }
}
