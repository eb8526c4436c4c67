/*
 * Exposes a StateSpec and whether the holder is enabled.
 */
package app.valsalix;

public interface StateHolder {
    StateSpec getSpec();

    boolean isEnabled();
}
