// Stand-in for the image picker library's base view interface (renamed).
package pickerhost;

public interface PickerHost {
}
