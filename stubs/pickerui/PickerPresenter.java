// Stand-in for the image picker library's picker presenter (renamed): holds its view.
package pickerui;

public class PickerPresenter {
    public pickerhost.PickerHost view;
}
