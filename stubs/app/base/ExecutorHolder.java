// Stand-in for Lottie's LottieValueCallback (renamed): gives the value for a property, fixed or computed per frame.
package app.base;

public class ExecutorHolder {
    public Object value;

    public ExecutorHolder() {
    }

    public ExecutorHolder(int kind) {
    }

    public ExecutorHolder(Object value) {
        this.value = value;
    }
}
