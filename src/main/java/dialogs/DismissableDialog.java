/*
 * Builds an AlertDialog from the tune layout, marks the stored ratio and quality, then writes each
 * new pick straight to the activity's prefs. A ratio pick also updates the director input and
 * reloads the preview. show must run first, since it sets the activity that the change handler
 * uses.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import app.movie.DialogClickListener;
import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;

/**
 * The share screen's tune dialog: the aspect ratio and quality of the export, stored as they are
 * picked; the preview follows the ratio. Its button closes it.
 */
public class DismissableDialog implements RadioGroup.OnCheckedChangeListener {
    public Dialog dialog;
    public TextVideoMessengerShareActivity activity;

    public void show(FragmentManager manager, String tag) {
        // The host activity is read through the manager's fields and cast; any other activity type
        // throws ClassCastException.
        activity = (TextVideoMessengerShareActivity) manager.p.o;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tune, null);
        check(view.findViewById(R.id.tune_ratio), activity.prefs.getAspectRatio());
        // Quality is stored as an int, so it is turned to text to match a button label such as
        // "720".
        check(view.findViewById(R.id.tune_quality), String.valueOf(activity.prefs.getQuality()));
        dialog = new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 2)).show();
    }

    /** Marks the choice that reads value, then listens for a new one. */
    private void check(RadioGroup group, String value) {
        // Every child is cast to RadioButton, and the one whose label equals value is checked;
        // with no match, none is checked.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            button.setChecked(button.getText().toString().equals(value));
        }
        // Set only after the marking loop, so the initial setChecked calls do not save values back
        // or reload the preview.
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The label is the stored value itself; for quality, a label that is not an integer makes
        // parseInt throw NumberFormatException.
        String value = ((RadioButton) group.findViewById(checkedId)).getText().toString();
        if (group.getId() == R.id.tune_ratio) {
            activity.prefs.setAspectRatio(value);
            activity.directorInput.parameters.aspect_ratio = value;
            // The preview is reloaded with the same input whose aspect_ratio was just changed, so
            // it follows the new ratio at once.
            activity.mPreviewView.load(activity.directorInput);
        } else {
            activity.prefs.setQuality(Integer.parseInt(value));
        }
    }

    /**
     * Does nothing if show was never called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
