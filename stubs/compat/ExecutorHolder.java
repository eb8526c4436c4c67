// Stand-in for Lottie's LottieValueCallback (renamed copy whose subclasses override resolve).
package compat;

import app.fragment.FragmentDispatcher;

public class ExecutorHolder extends app.base.ExecutorHolder {
    public ExecutorHolder(int kind) {
        super(kind);
    }

    public Object resolve(FragmentDispatcher frameInfo) {
        return value;
    }

    @Override
    public Object getValue(FragmentDispatcher frameInfo) {
        return resolve(frameInfo);
    }
}
