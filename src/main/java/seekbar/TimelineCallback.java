package seekbar;

/** Owner of a timeline seek bar, told about time and clip changes through the editor screen. */
public interface TimelineCallback {
}
