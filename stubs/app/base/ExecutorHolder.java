// Stand-in for Lottie's LottieValueCallback (renamed): gives the value for a property, fixed or computed per frame (FragmentDispatcher is the frame info).
package app.base;

import app.fragment.FragmentDispatcher;

public class ExecutorHolder {
    public Object value;

    public ExecutorHolder() {
    }

    public ExecutorHolder(int kind) {
    }

    public ExecutorHolder(Object value) {
        this.value = value;
    }

    public Object getValue(FragmentDispatcher frameInfo) {
        return value;
    }
}
