// Stand-in for me.jfenn ColorPickerDialog's OnColorPickedListener: told the colour picked in the dialog.
package me.jfenn.colorpickerdialog.interfaces;

public interface OnColorPickedListener<T> {
    void onColorPicked(Object pickerView, int color);
}
