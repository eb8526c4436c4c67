// Stand-in for endicon.DropdownPopupWatcher = renamed material end-icon listener holding its delegate (a ClearTextIconHelper, DropdownIconHelper or PasswordIconHelper).
package endicon;

public class DropdownPopupWatcher {
    public final Object delegate;

    public DropdownPopupWatcher(Object delegate) {
        this.delegate = delegate;
    }
}
