// Stand-in for me.jfenn ColorPickerDialog: a dialog with a colour square and a hue bar (the app's own palette-creator pickers), starting at the given colour, and the preset colours; OK or a preset tap reports the colour.
package me.jfenn.colorpickerdialog.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import brivador.textonvideo.animated.animatedtext.legend.R;
import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.ColorPickerView;
import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.HuePickerView;

import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public class ColorPickerDialog extends Fragment {
    public int color;
    public boolean alphaEnabled = true;
    public int[] presets = new int[0];
    public int theme;
    public OnColorPickedListener listener;

    public ColorPickerDialog withColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Stored but never read here, so no alpha control appears, unlike the library's dialog, which
     * offers one.
     */
    public ColorPickerDialog withAlphaEnabled(boolean enabled) {
        this.alphaEnabled = enabled;
        return this;
    }

    public ColorPickerDialog withPresets(int... presets) {
        this.presets = presets;
        return this;
    }

    /**
     * The theme is stored but never applied to the dialog here.
     */
    public ColorPickerDialog withTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public ColorPickerDialog withListener(OnColorPickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        float dp = context.getResources().getDisplayMetrics().density;
        ColorPickerView picker = new ColorPickerView(context, null);
        picker.setId(R.id.colorReference);
        HuePickerView hue = new HuePickerView(context, null);
        hue.setId(R.id.hueReference);
        picker.setHuePicker(hue);
        // Placed once the square has its size.
        picker.post(() -> picker.setColorValue(color, false));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(picker, new LinearLayout.LayoutParams(-1, (int) (160 * dp)));
        layout.addView(hue, new LinearLayout.LayoutParams(-1, (int) (24 * dp)));
        String[] names = new String[presets.length];
        for (int i = 0; i < presets.length; i++) {
            // Presets appear as hex labels with the alpha byte dropped, not as the library's
            // colour swatches. For example, 0x80FF0000 shows as #FF0000.
            names[i] = String.format("#%06X", presets[i] & 0xFFFFFF);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setItems(names, (dialog, which) -> report(presets[which]))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> report(picker.fillPaint.getColor()))
                .show();
    }

    private void report(int picked) {
        if (listener != null) {
            // Passes null as the picker, where the library passes the dialog itself.
            listener.onColorPicked(null, picked);
        }
    }
}
