// Stand-in for kotlin.coroutines.Continuation: resumed with the result of a suspended call.
package coroutines;

public interface Resumable {
    void resumeWith(Object result);
}
