/*
 * Receives the adapter position of a tapped color cell, which includes the header cell when one is
 * shown.
 */
package app.colorpicker;

public interface ColorSelectListener {
    void onItemClick(int i);
}
