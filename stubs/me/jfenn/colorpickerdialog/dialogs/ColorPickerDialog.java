// Stand-in for me.jfenn ColorPickerDialog: a dialog listing the preset colours (or the start colour); a tap reports that colour.
package me.jfenn.colorpickerdialog.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

    public ColorPickerDialog withAlphaEnabled(boolean enabled) {
        this.alphaEnabled = enabled;
        return this;
    }

    public ColorPickerDialog withPresets(int... presets) {
        this.presets = presets;
        return this;
    }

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
        final int[] colors = presets.length > 0 ? presets : new int[] {color};
        String[] names = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            names[i] = String.format("#%06X", colors[i] & 0xFFFFFF);
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) {
                        listener.onColorPicked(null, colors[which]);
                    }
                })
                .show();
    }
}
