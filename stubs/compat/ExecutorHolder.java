// Stand-in for Lottie's LottieValueCallback (renamed copy whose subclasses override resolve).
package compat;

public class ExecutorHolder extends app.base.ExecutorHolder {
    public ExecutorHolder(int kind) {
        super(kind);
    }
}
