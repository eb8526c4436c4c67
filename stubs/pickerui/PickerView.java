// Stand-in for the image picker library's picker view interface (renamed).
package pickerui;

public interface PickerView extends pickerhost.PickerHost {
}
