// Stand-in for Lottie's LottieListener: told a task's result (or its error).
package task;

public interface ResultListener {
    void onResult(Object result);
}
