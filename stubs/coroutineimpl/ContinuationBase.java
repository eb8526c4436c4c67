// Stand-in for Kotlin's ContinuationImpl: the state of a suspended call; resuming runs invokeSuspend and passes its result on.
package coroutineimpl;

import coroutines.Resumable;

public abstract class ContinuationBase implements Resumable {
    public final Resumable completion;

    protected ContinuationBase(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
