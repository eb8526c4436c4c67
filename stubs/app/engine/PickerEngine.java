// Stand-in for Matisse's image engine (renamed): only carried in the selection options.
package app.engine;

public class PickerEngine {
    public final int kind;
    public final Object owner;

    public PickerEngine(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
