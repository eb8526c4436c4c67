// Stand-in for a small Lottie value holder (renamed): keeps one int value.
package animation;

public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
