// Stand-in for endicon.EndIconDetachHandler = renamed material end-icon listener holding its delegate (a ClearTextIconHelper, DropdownIconHelper or PasswordIconHelper).
package endicon;

public class EndIconDetachHandler {
    public final Object delegate;

    public EndIconDetachHandler(Object delegate) {
        this.delegate = delegate;
    }
}
