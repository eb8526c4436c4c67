/*
 * Continuation for a suspended BaseTopicsManager.getTopics call: on resume it stores the result,
 * sets the sign bit of state and calls getTopics again with itself as the continuation.
 */
package topics;

import coroutineimpl.ContinuationBase;

import coroutines.Resumable;

public final class ManagerContinuation extends ContinuationBase {
	public final BaseTopicsManager manager;
	public Object result;
	public int state;
	public BaseTopicsManager delegate;

	public ManagerContinuation(BaseTopicsManager manager, Resumable completion) {
		super(completion);
		this.manager = manager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return BaseTopicsManager.getTopics(this.manager, null, this);
	}
}
